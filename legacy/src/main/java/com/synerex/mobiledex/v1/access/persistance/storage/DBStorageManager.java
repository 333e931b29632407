/*
 * Singleton that gives the shared DBManager machinery a read-only SQLite handle on the offline
 * database file whose path DownloadDbManager reports; DBDefinitionManager runs its definition
 * queries through this instance's select.
 */
package com.synerex.mobiledex.v1.access.persistance.storage;

import android.database.sqlite.SQLiteDatabase;

import com.synerex.mobiledex.v1.access.persistance.DBManager;
import com.synerex.mobiledex.v1.business.offline.DownloadDbManager;

public class DBStorageManager extends DBManager {
    private static DBStorageManager mInstance;

    public static DBStorageManager instance() {
        if (mInstance == null) {
            mInstance = new DBStorageManager();
        }

        return mInstance;
    }

    private DBStorageManager() {

    }

    @Override
    protected void initialize() {
        // The file is opened read-only, and the schema callbacks below are left empty, so nothing
        // here creates or migrates tables.
        mDatabase = SQLiteDatabase.openDatabase(DownloadDbManager.getInstance().getOfflineDatabaseFile().getAbsolutePath(), null,
                SQLiteDatabase.OPEN_READONLY);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
