/*
 * Wraps a Context so that SQLite databases opened through it are stored in a database folder under
 * the external storage root rather than the app's private directory. getDatabasePath resolves the
 * file, and both openOrCreateDatabase overrides open whatever path it returns. Any database opened
 * by name through this context therefore lands on external storage when that path can be made, and
 * in the default location otherwise.
 */
package com.telnelix.videomergedemo.dao;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.IOException;

public class DatabaseContext extends ContextWrapper {

    public DatabaseContext(Context base) {
        super(base);
    }

    /**
     * 重载获取SD卡上的数据库路径
     */
    @Override
    public File getDatabasePath(String name) {
        // Returns <external storage>/database/<name>, created empty if absent. When storage is not
        // mounted or the file cannot be created, the app-private path is returned instead.
        String databaseStr = Environment.getExternalStorageState();
        File resultFile = null;
        if (Environment.MEDIA_MOUNTED.equals(databaseStr)) {
            // Every database name shares this one folder under the storage root.
            String dbPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/database";
            String dbFile = dbPath + "/" + name;
            File file = new File(dbPath);

            if (!file.exists()) {
                // If mkdirs cannot make the folder, createNewFile below throws, the exception is
                // caught, and the private path is used.
                file.mkdirs();
            }

            boolean isFileCreateSuccess = false;

            File dbPathFile = new File(dbFile);
            if (!dbPathFile.exists()) {
                try {
                    isFileCreateSuccess = dbPathFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                // An existing file counts as success, so a database made earlier is reopened
                // rather than replaced.
                isFileCreateSuccess = true;
            }

            if (isFileCreateSuccess) {
                resultFile = dbPathFile;
            }
        } else {
            Log.e("SD卡管理：", "SD卡不存在，请加载SD卡");
        }

        return resultFile != null ? resultFile : super.getDatabasePath(name);
    }


    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory) {
        // Only the name is used here: mode and factory are not forwarded, and the database opens
        // at whatever path getDatabasePath returns.
        return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name), null);
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory,
                                               DatabaseErrorHandler errorHandler) {
        // Same as the overload above; the error handler is not forwarded either.
        return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name), null);
    }

}
