/*
 * Persists IMSession objects in the im_session table through one RoomDatabase. Writes use adapters
 * built once in the constructor: an insert that replaces any row with the same id, an update and a
 * delete matched on id, and a shared statement that empties the table. Reads come in three forms,
 * each offered for a single id and for the whole table ordered by end_time descending: a blocking
 * call, an RxJava Observable and a LiveData. Every read binds its parameters into a
 * RoomSQLiteQuery, runs it through DBUtil.query and finds columns by name before copying them.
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

@SuppressWarnings("unchecked")
public final class IMSessionDao_Impl implements IMSessionDao {
    /**
     * Room implementation of IMSessionDao over the table im_session, in the shape of UserDao_Impl.
     * Every write runs in its own transaction. Every read maps the same 9 columns onto a fresh
     * IMSession through its setters.
     */
    private final RoomDatabase __db;

    /**
     * Runs INSERT OR REPLACE, and id is the primary key, so inserting a session whose id already
     * exists replaces that whole row and insert also works as an upsert. Example: inserting "1_42"
     * with msgNum 3 and then again with msgNum 4 leaves one row, with msg_num 4.
     */
    private final EntityInsertionAdapter<IMSession> __insertionAdapterOfIMSession;

    /**
     * Binds only the id, so the other fields of the session passed in play no part in a delete.
     */
    private final EntityDeletionOrUpdateAdapter<IMSession> __deletionAdapterOfIMSession;

    /**
     * Runs UPDATE OR ABORT: a session whose id has no row changes nothing and raises no error,
     * while a constraint conflict undoes the statement and fails with an exception.
     */
    private final EntityDeletionOrUpdateAdapter<IMSession> __updateAdapterOfIMSession;

    /**
     * One compiled DELETE reused across deleteAll calls; acquire and release bracket each use.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * Builds every adapter against the same database, so all writes share its connection and its
     * transaction state.
     */
    public IMSessionDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfIMSession = new EntityInsertionAdapter<IMSession>(__db) {
            @Override
            public String createQuery() {
                // The column order fixes the meaning of bind indices 1 to 9 below.
                return "INSERT OR REPLACE INTO `im_session`(`id`,`type`,`relation_id`,`relation_name`,`relation_avatar`,`msg_num`,`start_time`,`end_time`,`last_msg`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            // Fills the nine placeholders from the getters in the column order of createQuery; if
            // the two orders drift apart, values land in the wrong columns.
            @Override
            public void bind(SupportSQLiteStatement stmt, IMSession value) {
                // bindString does not accept null, so each String field that may be absent goes
                // through bindNull; the int fields need no such check.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                // Each int getter is widened to long for bindLong with no loss, and the read paths
                // bring the value back with getInt.
                stmt.bindLong(2, value.getType());
                stmt.bindLong(3, value.getRelationId());
                if (value.getRelationName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getRelationName());
                }
                if (value.getRelationAvatar() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getRelationAvatar());
                }
                stmt.bindLong(6, value.getMsgNum());
                stmt.bindLong(7, value.getStartTime());
                stmt.bindLong(8, value.getEndTime());
                // last_msg holds the JSON text exactly as given; nothing here checks or parses it.
                if (value.getLastMsg() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getLastMsg());
                }
            }
        };
        // Deletes by key only.
        this.__deletionAdapterOfIMSession = new EntityDeletionOrUpdateAdapter<IMSession>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `im_session` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, IMSession value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
            }
        };
        // Updates by key and rewrites all 9 columns; index 10 is the id again for the WHERE clause.
        this.__updateAdapterOfIMSession = new EntityDeletionOrUpdateAdapter<IMSession>(__db) {
            @Override
            public String createQuery() {
                // SET also writes id, with the same value as the WHERE match, so the key never
                // changes through update.
                return "UPDATE OR ABORT `im_session` SET `id` = ?,`type` = ?,`relation_id` = ?,`relation_name` = ?,`relation_avatar` = ?,`msg_num` = ?,`start_time` = ?,`end_time` = ?,`last_msg` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, IMSession value) {
                // Index 1 repeats the id even though it cannot differ from the value bound for the
                // WHERE clause.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                stmt.bindLong(2, value.getType());
                stmt.bindLong(3, value.getRelationId());
                if (value.getRelationName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getRelationName());
                }
                if (value.getRelationAvatar() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getRelationAvatar());
                }
                stmt.bindLong(6, value.getMsgNum());
                stmt.bindLong(7, value.getStartTime());
                stmt.bindLong(8, value.getEndTime());
                if (value.getLastMsg() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getLastMsg());
                }
                if (value.getId() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getId());
                }
            }
        };
        // With no WHERE clause this removes every row, after which the list reads return an empty
        // list.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM im_session";
            }
        };
    }

    @Override
    public void insert(IMSession session) {
        // The check runs before beginTransaction, so a call it rejects never opens a transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfIMSession.insert(session);
            // Reached only when the adapter returns normally; after an exception, endTransaction
            // in finally rolls the write back instead of committing it.
            __db.setTransactionSuccessful();
        } finally {
            // Runs on every path, so the method never returns while its transaction is still open.
            __db.endTransaction();
        }
    }

    /**
     * Writes every column from the object passed in, so fields left at their defaults overwrite
     * stored values: a session built with only id and lastMsg set would reset msg_num, start_time
     * and end_time to 0.
     */
    @Override
    public void update(IMSession session) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle binds and runs the update, and the count of changed rows it returns is
            // discarded, so the caller cannot tell whether any row matched.
            __updateAdapterOfIMSession.handle(session);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(IMSession session) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Deleting an id that is not stored changes no rows and still commits normally.
            __deletionAdapterOfIMSession.handle(session);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Empties the table with one statement; unlike insert, update and delete, it needs no entity.
     */
    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // Acquired before the transaction begins, so the statement is in hand before any write is
        // attempted.
        final SupportSQLiteStatement stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            // Returns the number of rows removed, which is not used.
            stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released after endTransaction and also when the delete throws, so the next deleteAll
            // call can reuse the statement.
            __preparedStmtOfDeleteAll.release(stmt);
        }
    }

    /**
     * Emits the session with the given id on subscription and on every change to im_session. A
     * missing row emits nothing.
     */
    @Override
    public Observable<IMSession> getSessionByRxJava(String id) {
        // Same SQL text and argument count as getSession and getSessionByLiveData; the match is on
        // the primary key.
        final String _sql = "SELECT * FROM im_session WHERE id = ?";
        // acquire takes the placeholder count, here 1 for the single id.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null id binds SQL NULL, and "id = NULL" is never true in SQLite, so a null id matches
        // no row.
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        // The query runs again whenever im_session changes. The statement is reused by every
        // run, so it is released only when the Callable is collected.
        return RxRoom.createObservable(__db, false, new String[] {"im_session"}, new Callable<IMSession>() {
            @Override
            public IMSession call() throws Exception {
                // Each rerun opens a new cursor on the retained, already bound statement, so the
                // id stays fixed for the whole life of the Observable.
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    // Columns are found by name, not position, so SELECT * may list them in any
                    // order; a missing column throws here rather than misreading data.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfRelationId = CursorUtil.getColumnIndexOrThrow(_cursor, "relation_id");
                    final int _cursorIndexOfRelationName = CursorUtil.getColumnIndexOrThrow(_cursor, "relation_name");
                    final int _cursorIndexOfRelationAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "relation_avatar");
                    final int _cursorIndexOfMsgNum = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_num");
                    final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
                    final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
                    final int _cursorIndexOfLastMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "last_msg");
                    final IMSession _result;
                    // At most one row matches the key; no row gives null.
                    if(_cursor.moveToFirst()) {
                        _result = new IMSession();
                        final String _tmpId;
                        // Each column is copied through a setter in the entity's field order; a
                        // new column needs both an index lookup above and a copy here.
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        _result.setId(_tmpId);
                        final int _tmpType;
                        // Type and relation id are read as int, matching the int fields they were
                        // written from.
                        _tmpType = _cursor.getInt(_cursorIndexOfType);
                        _result.setType(_tmpType);
                        final int _tmpRelationId;
                        _tmpRelationId = _cursor.getInt(_cursorIndexOfRelationId);
                        _result.setRelationId(_tmpRelationId);
                        final String _tmpRelationName;
                        _tmpRelationName = _cursor.getString(_cursorIndexOfRelationName);
                        _result.setRelationName(_tmpRelationName);
                        final String _tmpRelationAvatar;
                        _tmpRelationAvatar = _cursor.getString(_cursorIndexOfRelationAvatar);
                        _result.setRelationAvatar(_tmpRelationAvatar);
                        final int _tmpMsgNum;
                        _tmpMsgNum = _cursor.getInt(_cursorIndexOfMsgNum);
                        _result.setMsgNum(_tmpMsgNum);
                        final int _tmpStartTime;
                        _tmpStartTime = _cursor.getInt(_cursorIndexOfStartTime);
                        _result.setStartTime(_tmpStartTime);
                        final int _tmpEndTime;
                        _tmpEndTime = _cursor.getInt(_cursorIndexOfEndTime);
                        _result.setEndTime(_tmpEndTime);
                        final String _tmpLastMsg;
                        _tmpLastMsg = _cursor.getString(_cursorIndexOfLastMsg);
                        _result.setLastMsg(_tmpLastMsg);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Closing the cursor on every run, even when mapping throws, keeps a
                    // long-lived stream from holding cursors open.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * LiveData of the session with the given id, or null when none is stored.
     */
    @Override
    public LiveData<IMSession> getSessionByLiveData(String id) {
        // Builds the same id query as the RxJava form; the two differ only in how results reach
        // the caller.
        final String _sql = "SELECT * FROM im_session WHERE id = ?";
        // Each call acquires its own statement, so LiveData objects for different ids never share
        // bindings.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        // The query runs again whenever im_session changes. The statement is reused by every
        // run, so it is released only when the Callable is collected.
        return __db.getInvalidationTracker().createLiveData(new String[] {"im_session"}, false, new Callable<IMSession>() {
            @Override
            public IMSession call() throws Exception {
                // getSessionByLiveData itself only prepares the query; the cursor is opened here,
                // each time the LiveData recomputes.
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfRelationId = CursorUtil.getColumnIndexOrThrow(_cursor, "relation_id");
                    final int _cursorIndexOfRelationName = CursorUtil.getColumnIndexOrThrow(_cursor, "relation_name");
                    final int _cursorIndexOfRelationAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "relation_avatar");
                    final int _cursorIndexOfMsgNum = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_num");
                    final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
                    final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
                    final int _cursorIndexOfLastMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "last_msg");
                    final IMSession _result;
                    // At most one row matches the key; no row gives null.
                    if(_cursor.moveToFirst()) {
                        // A new object on each run, so an observer never sees an earlier result
                        // changed in place.
                        _result = new IMSession();
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        _result.setId(_tmpId);
                        final int _tmpType;
                        _tmpType = _cursor.getInt(_cursorIndexOfType);
                        _result.setType(_tmpType);
                        final int _tmpRelationId;
                        _tmpRelationId = _cursor.getInt(_cursorIndexOfRelationId);
                        _result.setRelationId(_tmpRelationId);
                        final String _tmpRelationName;
                        _tmpRelationName = _cursor.getString(_cursorIndexOfRelationName);
                        _result.setRelationName(_tmpRelationName);
                        final String _tmpRelationAvatar;
                        _tmpRelationAvatar = _cursor.getString(_cursorIndexOfRelationAvatar);
                        _result.setRelationAvatar(_tmpRelationAvatar);
                        final int _tmpMsgNum;
                        _tmpMsgNum = _cursor.getInt(_cursorIndexOfMsgNum);
                        _result.setMsgNum(_tmpMsgNum);
                        final int _tmpStartTime;
                        _tmpStartTime = _cursor.getInt(_cursorIndexOfStartTime);
                        _result.setStartTime(_tmpStartTime);
                        final int _tmpEndTime;
                        _tmpEndTime = _cursor.getInt(_cursorIndexOfEndTime);
                        _result.setEndTime(_tmpEndTime);
                        final String _tmpLastMsg;
                        _tmpLastMsg = _cursor.getString(_cursorIndexOfLastMsg);
                        _result.setLastMsg(_tmpLastMsg);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Runs even when a setter or column lookup throws, so no cursor outlives a
                    // failed recomputation.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Returns the session with the given id, or null when none exists. The query runs on the
     * calling thread.
     */
    @Override
    public IMSession getSession(String id) {
        // Same query as the streaming forms, but it runs once, right away.
        final String _sql = "SELECT * FROM im_session WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            // If im_session lacks one of these columns, the throw comes before any row is read,
            // and finally still closes the cursor and releases the statement.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfRelationId = CursorUtil.getColumnIndexOrThrow(_cursor, "relation_id");
            final int _cursorIndexOfRelationName = CursorUtil.getColumnIndexOrThrow(_cursor, "relation_name");
            final int _cursorIndexOfRelationAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "relation_avatar");
            final int _cursorIndexOfMsgNum = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_num");
            final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
            final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
            final int _cursorIndexOfLastMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "last_msg");
            final IMSession _result;
            // At most one row matches the key; no row gives null.
            if(_cursor.moveToFirst()) {
                _result = new IMSession();
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                _result.setId(_tmpId);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                _result.setType(_tmpType);
                final int _tmpRelationId;
                _tmpRelationId = _cursor.getInt(_cursorIndexOfRelationId);
                _result.setRelationId(_tmpRelationId);
                final String _tmpRelationName;
                _tmpRelationName = _cursor.getString(_cursorIndexOfRelationName);
                _result.setRelationName(_tmpRelationName);
                final String _tmpRelationAvatar;
                _tmpRelationAvatar = _cursor.getString(_cursorIndexOfRelationAvatar);
                _result.setRelationAvatar(_tmpRelationAvatar);
                final int _tmpMsgNum;
                _tmpMsgNum = _cursor.getInt(_cursorIndexOfMsgNum);
                _result.setMsgNum(_tmpMsgNum);
                final int _tmpStartTime;
                _tmpStartTime = _cursor.getInt(_cursorIndexOfStartTime);
                _result.setStartTime(_tmpStartTime);
                final int _tmpEndTime;
                _tmpEndTime = _cursor.getInt(_cursorIndexOfEndTime);
                _result.setEndTime(_tmpEndTime);
                final String _tmpLastMsg;
                _tmpLastMsg = _cursor.getString(_cursorIndexOfLastMsg);
                _result.setLastMsg(_tmpLastMsg);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed before the statement is released, and both happen on every path
            // out of the try.
            _cursor.close();
            // Nothing reuses the statement after this single query, so it goes back at once,
            // unlike in the streaming forms.
            _statement.release();
        }
    }

    /**
     * All sessions, newest message first, emitted again on every change to im_session.
     */
    @Override
    public Observable<List<IMSession>> getAllSessionByRxJava() {
        // Rows sort by end_time descending, so a session with end_time 200 comes before one with
        // 150; rows with equal end_time have no fixed order between them.
        final String _sql = "SELECT * FROM im_session ORDER BY end_time DESC";
        // The query has no placeholders, so it is acquired with an argument count of 0 and nothing
        // is bound.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The query runs again whenever im_session changes. The statement is reused by every
        // run, so it is released only when the Callable is collected.
        return RxRoom.createObservable(__db, false, new String[] {"im_session"}, new Callable<List<IMSession>>() {
            @Override
            public List<IMSession> call() throws Exception {
                // Each rerun reads the whole table again; no object from an earlier emission is
                // reused.
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfRelationId = CursorUtil.getColumnIndexOrThrow(_cursor, "relation_id");
                    final int _cursorIndexOfRelationName = CursorUtil.getColumnIndexOrThrow(_cursor, "relation_name");
                    final int _cursorIndexOfRelationAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "relation_avatar");
                    final int _cursorIndexOfMsgNum = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_num");
                    final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
                    final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
                    final int _cursorIndexOfLastMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "last_msg");
                    // The list is sized to the row count up front, so it does not grow while rows
                    // are added.
                    final List<IMSession> _result = new ArrayList<IMSession>(_cursor.getCount());
                    // The cursor starts before the first row, so moveToNext visits each row once;
                    // an empty table returns an empty list, never null.
                    while(_cursor.moveToNext()) {
                        final IMSession _item;
                        _item = new IMSession();
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final int _tmpType;
                        _tmpType = _cursor.getInt(_cursorIndexOfType);
                        _item.setType(_tmpType);
                        final int _tmpRelationId;
                        _tmpRelationId = _cursor.getInt(_cursorIndexOfRelationId);
                        _item.setRelationId(_tmpRelationId);
                        final String _tmpRelationName;
                        _tmpRelationName = _cursor.getString(_cursorIndexOfRelationName);
                        _item.setRelationName(_tmpRelationName);
                        final String _tmpRelationAvatar;
                        _tmpRelationAvatar = _cursor.getString(_cursorIndexOfRelationAvatar);
                        _item.setRelationAvatar(_tmpRelationAvatar);
                        final int _tmpMsgNum;
                        _tmpMsgNum = _cursor.getInt(_cursorIndexOfMsgNum);
                        _item.setMsgNum(_tmpMsgNum);
                        final int _tmpStartTime;
                        _tmpStartTime = _cursor.getInt(_cursorIndexOfStartTime);
                        _item.setStartTime(_tmpStartTime);
                        final int _tmpEndTime;
                        _tmpEndTime = _cursor.getInt(_cursorIndexOfEndTime);
                        _item.setEndTime(_tmpEndTime);
                        final String _tmpLastMsg;
                        _tmpLastMsg = _cursor.getString(_cursorIndexOfLastMsg);
                        _item.setLastMsg(_tmpLastMsg);
                        // Items are appended in cursor order, so the list keeps the end_time order
                        // of the query.
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * LiveData of all sessions, newest end_time first; an empty table gives an empty list rather
     * than null.
     */
    @Override
    public LiveData<List<IMSession>> getAllSessionByLiveData() {
        // Same SQL text as the RxJava list form, so both streams list sessions in the same order.
        final String _sql = "SELECT * FROM im_session ORDER BY end_time DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The query runs again whenever im_session changes. The statement is reused by every
        // run, so it is released only when the Callable is collected.
        return __db.getInvalidationTracker().createLiveData(new String[] {"im_session"}, false, new Callable<List<IMSession>>() {
            @Override
            public List<IMSession> call() throws Exception {
                // As with getSessionByLiveData, the read happens when the LiveData computes, not
                // when this method is called.
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfRelationId = CursorUtil.getColumnIndexOrThrow(_cursor, "relation_id");
                    final int _cursorIndexOfRelationName = CursorUtil.getColumnIndexOrThrow(_cursor, "relation_name");
                    final int _cursorIndexOfRelationAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "relation_avatar");
                    final int _cursorIndexOfMsgNum = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_num");
                    final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
                    final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
                    final int _cursorIndexOfLastMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "last_msg");
                    // Built anew on each run, so observers receive a distinct list each time.
                    final List<IMSession> _result = new ArrayList<IMSession>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final IMSession _item;
                        _item = new IMSession();
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final int _tmpType;
                        _tmpType = _cursor.getInt(_cursorIndexOfType);
                        _item.setType(_tmpType);
                        final int _tmpRelationId;
                        _tmpRelationId = _cursor.getInt(_cursorIndexOfRelationId);
                        _item.setRelationId(_tmpRelationId);
                        final String _tmpRelationName;
                        _tmpRelationName = _cursor.getString(_cursorIndexOfRelationName);
                        _item.setRelationName(_tmpRelationName);
                        final String _tmpRelationAvatar;
                        _tmpRelationAvatar = _cursor.getString(_cursorIndexOfRelationAvatar);
                        _item.setRelationAvatar(_tmpRelationAvatar);
                        final int _tmpMsgNum;
                        _tmpMsgNum = _cursor.getInt(_cursorIndexOfMsgNum);
                        _item.setMsgNum(_tmpMsgNum);
                        final int _tmpStartTime;
                        _tmpStartTime = _cursor.getInt(_cursorIndexOfStartTime);
                        _item.setStartTime(_tmpStartTime);
                        final int _tmpEndTime;
                        _tmpEndTime = _cursor.getInt(_cursorIndexOfEndTime);
                        _item.setEndTime(_tmpEndTime);
                        final String _tmpLastMsg;
                        _tmpLastMsg = _cursor.getString(_cursorIndexOfLastMsg);
                        _item.setLastMsg(_tmpLastMsg);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Blocking, one-shot read of all sessions, newest message first. An empty table gives an empty
     * list.
     */
    @Override
    public List<IMSession> getAllSession() {
        // One-shot copy of the same ordered query that feeds the two streaming list forms.
        final String _sql = "SELECT * FROM im_session ORDER BY end_time DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // Runs on the calling thread right after the check, with nothing bound because the query
        // has no placeholders.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfRelationId = CursorUtil.getColumnIndexOrThrow(_cursor, "relation_id");
            final int _cursorIndexOfRelationName = CursorUtil.getColumnIndexOrThrow(_cursor, "relation_name");
            final int _cursorIndexOfRelationAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "relation_avatar");
            final int _cursorIndexOfMsgNum = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_num");
            final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
            final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
            final int _cursorIndexOfLastMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "last_msg");
            final List<IMSession> _result = new ArrayList<IMSession>(_cursor.getCount());
            // Each pass creates a new IMSession and copies all nine columns into it; no object is
            // shared between rows.
            while(_cursor.moveToNext()) {
                final IMSession _item;
                _item = new IMSession();
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                _item.setId(_tmpId);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                _item.setType(_tmpType);
                final int _tmpRelationId;
                _tmpRelationId = _cursor.getInt(_cursorIndexOfRelationId);
                _item.setRelationId(_tmpRelationId);
                final String _tmpRelationName;
                _tmpRelationName = _cursor.getString(_cursorIndexOfRelationName);
                _item.setRelationName(_tmpRelationName);
                final String _tmpRelationAvatar;
                _tmpRelationAvatar = _cursor.getString(_cursorIndexOfRelationAvatar);
                _item.setRelationAvatar(_tmpRelationAvatar);
                final int _tmpMsgNum;
                _tmpMsgNum = _cursor.getInt(_cursorIndexOfMsgNum);
                _item.setMsgNum(_tmpMsgNum);
                final int _tmpStartTime;
                _tmpStartTime = _cursor.getInt(_cursorIndexOfStartTime);
                _item.setStartTime(_tmpStartTime);
                final int _tmpEndTime;
                _tmpEndTime = _cursor.getInt(_cursorIndexOfEndTime);
                _item.setEndTime(_tmpEndTime);
                final String _tmpLastMsg;
                _tmpLastMsg = _cursor.getString(_cursorIndexOfLastMsg);
                _item.setLastMsg(_tmpLastMsg);
                _result.add(_item);
            }
            // The returned list is detached from the database; later changes to im_session do not
            // reach it.
            return _result;
        } finally {
            // Cursor first, then statement, on every path out of the method.
            _cursor.close();
            _statement.release();
        }
    }
}
