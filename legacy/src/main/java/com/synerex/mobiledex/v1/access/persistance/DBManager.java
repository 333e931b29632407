package com.synerex.mobiledex.v1.access.persistance;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDiskIOException;
import android.database.sqlite.SQLiteFullException;
import android.database.sqlite.SQLiteOpenHelper;

import com.synerex.mobiledex.v1.application.DexMobileApplication;

/**
 * This class is the base DB class to get access to the Data Base.
 */
public abstract class DBManager extends SQLiteOpenHelper {

	private final static int DATABASE_VERSION = 2;

	private final static String DATABASE_NAME = "dex_mobile.db";

	protected SQLiteDatabase mDatabase;

	/**
	 * The superclass constructor calls initialize(), so it runs before subclass field
	 * initializers. Subclasses must set mDatabase there.
	 */
	protected DBManager() {
		super(DexMobileApplication.getContext(), DATABASE_NAME, null,
				DATABASE_VERSION);
		initialize();
	}

	protected abstract void initialize();

	/**
	 * This method allows to execute an insert operation in DB.
	 */
	public long insert(String table, ContentValues values) {
		// Returns 0 when values is null, the row id on success, and -1 when the insert fails or
		// the disk is full or failing.
		long res = -1;

		if (values == null) {
			res = 0;
		} else {
			try {
				res = mDatabase.insert(table, null, values);

			} catch (SQLiteFullException e) {
				e.printStackTrace();
			} catch (SQLiteDiskIOException e) {
				e.printStackTrace();
			}
		}
		return res;
	}

	/**
	 * This method allows to execute an update operation in DB.
	 */
	public int update(String table, ContentValues values, String whereClause) {
		// Stays -1 when the disk is full or failing. Otherwise it is the number of rows changed,
		// which may be 0.
		int rows = -1;
		try {
			rows = mDatabase.update(table, values, whereClause, null);
		} catch (SQLiteFullException e) {
			e.printStackTrace();
		} catch (SQLiteDiskIOException e) {
			e.printStackTrace();
		}
		return rows;
	}

	/**
	 * This method allows to execute an delete operation in DB.
	 */
	public int delete(String table, String whereClause) {
		// Only disk I/O errors are caught here, and -1 then signals failure.
		int rows;
		try {
			rows = mDatabase.delete(table, whereClause, null);
		} catch (SQLiteDiskIOException e) {
			e.printStackTrace();
			rows = -1;
		}
		return rows;
	}

	/**
	 * This method allows to execute an select operation in DB.
	 * 
	 * @param sql
	 *            The operation sql to be executed.
	 */
	public Cursor select(String sql) {
		// The caller owns the returned cursor and must close it.
		return mDatabase.rawQuery(sql, null);
	}

	/**
	 * A null value leaves the column out: on insert it takes its default, and on update it stays
	 * unchanged.
	 */
	public static void addPropertyToContentValuesIfNotNull(
			ContentValues values, String property, String value) {
		if (value != null) {
			values.put(property, value);
		}
	}

	public static void addPropertyToContentValuesIfNotNull(
			ContentValues values, String property, Integer value) {
		if (value != null) {
			values.put(property, value);
		}
	}

	public static void addPropertyToContentValuesIfNotNull(
			ContentValues values, String property, Double value) {
		if (value != null) {
			values.put(property, value);
		}
	}

	public static void addPropertyToContentValuesIfNotNull(
			ContentValues values, String property, Long value) {
		if (value != null) {
			values.put(property, value);
		}
	}
}
