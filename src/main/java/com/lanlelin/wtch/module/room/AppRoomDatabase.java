/*
 * Room database for stored users and IM sessions, reached through one lazily built shared instance
 * that hands out the two DAOs.
 */
package com.lanlelin.wtch.module.room;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class AppRoomDatabase extends RoomDatabase {
    public abstract UserDao userDao();

    public abstract IMSessionDao imSessionDao();

    static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
        }
    };

    private static volatile AppRoomDatabase sInstance = null;

    /**
     * Double-checked locking on the volatile field builds the database once. The application
     * context keeps the singleton from holding an Activity. Without a migration path, Room drops
     * and recreates the tables, losing stored rows.
     */
    public static AppRoomDatabase getInstance(Context context) {
        if (null == sInstance) {
            synchronized (AppRoomDatabase.class) {
                if (null == sInstance) {
                    sInstance = Room.databaseBuilder(context.getApplicationContext(),
                            AppRoomDatabase.class, "durmhero.db")
                            .fallbackToDestructiveMigration().build();
                }
            }
        }
        return sInstance;
    }
}
