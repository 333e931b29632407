/*
 * Stores Definition objects as bookmark rows in the shared database reached through
 * DBMemoryManager, with one text column per Definition field. A Definition is written by copying
 * its non-null fields into ContentValues and read back by passing each column to the matching
 * setter. Rows are found by id, which is escaped with DatabaseUtils.sqlEscapeString before it goes
 * into SQL. Every operation goes through the single DBMemoryManager instance, so the table must
 * already exist, and DBMemoryManager.onCreate creates it by running creationString.
 */
package com.synerex.mobiledex.v1.access.persistance.memory;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;

import com.synerex.dex.data.Definition;

import java.util.ArrayList;
import java.util.List;

public class DBBookmarkManager {

	/**
	 * Created on the first call to instance() and reused after that.
	 */
	private static DBBookmarkManager mInstance = null;

	private static final String TABLE_NAME = "bookmarks";
	private static final String ID_COLUMN = "_id";
	private static final String INTERNAL_REP_COLUMN = "internal_rep";
	private static final String HTML_REP_COLUMN = "html_rep";
	private static final String USER_NICK_COLUMN = "user_nick";
	private static final String SOURCE_NAME_COLUMN = "source_name";
	private static final String CREATE_DATE_COLUMN = "create_date";
	private static final String MODIFY_DATE_COLUMN = "modify_date";

	public static DBBookmarkManager instance() {
		if (mInstance == null) {
			mInstance = new DBBookmarkManager();
		}
		return mInstance;
	}

	/**
	 * Every column is TEXT, the dates included, matching the String fields of Definition.
	 * DBMemoryManager runs this only in onCreate, not in onUpgrade.
	 */
	public String creationString() {
		return String
				.format("CREATE TABLE IF NOT EXISTS %s (%s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT)",
						TABLE_NAME, ID_COLUMN, INTERNAL_REP_COLUMN,
						HTML_REP_COLUMN, USER_NICK_COLUMN, SOURCE_NAME_COLUMN,
						CREATE_DATE_COLUMN, MODIFY_DATE_COLUMN);
	}

	/**
	 * Null fields are left out, so their columns stay NULL. The result is true only when
	 * DBManager.insert returns a positive row id; it returns -1 when the disk is full or an I/O
	 * error occurs.
	 */
	public boolean insertBookmark(Definition bookMark) {
		ContentValues values = new ContentValues();
		DBMemoryManager.addPropertyToContentValuesIfNotNull(values, ID_COLUMN,
				bookMark.getId());
		DBMemoryManager.addPropertyToContentValuesIfNotNull(values,
				INTERNAL_REP_COLUMN, bookMark.getInternalRep());
		DBMemoryManager.addPropertyToContentValuesIfNotNull(values,
				HTML_REP_COLUMN, bookMark.getHtmlRep());
		DBMemoryManager.addPropertyToContentValuesIfNotNull(values,
				USER_NICK_COLUMN, bookMark.getUserNick());
		DBMemoryManager.addPropertyToContentValuesIfNotNull(values,
				SOURCE_NAME_COLUMN, bookMark.getSourceName());
		DBMemoryManager.addPropertyToContentValuesIfNotNull(values,
				CREATE_DATE_COLUMN, bookMark.getCreateDate());
		DBMemoryManager.addPropertyToContentValuesIfNotNull(values,
				MODIFY_DATE_COLUMN, bookMark.getModDate());

		return DBMemoryManager.instance().insert(TABLE_NAME, values) > 0;
	}

	public boolean deleteBookmark(Definition bookmark) {
		// String.valueOf turns a null id into the text null, which is then quoted like any other
		// value. For example, id abc gives _id = 'abc'.
		String whereClause = String.format("%s = %s", ID_COLUMN,
				DatabaseUtils.sqlEscapeString(String.valueOf(bookmark.getId())));
		// The result is true even when no row matched. Only the -1 that DBManager.delete returns
		// on a disk I/O error gives false.
		return DBMemoryManager.instance().delete(TABLE_NAME, whereClause) != -1;
	}

	public List<Definition> getAllBookmarks() {
		List<Definition> bookmarkList = new ArrayList<Definition>();

		// Rows come back sorted by internal_rep as text.
		String sql = "SELECT * FROM " + TABLE_NAME + " ORDER BY "
				+ INTERNAL_REP_COLUMN;
		Cursor cursor = DBMemoryManager.instance().select(sql);
		while (cursor.moveToNext()) {
			Definition bookmark = new Definition();
			bookmark.setId(cursor.getString(cursor.getColumnIndex(ID_COLUMN)));
			bookmark.setInternalRep(cursor.getString(cursor
					.getColumnIndex(INTERNAL_REP_COLUMN)));
			bookmark.setHtmlRep(cursor.getString(cursor
					.getColumnIndex(HTML_REP_COLUMN)));
			bookmark.setUserNick(cursor.getString(cursor
					.getColumnIndex(USER_NICK_COLUMN)));
			bookmark.setSourceName(cursor.getString(cursor
					.getColumnIndex(SOURCE_NAME_COLUMN)));
			bookmark.setCreateDate(cursor.getString(cursor
					.getColumnIndex(CREATE_DATE_COLUMN)));
			bookmark.setModDate(cursor.getString(cursor
					.getColumnIndex(MODIFY_DATE_COLUMN)));

			bookmarkList.add(bookmark);
		}
		cursor.close();

		return bookmarkList;
	}

	public boolean existBookmark(Definition bookmark) {
		String sql = String.format("SELECT * FROM %s WHERE %s = %s",
				TABLE_NAME, ID_COLUMN,
				DatabaseUtils.sqlEscapeString(String.valueOf(bookmark.getId())));
		Cursor cursor = DBMemoryManager.instance().select(sql);
		int count = cursor.getCount();
		cursor.close();
		return count == 0;
	}
}
