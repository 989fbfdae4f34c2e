/*
 * Stores and reads User records in a single Room table, user_table, whose twenty columns map
 * one-to-one to User's properties. Writes go through four statements built in the constructor: an
 * insert-or-replace, a delete by id, an update by id and a delete of every row. Each write runs
 * inside its own transaction on the shared RoomDatabase. Reads select whole rows and copy each
 * column into a new User by column name, either once on the calling thread (getUser, getLoginUser)
 * or repeatedly through LiveData and an RxJava Observable that re-run the query whenever
 * user_table is invalidated. The bind indexes in the write adapters and the column names in the
 * five readers must stay in step with the table schema and with each other.
 */
package com.lanlelin.wtch.module.room;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Unchecked warnings are suppressed for the whole class. All five fields are final and set once in
 * the constructor, so an instance keeps no mutable state of its own beyond the database and the
 * statement holders it wraps.
 */
@SuppressWarnings("unchecked")
public final class UserDao_Impl implements UserDao {
    /**
     * Every transaction, cursor query and invalidation-tracker call in this class goes through
     * this database. The adapters below are created against the same instance, so writes made
     * through them mark user_table as changed for the LiveData and Observable readers.
     */
    private final RoomDatabase __db;

    /**
     * INSERT OR REPLACE: when a new row conflicts on a unique or primary key, SQLite removes the
     * old row and inserts this one. Calling insert for a user already stored therefore overwrites
     * all twenty columns instead of failing.
     */
    private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

    /**
     * Matches rows on id alone; every other property of the User passed to delete is ignored when
     * choosing the row.
     */
    private final EntityDeletionOrUpdateAdapter<User> __deletionAdapterOfUser;

    /**
     * Uses OR ABORT. A constraint violation stops the statement and surfaces as an exception, so
     * update() leaves its transaction without marking it successful and nothing is committed.
     */
    private final EntityDeletionOrUpdateAdapter<User> __updateAdapterOfUser;

    /**
     * Holder for the parameterless delete-everything statement. deleteAll acquires it before use
     * and releases it afterwards so the same compiled statement can be handed out on the next
     * call.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * Builds the four write statements against the given database. Each anonymous class supplies
     * its SQL through createQuery and, where it has parameters, its binding through bind. Nothing
     * is executed here: the SQL is only used when a statement is acquired by one of the write
     * methods.
     */
    public UserDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
            @Override
            public String createQuery() {
                // Placeholders are positional, so the column at position k in this list receives
                // the value bound at index k in bind below. Twenty columns take twenty
                // placeholders, and adding, removing or reordering a column means changing this
                // list and every bind index after it, in both this adapter and the update adapter.
                return "INSERT OR REPLACE INTO `user_table`(`id`,`cid`,`head_image_url`,`nick_name`,`mobile`,`auth_flag`,`person_type`,`points`,`totalPoints`,`total_money`,`left_money`,`user_login_time`,`token`,`token_expire_time`,`refresh_token`,`refresh_tokenExpire_time`,`audio_number`,`introduce`,`location`,`birthDay`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Called for each entity being inserted; it fills indexes 1 through 20 in the column
            // order of the INSERT above.
            @Override
            public void bind(SupportSQLiteStatement stmt, User value) {
                // Boxed properties are checked for null first and bound as SQL NULL. Passing a
                // null Integer straight to bindLong would unbox it and throw NullPointerException.
                if (value.getUserId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getUserId());
                }
                if (value.getCid() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getCid());
                }
                if (value.getHeadImageUrl() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getHeadImageUrl());
                }
                if (value.getNickName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getNickName());
                }
                if (value.getMobile() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getMobile());
                }
                if (value.getAuthFlag() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getAuthFlag());
                }
                if (value.getPersonType() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.getPersonType());
                }
                if (value.getPoints() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, value.getPoints());
                }
                if (value.getTotalPoints() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, value.getTotalPoints());
                }
                if (value.getTotalMoney() == null) {
                    stmt.bindNull(10);
                } else {
                    // Money values are bound with bindDouble, widening the Float to a double. The
                    // readers narrow them back with getFloat, so 0.1f is stored as about
                    // 0.10000000149 and returns as 0.1f.
                    stmt.bindDouble(10, value.getTotalMoney());
                }
                if (value.getLeftMoney() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindDouble(11, value.getLeftMoney());
                }
                // Login time is bound with no null check, unlike the boxed properties above. Every
                // reader fetches it with getLong and no isNull test, and the login-user queries
                // sort on this column.
                stmt.bindLong(12, value.getLoginTime());
                if (value.getToken() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getToken());
                }
                // Token expiry is bound as a long here, but every query method below reads it back
                // with getInt into an int.
                stmt.bindLong(14, value.getTokenExpireTime());
                if (value.getRefreshToken() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getRefreshToken());
                }
                // Same treatment as the token expiry: bound with bindLong and no null check, and
                // read back with getInt.
                stmt.bindLong(16, value.getRefreshTokenExpireTime());
                if (value.getAudioNumber() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getAudioNumber());
                }
                if (value.getIntroduce() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getIntroduce());
                }
                if (value.getLocation() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getLocation());
                }
                // Birth day is bound as a long with no null check and read back with getInt, like
                // the two expiry times.
                stmt.bindLong(20, value.getBirthDay());
            }
        };
        // handle() binds one entity through bind below, executes this DELETE and reports the
        // number of rows it removed.
        this.__deletionAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `user_table` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, User value) {
                // A null id binds NULL, and id = NULL is never true in SQL. Deleting a User
                // without an id therefore removes nothing and raises no error.
                if (value.getUserId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getUserId());
                }
            }
        };
        this.__updateAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
            @Override
            public String createQuery() {
                // Twenty SET placeholders are followed by a twenty-first for the WHERE clause,
                // twenty-one in all. The row to change is found by the entity's own id.
                return "UPDATE OR ABORT `user_table` SET `id` = ?,`cid` = ?,`head_image_url` = ?,`nick_name` = ?,`mobile` = ?,`auth_flag` = ?,`person_type` = ?,`points` = ?,`totalPoints` = ?,`total_money` = ?,`left_money` = ?,`user_login_time` = ?,`token` = ?,`token_expire_time` = ?,`refresh_token` = ?,`refresh_tokenExpire_time` = ?,`audio_number` = ?,`introduce` = ?,`location` = ?,`birthDay` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, User value) {
                // Indexes 1 through 20 repeat the insert binding exactly, in the SET column order
                // above, so both adapters must change together.
                if (value.getUserId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getUserId());
                }
                if (value.getCid() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getCid());
                }
                if (value.getHeadImageUrl() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getHeadImageUrl());
                }
                if (value.getNickName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getNickName());
                }
                if (value.getMobile() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getMobile());
                }
                if (value.getAuthFlag() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getAuthFlag());
                }
                if (value.getPersonType() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.getPersonType());
                }
                if (value.getPoints() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, value.getPoints());
                }
                if (value.getTotalPoints() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, value.getTotalPoints());
                }
                if (value.getTotalMoney() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindDouble(10, value.getTotalMoney());
                }
                if (value.getLeftMoney() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindDouble(11, value.getLeftMoney());
                }
                stmt.bindLong(12, value.getLoginTime());
                if (value.getToken() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getToken());
                }
                stmt.bindLong(14, value.getTokenExpireTime());
                if (value.getRefreshToken() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getRefreshToken());
                }
                stmt.bindLong(16, value.getRefreshTokenExpireTime());
                if (value.getAudioNumber() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getAudioNumber());
                }
                if (value.getIntroduce() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getIntroduce());
                }
                if (value.getLocation() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getLocation());
                }
                stmt.bindLong(20, value.getBirthDay());
                // Index 21 binds the same id again for the WHERE clause, so SET id = ? at index 1
                // writes back the value the row already has. Update can change every other column
                // but cannot move a row to a new id. With a null id no row matches and nothing
                // changes.
                if (value.getUserId() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindLong(21, value.getUserId());
                }
            }
        };
        // The only statement here with no parameters, so it has no bind method.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Has no WHERE clause, so every row in user_table is removed.
                return "DELETE FROM user_table";
            }
        };
    }

    /**
     * Writes one user inside a transaction. The change commits only if setTransactionSuccessful is
     * reached. If the insert throws, endTransaction in finally rolls the change back and the
     * exception propagates to the caller.
     */
    @Override
    public void insert(User user) {
        // Refuses a blocking DAO call while a suspending Room transaction is open on this
        // database. Every method in this class that runs its query immediately makes this check
        // first. The LiveData and Observable readers defer their queries and do not make it.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Binds the user's twenty properties through the insertion adapter's bind and executes
            // the INSERT OR REPLACE.
            __insertionAdapterOfUser.insert(user);
            __db.setTransactionSuccessful();
        } finally {
            // Runs whether or not the insert succeeded, so the transaction opened above is closed
            // on both paths.
            __db.endTransaction();
        }
    }

    /**
     * Deletes the row whose id equals the user's id, inside a transaction. The row count returned
     * by handle is discarded, so callers cannot tell whether any row matched.
     */
    @Override
    public void delete(User user) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfUser.handle(user);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Rewrites the row carrying the user's id from all twenty properties, inside a transaction. As
     * with delete, the affected-row count is dropped. Updating a user that is not yet stored
     * changes nothing and does not insert it.
     */
    @Override
    public void update(User user) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfUser.handle(user);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Empties user_table. The shared statement is acquired before the transaction begins and
     * released in finally after the transaction ends, so it returns to its holder even when
     * execution throws.
     */
    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            // Returns the number of removed rows, which is ignored here; an already empty table
            // simply removes zero rows.
            stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released only after endTransaction, so the statement is not handed to another caller
            // while this transaction is still open.
            __preparedStmtOfDeleteAll.release(stmt);
        }
    }

    /**
     * Returns every stored user ordered by user_login_time ascending, earliest login first and
     * most recent last. For example, login times 300, 100 and 200 come out in the order 100, 200,
     * 300. The query does not run at this call; it runs inside the callable below.
     */
    @Override
    public LiveData<List<User>> getAllUser() {
        final String _sql = "SELECT * from user_table ORDER BY user_login_time";
        // Acquired once with zero arguments and reused by every run of the callable below. It is
        // released in finalize, not after each run, because the LiveData may re-run the query many
        // times.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Watches user_table. A committed write to that table through this database invalidates
        // the LiveData, and the callable runs again to deliver a fresh list while the LiveData has
        // active observers. The false argument means each run is not wrapped in a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[] {"user_table"}, false, new Callable<List<User>>() {
            @Override
            public List<User> call() throws Exception {
                // Each run opens a new cursor over the shared statement and closes it in finally
                // below.
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    // Column positions are looked up by name once per run, not per row. A missing
                    // column makes getColumnIndexOrThrow throw, which fails that run before any
                    // User is built.
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
                    final int _cursorIndexOfHeadImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "head_image_url");
                    final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nick_name");
                    final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
                    final int _cursorIndexOfAuthFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "auth_flag");
                    final int _cursorIndexOfPersonType = CursorUtil.getColumnIndexOrThrow(_cursor, "person_type");
                    final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
                    final int _cursorIndexOfTotalPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPoints");
                    final int _cursorIndexOfTotalMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "total_money");
                    final int _cursorIndexOfLeftMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "left_money");
                    final int _cursorIndexOfLoginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "user_login_time");
                    final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
                    final int _cursorIndexOfTokenExpireTime = CursorUtil.getColumnIndexOrThrow(_cursor, "token_expire_time");
                    final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refresh_token");
                    final int _cursorIndexOfRefreshTokenExpireTime = CursorUtil.getColumnIndexOrThrow(_cursor, "refresh_tokenExpire_time");
                    final int _cursorIndexOfAudioNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_number");
                    final int _cursorIndexOfIntroduce = CursorUtil.getColumnIndexOrThrow(_cursor, "introduce");
                    final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
                    final int _cursorIndexOfBirthDay = CursorUtil.getColumnIndexOrThrow(_cursor, "birthDay");
                    // Capacity is taken from the cursor's row count so the list does not grow
                    // while it is filled. An empty table yields an empty list, not null.
                    final List<User> _result = new ArrayList<User>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final User _item;
                        _item = new User();
                        final Integer _tmpUserId;
                        // isNull is checked before getInt so that a NULL id becomes a null Integer
                        // instead of a number. The same pattern covers person type, both point
                        // counts and both money columns.
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _tmpUserId = null;
                        } else {
                            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
                        }
                        _item.setUserId(_tmpUserId);
                        final String _tmpCid;
                        // String columns go straight from getString to the setter with no isNull
                        // test, unlike the boxed numeric columns.
                        _tmpCid = _cursor.getString(_cursorIndexOfCid);
                        _item.setCid(_tmpCid);
                        final String _tmpHeadImageUrl;
                        _tmpHeadImageUrl = _cursor.getString(_cursorIndexOfHeadImageUrl);
                        _item.setHeadImageUrl(_tmpHeadImageUrl);
                        final String _tmpNickName;
                        _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
                        _item.setNickName(_tmpNickName);
                        final String _tmpMobile;
                        _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
                        _item.setMobile(_tmpMobile);
                        final String _tmpAuthFlag;
                        _tmpAuthFlag = _cursor.getString(_cursorIndexOfAuthFlag);
                        _item.setAuthFlag(_tmpAuthFlag);
                        final Integer _tmpPersonType;
                        if (_cursor.isNull(_cursorIndexOfPersonType)) {
                            _tmpPersonType = null;
                        } else {
                            _tmpPersonType = _cursor.getInt(_cursorIndexOfPersonType);
                        }
                        _item.setPersonType(_tmpPersonType);
                        final Integer _tmpPoints;
                        if (_cursor.isNull(_cursorIndexOfPoints)) {
                            _tmpPoints = null;
                        } else {
                            _tmpPoints = _cursor.getInt(_cursorIndexOfPoints);
                        }
                        _item.setPoints(_tmpPoints);
                        final Integer _tmpTotalPoints;
                        if (_cursor.isNull(_cursorIndexOfTotalPoints)) {
                            _tmpTotalPoints = null;
                        } else {
                            _tmpTotalPoints = _cursor.getInt(_cursorIndexOfTotalPoints);
                        }
                        _item.setTotalPoints(_tmpTotalPoints);
                        final Float _tmpTotalMoney;
                        if (_cursor.isNull(_cursorIndexOfTotalMoney)) {
                            _tmpTotalMoney = null;
                        } else {
                            // Read with getFloat, narrowing the double that the writers stored
                            // through bindDouble.
                            _tmpTotalMoney = _cursor.getFloat(_cursorIndexOfTotalMoney);
                        }
                        _item.setTotalMoney(_tmpTotalMoney);
                        final Float _tmpLeftMoney;
                        if (_cursor.isNull(_cursorIndexOfLeftMoney)) {
                            _tmpLeftMoney = null;
                        } else {
                            _tmpLeftMoney = _cursor.getFloat(_cursorIndexOfLeftMoney);
                        }
                        _item.setLeftMoney(_tmpLeftMoney);
                        final long _tmpLoginTime;
                        // Login time goes into a primitive long with no isNull test. The two
                        // expiry times and birth day below go into primitive ints the same way.
                        _tmpLoginTime = _cursor.getLong(_cursorIndexOfLoginTime);
                        _item.setLoginTime(_tmpLoginTime);
                        final String _tmpToken;
                        _tmpToken = _cursor.getString(_cursorIndexOfToken);
                        _item.setToken(_tmpToken);
                        final int _tmpTokenExpireTime;
                        _tmpTokenExpireTime = _cursor.getInt(_cursorIndexOfTokenExpireTime);
                        _item.setTokenExpireTime(_tmpTokenExpireTime);
                        final String _tmpRefreshToken;
                        _tmpRefreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
                        _item.setRefreshToken(_tmpRefreshToken);
                        final int _tmpRefreshTokenExpireTime;
                        _tmpRefreshTokenExpireTime = _cursor.getInt(_cursorIndexOfRefreshTokenExpireTime);
                        _item.setRefreshTokenExpireTime(_tmpRefreshTokenExpireTime);
                        final String _tmpAudioNumber;
                        _tmpAudioNumber = _cursor.getString(_cursorIndexOfAudioNumber);
                        _item.setAudioNumber(_tmpAudioNumber);
                        final String _tmpIntroduce;
                        _tmpIntroduce = _cursor.getString(_cursorIndexOfIntroduce);
                        _item.setIntroduce(_tmpIntroduce);
                        final String _tmpLocation;
                        _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
                        _item.setLocation(_tmpLocation);
                        final int _tmpBirthDay;
                        _tmpBirthDay = _cursor.getInt(_cursorIndexOfBirthDay);
                        _item.setBirthDay(_tmpBirthDay);
                        // Each row becomes its own User; rows are added in cursor order, which the
                        // ORDER BY clause fixes as ascending login time.
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed after a run. The statement stays alive for the
                    // next invalidation.
                    _cursor.close();
                }
            }

            // Returns the reused query object to Room's pool once this callable is finalized,
            // which is the only place this reader releases it.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Looks up one user by id synchronously on the calling thread. It returns null when no row has
     * that id.
     */
    @Override
    public User getUser(int userId) {
        final String _sql = "SELECT * from user_table where id = ?";
        // Acquired with room for one argument, which is bound at position 1 before the query runs.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Position 1 matches the single ? in the WHERE clause; the int id is widened to a long for
        // binding.
        _statement.bindLong(_argIndex, userId);
        __db.assertNotSuspendingTransaction();
        // Runs immediately on the calling thread, unlike the LiveData and Observable readers,
        // which defer their queries.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            // Same by-name column lookup as the list readers; a missing column throws before any
            // row is read.
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
            final int _cursorIndexOfHeadImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "head_image_url");
            final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nick_name");
            final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
            final int _cursorIndexOfAuthFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "auth_flag");
            final int _cursorIndexOfPersonType = CursorUtil.getColumnIndexOrThrow(_cursor, "person_type");
            final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
            final int _cursorIndexOfTotalPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPoints");
            final int _cursorIndexOfTotalMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "total_money");
            final int _cursorIndexOfLeftMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "left_money");
            final int _cursorIndexOfLoginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "user_login_time");
            final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
            final int _cursorIndexOfTokenExpireTime = CursorUtil.getColumnIndexOrThrow(_cursor, "token_expire_time");
            final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refresh_token");
            final int _cursorIndexOfRefreshTokenExpireTime = CursorUtil.getColumnIndexOrThrow(_cursor, "refresh_tokenExpire_time");
            final int _cursorIndexOfAudioNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_number");
            final int _cursorIndexOfIntroduce = CursorUtil.getColumnIndexOrThrow(_cursor, "introduce");
            final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
            final int _cursorIndexOfBirthDay = CursorUtil.getColumnIndexOrThrow(_cursor, "birthDay");
            final User _result;
            // Only the first row is mapped; any later rows in the cursor are not read.
            if(_cursor.moveToFirst()) {
                // The property-by-property copy below matches the list readers. A change to one
                // reader's mapping must be repeated in all five.
                _result = new User();
                final Integer _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
                }
                _result.setUserId(_tmpUserId);
                final String _tmpCid;
                _tmpCid = _cursor.getString(_cursorIndexOfCid);
                _result.setCid(_tmpCid);
                final String _tmpHeadImageUrl;
                _tmpHeadImageUrl = _cursor.getString(_cursorIndexOfHeadImageUrl);
                _result.setHeadImageUrl(_tmpHeadImageUrl);
                final String _tmpNickName;
                _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
                _result.setNickName(_tmpNickName);
                final String _tmpMobile;
                _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
                _result.setMobile(_tmpMobile);
                final String _tmpAuthFlag;
                _tmpAuthFlag = _cursor.getString(_cursorIndexOfAuthFlag);
                _result.setAuthFlag(_tmpAuthFlag);
                final Integer _tmpPersonType;
                if (_cursor.isNull(_cursorIndexOfPersonType)) {
                    _tmpPersonType = null;
                } else {
                    _tmpPersonType = _cursor.getInt(_cursorIndexOfPersonType);
                }
                _result.setPersonType(_tmpPersonType);
                final Integer _tmpPoints;
                if (_cursor.isNull(_cursorIndexOfPoints)) {
                    _tmpPoints = null;
                } else {
                    _tmpPoints = _cursor.getInt(_cursorIndexOfPoints);
                }
                _result.setPoints(_tmpPoints);
                final Integer _tmpTotalPoints;
                if (_cursor.isNull(_cursorIndexOfTotalPoints)) {
                    _tmpTotalPoints = null;
                } else {
                    _tmpTotalPoints = _cursor.getInt(_cursorIndexOfTotalPoints);
                }
                _result.setTotalPoints(_tmpTotalPoints);
                final Float _tmpTotalMoney;
                if (_cursor.isNull(_cursorIndexOfTotalMoney)) {
                    _tmpTotalMoney = null;
                } else {
                    _tmpTotalMoney = _cursor.getFloat(_cursorIndexOfTotalMoney);
                }
                _result.setTotalMoney(_tmpTotalMoney);
                final Float _tmpLeftMoney;
                if (_cursor.isNull(_cursorIndexOfLeftMoney)) {
                    _tmpLeftMoney = null;
                } else {
                    _tmpLeftMoney = _cursor.getFloat(_cursorIndexOfLeftMoney);
                }
                _result.setLeftMoney(_tmpLeftMoney);
                final long _tmpLoginTime;
                _tmpLoginTime = _cursor.getLong(_cursorIndexOfLoginTime);
                _result.setLoginTime(_tmpLoginTime);
                final String _tmpToken;
                _tmpToken = _cursor.getString(_cursorIndexOfToken);
                _result.setToken(_tmpToken);
                final int _tmpTokenExpireTime;
                _tmpTokenExpireTime = _cursor.getInt(_cursorIndexOfTokenExpireTime);
                _result.setTokenExpireTime(_tmpTokenExpireTime);
                final String _tmpRefreshToken;
                _tmpRefreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
                _result.setRefreshToken(_tmpRefreshToken);
                final int _tmpRefreshTokenExpireTime;
                _tmpRefreshTokenExpireTime = _cursor.getInt(_cursorIndexOfRefreshTokenExpireTime);
                _result.setRefreshTokenExpireTime(_tmpRefreshTokenExpireTime);
                final String _tmpAudioNumber;
                _tmpAudioNumber = _cursor.getString(_cursorIndexOfAudioNumber);
                _result.setAudioNumber(_tmpAudioNumber);
                final String _tmpIntroduce;
                _tmpIntroduce = _cursor.getString(_cursorIndexOfIntroduce);
                _result.setIntroduce(_tmpIntroduce);
                final String _tmpLocation;
                _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
                _result.setLocation(_tmpLocation);
                final int _tmpBirthDay;
                _tmpBirthDay = _cursor.getInt(_cursorIndexOfBirthDay);
                _result.setBirthDay(_tmpBirthDay);
            } else {
                // No row had the requested id, so the caller gets null instead of an empty User.
                _result = null;
            }
            return _result;
        } finally {
            // This statement is used once, so it is released right after the cursor is closed.
            // Both steps sit in finally, so they happen even if mapping throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Delivers the most recently logged-in user as a list of at most one element. DESC LIMIT 1
     * keeps the row with the largest user_login_time. With login times 100, 250 and 175 the list
     * holds the 250 row. With an empty table the list is empty rather than null.
     */
    @Override
    public LiveData<List<User>> getLoginUserByLiveData() {
        // There is no second sort key, so if two rows share the largest login time, which one is
        // returned is left to SQLite.
        final String _sql = "SELECT * from user_table ORDER BY user_login_time DESC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Re-runs on any committed write to user_table, including writes that do not change the
        // newest user. Observers may therefore receive a list equal to the previous one.
        return __db.getInvalidationTracker().createLiveData(new String[] {"user_table"}, false, new Callable<List<User>>() {
            @Override
            public List<User> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
                    final int _cursorIndexOfHeadImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "head_image_url");
                    final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nick_name");
                    final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
                    final int _cursorIndexOfAuthFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "auth_flag");
                    final int _cursorIndexOfPersonType = CursorUtil.getColumnIndexOrThrow(_cursor, "person_type");
                    final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
                    final int _cursorIndexOfTotalPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPoints");
                    final int _cursorIndexOfTotalMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "total_money");
                    final int _cursorIndexOfLeftMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "left_money");
                    final int _cursorIndexOfLoginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "user_login_time");
                    final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
                    final int _cursorIndexOfTokenExpireTime = CursorUtil.getColumnIndexOrThrow(_cursor, "token_expire_time");
                    final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refresh_token");
                    final int _cursorIndexOfRefreshTokenExpireTime = CursorUtil.getColumnIndexOrThrow(_cursor, "refresh_tokenExpire_time");
                    final int _cursorIndexOfAudioNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_number");
                    final int _cursorIndexOfIntroduce = CursorUtil.getColumnIndexOrThrow(_cursor, "introduce");
                    final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
                    final int _cursorIndexOfBirthDay = CursorUtil.getColumnIndexOrThrow(_cursor, "birthDay");
                    // Sized from getCount, which is 0 or 1 here because of LIMIT 1.
                    final List<User> _result = new ArrayList<User>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final User _item;
                        _item = new User();
                        final Integer _tmpUserId;
                        // Same null-preserving read of the boxed id as in getAllUser; the rest of
                        // this loop copies the columns the same way.
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _tmpUserId = null;
                        } else {
                            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
                        }
                        _item.setUserId(_tmpUserId);
                        final String _tmpCid;
                        _tmpCid = _cursor.getString(_cursorIndexOfCid);
                        _item.setCid(_tmpCid);
                        final String _tmpHeadImageUrl;
                        _tmpHeadImageUrl = _cursor.getString(_cursorIndexOfHeadImageUrl);
                        _item.setHeadImageUrl(_tmpHeadImageUrl);
                        final String _tmpNickName;
                        _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
                        _item.setNickName(_tmpNickName);
                        final String _tmpMobile;
                        _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
                        _item.setMobile(_tmpMobile);
                        final String _tmpAuthFlag;
                        _tmpAuthFlag = _cursor.getString(_cursorIndexOfAuthFlag);
                        _item.setAuthFlag(_tmpAuthFlag);
                        final Integer _tmpPersonType;
                        if (_cursor.isNull(_cursorIndexOfPersonType)) {
                            _tmpPersonType = null;
                        } else {
                            _tmpPersonType = _cursor.getInt(_cursorIndexOfPersonType);
                        }
                        _item.setPersonType(_tmpPersonType);
                        final Integer _tmpPoints;
                        if (_cursor.isNull(_cursorIndexOfPoints)) {
                            _tmpPoints = null;
                        } else {
                            _tmpPoints = _cursor.getInt(_cursorIndexOfPoints);
                        }
                        _item.setPoints(_tmpPoints);
                        final Integer _tmpTotalPoints;
                        if (_cursor.isNull(_cursorIndexOfTotalPoints)) {
                            _tmpTotalPoints = null;
                        } else {
                            _tmpTotalPoints = _cursor.getInt(_cursorIndexOfTotalPoints);
                        }
                        _item.setTotalPoints(_tmpTotalPoints);
                        final Float _tmpTotalMoney;
                        if (_cursor.isNull(_cursorIndexOfTotalMoney)) {
                            _tmpTotalMoney = null;
                        } else {
                            _tmpTotalMoney = _cursor.getFloat(_cursorIndexOfTotalMoney);
                        }
                        _item.setTotalMoney(_tmpTotalMoney);
                        final Float _tmpLeftMoney;
                        if (_cursor.isNull(_cursorIndexOfLeftMoney)) {
                            _tmpLeftMoney = null;
                        } else {
                            _tmpLeftMoney = _cursor.getFloat(_cursorIndexOfLeftMoney);
                        }
                        _item.setLeftMoney(_tmpLeftMoney);
                        final long _tmpLoginTime;
                        _tmpLoginTime = _cursor.getLong(_cursorIndexOfLoginTime);
                        _item.setLoginTime(_tmpLoginTime);
                        final String _tmpToken;
                        _tmpToken = _cursor.getString(_cursorIndexOfToken);
                        _item.setToken(_tmpToken);
                        final int _tmpTokenExpireTime;
                        _tmpTokenExpireTime = _cursor.getInt(_cursorIndexOfTokenExpireTime);
                        _item.setTokenExpireTime(_tmpTokenExpireTime);
                        final String _tmpRefreshToken;
                        _tmpRefreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
                        _item.setRefreshToken(_tmpRefreshToken);
                        final int _tmpRefreshTokenExpireTime;
                        _tmpRefreshTokenExpireTime = _cursor.getInt(_cursorIndexOfRefreshTokenExpireTime);
                        _item.setRefreshTokenExpireTime(_tmpRefreshTokenExpireTime);
                        final String _tmpAudioNumber;
                        _tmpAudioNumber = _cursor.getString(_cursorIndexOfAudioNumber);
                        _item.setAudioNumber(_tmpAudioNumber);
                        final String _tmpIntroduce;
                        _tmpIntroduce = _cursor.getString(_cursorIndexOfIntroduce);
                        _item.setIntroduce(_tmpIntroduce);
                        final String _tmpLocation;
                        _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
                        _item.setLocation(_tmpLocation);
                        final int _tmpBirthDay;
                        _tmpBirthDay = _cursor.getInt(_cursorIndexOfBirthDay);
                        _item.setBirthDay(_tmpBirthDay);
                        _result.add(_item);
                    }
                    // A list of zero or one user; callers must check for emptiness before taking
                    // element 0.
                    return _result;
                } finally {
                    // The cursor is closed after each run while the statement stays for the next
                    // invalidation, as in getAllUser.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Release happens only when this callable is finalized, mirroring the other
                // LiveData reader.
                _statement.release();
            }
        });
    }

    /**
     * Same query as getLoginUserByLiveData, exposed as an RxJava Observable. It runs the query
     * after subscription and again each time user_table is invalidated, emitting a list of zero or
     * one user each time.
     */
    @Override
    public Observable<List<User>> getLoginUserByRxJava() {
        final String _sql = "SELECT * from user_table ORDER BY user_login_time DESC LIMIT 1";
        // Acquired once and shared by every run of the callable. It is released in finalize below,
        // not per emission.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // false means each run is not wrapped in a transaction. The String array names the tables
        // whose invalidation triggers another run and emission.
        return RxRoom.createObservable(__db, false, new String[] {"user_table"}, new Callable<List<User>>() {
            @Override
            public List<User> call() throws Exception {
                // A new cursor per emission, closed in finally after the list is built.
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
                    final int _cursorIndexOfHeadImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "head_image_url");
                    final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nick_name");
                    final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
                    final int _cursorIndexOfAuthFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "auth_flag");
                    final int _cursorIndexOfPersonType = CursorUtil.getColumnIndexOrThrow(_cursor, "person_type");
                    final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
                    final int _cursorIndexOfTotalPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPoints");
                    final int _cursorIndexOfTotalMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "total_money");
                    final int _cursorIndexOfLeftMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "left_money");
                    final int _cursorIndexOfLoginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "user_login_time");
                    final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
                    final int _cursorIndexOfTokenExpireTime = CursorUtil.getColumnIndexOrThrow(_cursor, "token_expire_time");
                    final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refresh_token");
                    final int _cursorIndexOfRefreshTokenExpireTime = CursorUtil.getColumnIndexOrThrow(_cursor, "refresh_tokenExpire_time");
                    final int _cursorIndexOfAudioNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_number");
                    final int _cursorIndexOfIntroduce = CursorUtil.getColumnIndexOrThrow(_cursor, "introduce");
                    final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
                    final int _cursorIndexOfBirthDay = CursorUtil.getColumnIndexOrThrow(_cursor, "birthDay");
                    // Sized from getCount, which LIMIT 1 keeps at 0 or 1.
                    final List<User> _result = new ArrayList<User>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final User _item;
                        _item = new User();
                        final Integer _tmpUserId;
                        // Null-preserving reads of boxed columns, identical to the other readers;
                        // keep all five in step when the table changes.
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _tmpUserId = null;
                        } else {
                            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
                        }
                        _item.setUserId(_tmpUserId);
                        final String _tmpCid;
                        _tmpCid = _cursor.getString(_cursorIndexOfCid);
                        _item.setCid(_tmpCid);
                        final String _tmpHeadImageUrl;
                        _tmpHeadImageUrl = _cursor.getString(_cursorIndexOfHeadImageUrl);
                        _item.setHeadImageUrl(_tmpHeadImageUrl);
                        final String _tmpNickName;
                        _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
                        _item.setNickName(_tmpNickName);
                        final String _tmpMobile;
                        _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
                        _item.setMobile(_tmpMobile);
                        final String _tmpAuthFlag;
                        _tmpAuthFlag = _cursor.getString(_cursorIndexOfAuthFlag);
                        _item.setAuthFlag(_tmpAuthFlag);
                        final Integer _tmpPersonType;
                        if (_cursor.isNull(_cursorIndexOfPersonType)) {
                            _tmpPersonType = null;
                        } else {
                            _tmpPersonType = _cursor.getInt(_cursorIndexOfPersonType);
                        }
                        _item.setPersonType(_tmpPersonType);
                        final Integer _tmpPoints;
                        if (_cursor.isNull(_cursorIndexOfPoints)) {
                            _tmpPoints = null;
                        } else {
                            _tmpPoints = _cursor.getInt(_cursorIndexOfPoints);
                        }
                        _item.setPoints(_tmpPoints);
                        final Integer _tmpTotalPoints;
                        if (_cursor.isNull(_cursorIndexOfTotalPoints)) {
                            _tmpTotalPoints = null;
                        } else {
                            _tmpTotalPoints = _cursor.getInt(_cursorIndexOfTotalPoints);
                        }
                        _item.setTotalPoints(_tmpTotalPoints);
                        final Float _tmpTotalMoney;
                        if (_cursor.isNull(_cursorIndexOfTotalMoney)) {
                            _tmpTotalMoney = null;
                        } else {
                            _tmpTotalMoney = _cursor.getFloat(_cursorIndexOfTotalMoney);
                        }
                        _item.setTotalMoney(_tmpTotalMoney);
                        final Float _tmpLeftMoney;
                        if (_cursor.isNull(_cursorIndexOfLeftMoney)) {
                            _tmpLeftMoney = null;
                        } else {
                            _tmpLeftMoney = _cursor.getFloat(_cursorIndexOfLeftMoney);
                        }
                        _item.setLeftMoney(_tmpLeftMoney);
                        final long _tmpLoginTime;
                        _tmpLoginTime = _cursor.getLong(_cursorIndexOfLoginTime);
                        _item.setLoginTime(_tmpLoginTime);
                        final String _tmpToken;
                        _tmpToken = _cursor.getString(_cursorIndexOfToken);
                        _item.setToken(_tmpToken);
                        final int _tmpTokenExpireTime;
                        _tmpTokenExpireTime = _cursor.getInt(_cursorIndexOfTokenExpireTime);
                        _item.setTokenExpireTime(_tmpTokenExpireTime);
                        final String _tmpRefreshToken;
                        _tmpRefreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
                        _item.setRefreshToken(_tmpRefreshToken);
                        final int _tmpRefreshTokenExpireTime;
                        _tmpRefreshTokenExpireTime = _cursor.getInt(_cursorIndexOfRefreshTokenExpireTime);
                        _item.setRefreshTokenExpireTime(_tmpRefreshTokenExpireTime);
                        final String _tmpAudioNumber;
                        _tmpAudioNumber = _cursor.getString(_cursorIndexOfAudioNumber);
                        _item.setAudioNumber(_tmpAudioNumber);
                        final String _tmpIntroduce;
                        _tmpIntroduce = _cursor.getString(_cursorIndexOfIntroduce);
                        _item.setIntroduce(_tmpIntroduce);
                        final String _tmpLocation;
                        _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
                        _item.setLocation(_tmpLocation);
                        final int _tmpBirthDay;
                        _tmpBirthDay = _cursor.getInt(_cursorIndexOfBirthDay);
                        _item.setBirthDay(_tmpBirthDay);
                        _result.add(_item);
                    }
                    // Each emission is a freshly built list, so later emissions do not change a
                    // list that subscribers already received.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Returns the shared statement to Room's pool once the callable is finalized, as
                // in the LiveData readers.
                _statement.release();
            }
        });
    }

    /**
     * Blocking counterpart of the two observable login-user queries. It runs once on the calling
     * thread and returns a list of zero or one user, the one with the largest user_login_time.
     */
    @Override
    public List<User> getLoginUser() {
        final String _sql = "SELECT * from user_table ORDER BY user_login_time DESC LIMIT 1";
        // Zero arguments because the query has no placeholders; this statement is used for a
        // single run and released in finally below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The same guard as the write methods, because this query runs immediately on the calling
        // thread.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
            final int _cursorIndexOfHeadImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "head_image_url");
            final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nick_name");
            final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
            final int _cursorIndexOfAuthFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "auth_flag");
            final int _cursorIndexOfPersonType = CursorUtil.getColumnIndexOrThrow(_cursor, "person_type");
            final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
            final int _cursorIndexOfTotalPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPoints");
            final int _cursorIndexOfTotalMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "total_money");
            final int _cursorIndexOfLeftMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "left_money");
            final int _cursorIndexOfLoginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "user_login_time");
            final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
            final int _cursorIndexOfTokenExpireTime = CursorUtil.getColumnIndexOrThrow(_cursor, "token_expire_time");
            final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refresh_token");
            final int _cursorIndexOfRefreshTokenExpireTime = CursorUtil.getColumnIndexOrThrow(_cursor, "refresh_tokenExpire_time");
            final int _cursorIndexOfAudioNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_number");
            final int _cursorIndexOfIntroduce = CursorUtil.getColumnIndexOrThrow(_cursor, "introduce");
            final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
            final int _cursorIndexOfBirthDay = CursorUtil.getColumnIndexOrThrow(_cursor, "birthDay");
            // An empty table gives capacity 0 and an empty list returned to the caller, not null.
            final List<User> _result = new ArrayList<User>(_cursor.getCount());
            // Because of LIMIT 1, this loop runs at most once.
            while(_cursor.moveToNext()) {
                final User _item;
                _item = new User();
                final Integer _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
                }
                _item.setUserId(_tmpUserId);
                final String _tmpCid;
                _tmpCid = _cursor.getString(_cursorIndexOfCid);
                _item.setCid(_tmpCid);
                final String _tmpHeadImageUrl;
                _tmpHeadImageUrl = _cursor.getString(_cursorIndexOfHeadImageUrl);
                _item.setHeadImageUrl(_tmpHeadImageUrl);
                final String _tmpNickName;
                _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
                _item.setNickName(_tmpNickName);
                final String _tmpMobile;
                _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
                _item.setMobile(_tmpMobile);
                final String _tmpAuthFlag;
                _tmpAuthFlag = _cursor.getString(_cursorIndexOfAuthFlag);
                _item.setAuthFlag(_tmpAuthFlag);
                final Integer _tmpPersonType;
                if (_cursor.isNull(_cursorIndexOfPersonType)) {
                    _tmpPersonType = null;
                } else {
                    _tmpPersonType = _cursor.getInt(_cursorIndexOfPersonType);
                }
                _item.setPersonType(_tmpPersonType);
                final Integer _tmpPoints;
                if (_cursor.isNull(_cursorIndexOfPoints)) {
                    _tmpPoints = null;
                } else {
                    _tmpPoints = _cursor.getInt(_cursorIndexOfPoints);
                }
                _item.setPoints(_tmpPoints);
                final Integer _tmpTotalPoints;
                if (_cursor.isNull(_cursorIndexOfTotalPoints)) {
                    _tmpTotalPoints = null;
                } else {
                    _tmpTotalPoints = _cursor.getInt(_cursorIndexOfTotalPoints);
                }
                _item.setTotalPoints(_tmpTotalPoints);
                final Float _tmpTotalMoney;
                if (_cursor.isNull(_cursorIndexOfTotalMoney)) {
                    _tmpTotalMoney = null;
                } else {
                    _tmpTotalMoney = _cursor.getFloat(_cursorIndexOfTotalMoney);
                }
                _item.setTotalMoney(_tmpTotalMoney);
                final Float _tmpLeftMoney;
                if (_cursor.isNull(_cursorIndexOfLeftMoney)) {
                    _tmpLeftMoney = null;
                } else {
                    _tmpLeftMoney = _cursor.getFloat(_cursorIndexOfLeftMoney);
                }
                _item.setLeftMoney(_tmpLeftMoney);
                final long _tmpLoginTime;
                _tmpLoginTime = _cursor.getLong(_cursorIndexOfLoginTime);
                _item.setLoginTime(_tmpLoginTime);
                final String _tmpToken;
                _tmpToken = _cursor.getString(_cursorIndexOfToken);
                _item.setToken(_tmpToken);
                final int _tmpTokenExpireTime;
                _tmpTokenExpireTime = _cursor.getInt(_cursorIndexOfTokenExpireTime);
                _item.setTokenExpireTime(_tmpTokenExpireTime);
                final String _tmpRefreshToken;
                _tmpRefreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
                _item.setRefreshToken(_tmpRefreshToken);
                final int _tmpRefreshTokenExpireTime;
                _tmpRefreshTokenExpireTime = _cursor.getInt(_cursorIndexOfRefreshTokenExpireTime);
                _item.setRefreshTokenExpireTime(_tmpRefreshTokenExpireTime);
                final String _tmpAudioNumber;
                _tmpAudioNumber = _cursor.getString(_cursorIndexOfAudioNumber);
                _item.setAudioNumber(_tmpAudioNumber);
                final String _tmpIntroduce;
                _tmpIntroduce = _cursor.getString(_cursorIndexOfIntroduce);
                _item.setIntroduce(_tmpIntroduce);
                final String _tmpLocation;
                _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
                _item.setLocation(_tmpLocation);
                final int _tmpBirthDay;
                _tmpBirthDay = _cursor.getInt(_cursorIndexOfBirthDay);
                _item.setBirthDay(_tmpBirthDay);
                _result.add(_item);
            }
            // Holds at most one User; index 0 is the most recent login when the list is not empty.
            return _result;
        } finally {
            // The cursor and statement are both freed in finally, so an exception during mapping
            // still returns the statement to the pool.
            _cursor.close();
            _statement.release();
        }
    }
}
