package com.synerex.mobiledex.v1.access.persistance.memory;

import android.database.sqlite.SQLiteDatabase;

import com.synerex.mobiledex.v1.access.persistance.DBManager;

/**
 * This class is a specialization of the DBManager Class to get access to the
 * Data Base located in internal memory.
 */
public class DBMemoryManager extends DBManager {

	/**
	 * Created eagerly when the class loads, which opens the database at once, so the application
	 * context must already be available.
	 */
	private static DBMemoryManager mInstance = new DBMemoryManager();

	private DBMemoryManager() {
	}

	public static DBMemoryManager instance() {
		return mInstance;
	}

	@Override
	protected void initialize() {
		this.mDatabase = getWritableDatabase();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Runs only when the database file is new, and creates all three tables.
		db.execSQL(DBBookmarkManager.instance().creationString());
		db.execSQL(DBWordOfTheDayManager.instance().creationString());
		db.execSQL(DBWordsHistoryManager.instance().creationString());
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// The creation strings use IF NOT EXISTS, so an upgrade adds missing tables and keeps
		// existing ones and their rows.
		db.execSQL(DBWordOfTheDayManager.instance().creationString());
		db.execSQL(DBWordsHistoryManager.instance().creationString());
	}
}
