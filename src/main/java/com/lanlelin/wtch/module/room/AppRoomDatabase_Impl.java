/*
 * Concrete Room database behind AppRoomDatabase at schema version 5, holding user_table and
 * im_session. createOpenHelper wires a RoomOpenHelper delegate that creates, drops and checks both
 * tables and records an identity string in room_master_table. The invalidation tracker watches
 * both tables so observable queries re-run after writes, and clearAllTables empties them. The two
 * DAO getters create their implementations lazily, once per database instance.
 */
package com.lanlelin.wtch.module.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppRoomDatabase_Impl extends AppRoomDatabase {

    // Filled on first request by the DAO getters; volatile so a DAO built under the lock is
    // visible to threads that read it without locking.
    private volatile UserDao _userDao;
    private volatile IMSessionDao _iMSessionDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // 5 is the schema version compared with the one stored in the file; the two trailing
        // strings are identity values RoomOpenHelper checks against room_master_table.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // The NOT NULL flags and primary key here must agree with the user_table layout
                // built in validateMigration, or opening after a migration fails.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `user_table` (`id` INTEGER, `cid` TEXT, `head_image_url` TEXT, `nick_name` TEXT, `mobile` TEXT, `auth_flag` TEXT, `person_type` INTEGER, `points` INTEGER, `totalPoints` INTEGER, `total_money` REAL, `left_money` REAL, `user_login_time` INTEGER NOT NULL, `token` TEXT NOT NULL, `token_expire_time` INTEGER NOT NULL, `refresh_token` TEXT NOT NULL, `refresh_tokenExpire_time` INTEGER NOT NULL, `audio_number` TEXT, `introduce` TEXT, `location` TEXT, `birthDay` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `im_session` (`id` TEXT NOT NULL, `type` INTEGER NOT NULL, `relation_id` INTEGER NOT NULL, `relation_name` TEXT, `relation_avatar` TEXT, `msg_num` INTEGER NOT NULL, `start_time` INTEGER NOT NULL, `end_time` INTEGER NOT NULL, `last_msg` TEXT, PRIMARY KEY(`id`))");
                // The master table keeps a single row with id 42, so INSERT OR REPLACE overwrites
                // it rather than adding rows.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a69f58d28920704de2c98965c13946ce')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Used when Room falls back to a destructive rebuild; only the two app tables are
                // dropped, and createAllTables then recreates them.
                _db.execSQL("DROP TABLE IF EXISTS `user_table`");
                _db.execSQL("DROP TABLE IF EXISTS `im_session`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                // mCallbacks is null when no callbacks were added to the builder, so the loop is
                // guarded.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase is set before the invalidation tracker is initialised on this
                // connection, and user callbacks run last so they see a ready database.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes full-text-search sync triggers before a migration runs.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            protected void validateMigration(SupportSQLiteDatabase _db) {
                // Runs after a migration: builds the expected layout of each table and compares it
                // with what TableInfo.read finds, so a wrong column type, nullability or key fails
                // at open time instead of at query time.
                final HashMap<String, TableInfo.Column> _columnsUserTable = new HashMap<String, TableInfo.Column>(20);
                // Arguments are name, SQL type, NOT NULL and position in the primary key, where 0
                // means not part of the key.
                _columnsUserTable.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
                _columnsUserTable.put("cid", new TableInfo.Column("cid", "TEXT", false, 0));
                _columnsUserTable.put("head_image_url", new TableInfo.Column("head_image_url", "TEXT", false, 0));
                _columnsUserTable.put("nick_name", new TableInfo.Column("nick_name", "TEXT", false, 0));
                _columnsUserTable.put("mobile", new TableInfo.Column("mobile", "TEXT", false, 0));
                _columnsUserTable.put("auth_flag", new TableInfo.Column("auth_flag", "TEXT", false, 0));
                _columnsUserTable.put("person_type", new TableInfo.Column("person_type", "INTEGER", false, 0));
                _columnsUserTable.put("points", new TableInfo.Column("points", "INTEGER", false, 0));
                _columnsUserTable.put("totalPoints", new TableInfo.Column("totalPoints", "INTEGER", false, 0));
                _columnsUserTable.put("total_money", new TableInfo.Column("total_money", "REAL", false, 0));
                _columnsUserTable.put("left_money", new TableInfo.Column("left_money", "REAL", false, 0));
                // user_login_time, the token fields and birthDay are NOT NULL as in
                // createAllTables; the remaining user columns may be null.
                _columnsUserTable.put("user_login_time", new TableInfo.Column("user_login_time", "INTEGER", true, 0));
                _columnsUserTable.put("token", new TableInfo.Column("token", "TEXT", true, 0));
                _columnsUserTable.put("token_expire_time", new TableInfo.Column("token_expire_time", "INTEGER", true, 0));
                _columnsUserTable.put("refresh_token", new TableInfo.Column("refresh_token", "TEXT", true, 0));
                _columnsUserTable.put("refresh_tokenExpire_time", new TableInfo.Column("refresh_tokenExpire_time", "INTEGER", true, 0));
                _columnsUserTable.put("audio_number", new TableInfo.Column("audio_number", "TEXT", false, 0));
                _columnsUserTable.put("introduce", new TableInfo.Column("introduce", "TEXT", false, 0));
                _columnsUserTable.put("location", new TableInfo.Column("location", "TEXT", false, 0));
                _columnsUserTable.put("birthDay", new TableInfo.Column("birthDay", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysUserTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesUserTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoUserTable = new TableInfo("user_table", _columnsUserTable, _foreignKeysUserTable, _indicesUserTable);
                final TableInfo _existingUserTable = TableInfo.read(_db, "user_table");
                // TableInfo equality covers columns, foreign keys and indices; a mismatch aborts
                // opening with both layouts in the message.
                if (!_infoUserTable.equals(_existingUserTable)) {
                    throw new IllegalStateException("Migration didn't properly handle user_table(com.lanlelin.wtch.module.room.User).\n"
                            + " Expected:\n" + _infoUserTable + "\n"
                            + " Found:\n" + _existingUserTable);
                }
                // im_session is checked after user_table, so a user_table mismatch is the one
                // reported when both are wrong.
                final HashMap<String, TableInfo.Column> _columnsImSession = new HashMap<String, TableInfo.Column>(9);
                _columnsImSession.put("id", new TableInfo.Column("id", "TEXT", true, 1));
                _columnsImSession.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
                _columnsImSession.put("relation_id", new TableInfo.Column("relation_id", "INTEGER", true, 0));
                _columnsImSession.put("relation_name", new TableInfo.Column("relation_name", "TEXT", false, 0));
                _columnsImSession.put("relation_avatar", new TableInfo.Column("relation_avatar", "TEXT", false, 0));
                _columnsImSession.put("msg_num", new TableInfo.Column("msg_num", "INTEGER", true, 0));
                _columnsImSession.put("start_time", new TableInfo.Column("start_time", "INTEGER", true, 0));
                _columnsImSession.put("end_time", new TableInfo.Column("end_time", "INTEGER", true, 0));
                _columnsImSession.put("last_msg", new TableInfo.Column("last_msg", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysImSession = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesImSession = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoImSession = new TableInfo("im_session", _columnsImSession, _foreignKeysImSession, _indicesImSession);
                final TableInfo _existingImSession = TableInfo.read(_db, "im_session");
                if (!_infoImSession.equals(_existingImSession)) {
                    throw new IllegalStateException("Migration didn't properly handle im_session(com.lanlelin.wtch.module.room.IMSession).\n"
                            + " Expected:\n" + _infoImSession + "\n"
                            + " Found:\n" + _existingImSession);
                }
            }
        }, "a69f58d28920704de2c98965c13946ce", "c73f54067aca492a6856cd76f2fa4d67");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views exist, so both maps are empty and only the two real tables are
        // tracked.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user_table","im_session");
    }

    @Override
    public void clearAllTables() {
        // Deleting and vacuuming is disk work, so this throws if called on the main thread.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both DELETEs share one transaction, so either both tables are emptied or neither is.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `user_table`");
            _db.execSQL("DELETE FROM `im_session`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Checkpointing the write-ahead log after the transaction moves the deletions into the
            // main file before VACUUM shrinks it.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer
            // transaction is still open on this connection.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public UserDao userDao() {
        // Unlocked fast path; the second null check inside the lock stops two threads from
        // creating separate DAO instances.
        if (_userDao != null) {
            return _userDao;
        } else {
            synchronized(this) {
                if(_userDao == null) {
                    _userDao = new UserDao_Impl(this);
                }
                return _userDao;
            }
        }
    }

    @Override
    public IMSessionDao imSessionDao() {
        if (_iMSessionDao != null) {
            return _iMSessionDao;
        } else {
            synchronized(this) {
                if(_iMSessionDao == null) {
                    _iMSessionDao = new IMSessionDao_Impl(this);
                }
                return _iMSessionDao;
            }
        }
    }
}
