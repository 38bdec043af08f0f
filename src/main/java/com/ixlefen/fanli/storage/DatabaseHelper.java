/*
 * Gives the app one lazily created SQLiteOpenHelper for its database file. It creates the search
 * history table on first open and rebuilds it when the version changes.
 */
package com.ixlefen.fanli.storage;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ixlefen.base.AppContext;

public class DatabaseHelper extends SQLiteOpenHelper {

    private final static String DB_NAME = "fanlibang.db";
    private final static int DB_VERSION = 1;

    private static volatile DatabaseHelper mDbManager = null;

    /**
     * The unlocked null test skips the lock once the helper exists, and initInstance checks again
     * under the lock, so concurrent first calls build one helper.
     */
    public static DatabaseHelper getInstance() {
        if(mDbManager == null) {
            initInstance();
        }
        return mDbManager;
    }

    private synchronized static void initInstance() {
        if(mDbManager == null) {
            mDbManager = new DatabaseHelper();
        }
    }

    private DatabaseHelper() {
        super(AppContext.getInstance(), DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(SearchHistoryDao.TAB_CREATE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade discards all stored search history before onCreate makes the empty table
        // again.
        db.execSQL("drop table " + SearchHistoryDao.TAB_NAME);
        onCreate(db);
    }

}
