/*
 * Records searched words in a single-column table of the shared database. Writing through
 * updateWordsHistory adds a word only when no row already holds it.
 */
package com.synerex.mobiledex.v1.access.persistance.memory;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;

import com.synerex.mobiledex.v1.access.persistance.DBManager;

import java.util.ArrayList;
import java.util.List;

public class DBWordsHistoryManager {

	private static DBWordsHistoryManager mInstance = null;

	private static final String TABLE_NAME = "wordsHistory";
	private static final String WORD = "word";

	private DBWordsHistoryManager() {

	}

	public static DBWordsHistoryManager instance() {
		if (mInstance == null) {
			mInstance = new DBWordsHistoryManager();
		}
		return mInstance;
	}

	public String creationString() {
		return String.format("CREATE TABLE IF NOT EXISTS %s (%s TEXT)",
				TABLE_NAME, WORD);
	}

	public boolean insertWordsHistory(String word) {
		ContentValues values = new ContentValues();
		DBManager.addPropertyToContentValuesIfNotNull(values, WORD, word);

		return DBMemoryManager.instance().insert(TABLE_NAME, values) > 0;
	}

	public boolean updateWordsHistory(String word) {
		ContentValues values = new ContentValues();
		DBManager.addPropertyToContentValuesIfNotNull(values, WORD, word);

		// The word is quoted with sqlEscapeString, e.g. it's becomes word ='it''s'. The update
		// writes the same value back, so it only serves to count the matching rows.
		String whereClause = WORD + " ="
				+ DatabaseUtils.sqlEscapeString(String.valueOf(word));

		int rows = DBMemoryManager.instance()
				.update(TABLE_NAME, values, whereClause);

		// Zero matches means the word is not stored yet, so it is inserted.
		if (rows == 0) {
			return insertWordsHistory(word);
		}
		return rows != -1;

	}

	public List<String> getAllWordsHistory() {
		List<String> wordsHistoryList = new ArrayList<String>();

		// There is no ORDER BY, so SQLite decides the order of the returned words.
		String sql = "SELECT * FROM " + TABLE_NAME;

		Cursor cursor = DBMemoryManager.instance().select(sql);
		while (cursor.moveToNext()) {
			String word = cursor.getString(cursor.getColumnIndex(WORD));
			wordsHistoryList.add(word);
		}
		cursor.close();

		return wordsHistoryList;
	}

}
