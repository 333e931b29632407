/*
 * Keeps words of the day in the shared database, looked up by their date column. Updating finds a
 * row by date and falls back to an insert when none matches, so each date keeps a single row as
 * long as every write goes through updateWordOfTheDay. Reads return rows newest first, and
 * getLastWordOfTheDay picks the entry with the largest date from that list.
 */
package com.synerex.mobiledex.v1.access.persistance.memory;

import android.content.ContentValues;
import android.database.Cursor;

import com.synerex.dex.data.WordOfTheDay;
import com.synerex.mobiledex.v1.access.persistance.DBManager;

import java.util.ArrayList;
import java.util.List;

public class DBWordOfTheDayManager {

	private static DBWordOfTheDayManager mInstance = null;

	private static final String TABLE_NAME = "wordOfTheDay";
	private static final String WORD = "word";
	private static final String DESCRIPTION = "description";
	private static final String DATE = "date";

	private DBWordOfTheDayManager() {

	}

	public static DBWordOfTheDayManager instance() {
		if (mInstance == null) {
			mInstance = new DBWordOfTheDayManager();
		}
		return mInstance;
	}

	/**
	 * The date column is INTEGER, unlike the text columns, so ORDER BY date sorts numerically.
	 */
	public String creationString() {
		return String.format(
				"CREATE TABLE IF NOT EXISTS %s (%s TEXT, %s TEXT, %s INTEGER)",
				TABLE_NAME, WORD, DESCRIPTION, DATE);
	}

	public boolean insertWordOfTheDay(WordOfTheDay wordOfTheDay) {
		ContentValues values = new ContentValues();
		DBManager.addPropertyToContentValuesIfNotNull(values, WORD,
				wordOfTheDay.getWord());
		DBManager.addPropertyToContentValuesIfNotNull(values, DESCRIPTION,
				wordOfTheDay.getDescription());
		DBManager.addPropertyToContentValuesIfNotNull(values, DATE,
				wordOfTheDay.getDate());

		return DBMemoryManager.instance().insert(TABLE_NAME, values) > 0;
	}

	public boolean updateWordOfTheDay(WordOfTheDay wordOfTheDay) {
		ContentValues values = new ContentValues();

		DBManager.addPropertyToContentValuesIfNotNull(values, WORD,
				wordOfTheDay.getWord());
		DBManager.addPropertyToContentValuesIfNotNull(values, DESCRIPTION,
				wordOfTheDay.getDescription());

		// The date is appended unquoted, so a value of 42 gives date =42. Only word and
		// description are rewritten; the date itself stays.
		String whereClause = DATE + " =" + wordOfTheDay.getDate();

		int rows = DBMemoryManager.instance()
				.update(TABLE_NAME, values, whereClause);

		// No matching row means this date is new, so it is inserted. A result of -1 signals a full
		// disk or an I/O error from DBManager.update and yields false.
		if (rows == 0) {
			return insertWordOfTheDay(wordOfTheDay);
		}
		return rows != -1;

	}

	public void updateWordOfTheDayList(List<WordOfTheDay> wordOfTheDayList) {
		for (WordOfTheDay word : wordOfTheDayList) {
			updateWordOfTheDay(word);
		}
	}

	public List<WordOfTheDay> getAllWordOfTheDay() {
		List<WordOfTheDay> wordOfTheDayList = new ArrayList<WordOfTheDay>();

		String sql = "SELECT * FROM " + TABLE_NAME + " ORDER BY " + DATE
				+ " DESC";

		Cursor cursor = DBMemoryManager.instance().select(sql);
		while (cursor.moveToNext()) {
			WordOfTheDay wordOfTheDay = new WordOfTheDay();
			wordOfTheDay.setWord(cursor.getString(cursor.getColumnIndex(WORD)));
			wordOfTheDay.setDescription(cursor.getString(cursor
					.getColumnIndex(DESCRIPTION)));
			wordOfTheDay.setDate(cursor.getLong(cursor.getColumnIndex(DATE)));
			wordOfTheDayList.add(wordOfTheDay);
		}
		cursor.close();

		return wordOfTheDayList;
	}

	/**
	 * Returns null on an empty table. With dates 5, 9 and 9, the first 9 met is kept, since only a
	 * strictly larger date replaces the current pick.
	 */
	public WordOfTheDay getLastWordOfTheDay() {
		WordOfTheDay wordOfTheDay = null;
		List<WordOfTheDay> wordOfTheDayList = this.getAllWordOfTheDay();

		for (WordOfTheDay word : wordOfTheDayList) {
			if (wordOfTheDay == null) {
				wordOfTheDay = word;
			} else if (word.getDate() > wordOfTheDay.getDate()) {
				wordOfTheDay = word;
			}
		}
		return wordOfTheDay;
	}

}
