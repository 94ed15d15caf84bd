/*
 * Stores per-package theme settings (text color, hint color, font style) in the ThemeData table
 * and reads them back by package name. open() must run first: it builds a ThemeDatabaseHelper,
 * whose constructor creates the database file and table when absent, and keeps a writable handle
 * in the database field. The insert methods, getPackName, isColumnExists and the appentry methods
 * use that field. The lookup and delete methods instead ask the helper for a fresh handle on each
 * call. deleteTable removes the database directory and recreateDb builds it again through a new
 * helper.
 */
package com.gardevex.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.gardevex.staticdata.PathData;

public class ThemeDBAdapter {

	private ThemeDatabaseHelper themeDatabaseHelper;
	public static final String KEY_ID = "id";
	public static final String KEY_NAME = "pkg_name";
	public static final String KEY_FONT_STYLE = "font_style";
	public static final String KEY_TEXT_COLOR = "text_color";
	public static final String KEY_HINT_COLOR = "hint_color";
	public static final String TABLE_CONTACTS = "ThemeData";
	private SQLiteDatabase database;

	/**
	 * Stores font_style exactly as given, without the FONT_DEF_PATH prefix that addtheme adds. The
	 * color columns of the new row stay null.
	 */
	public void addfontStyle(String pkgname, String font_style) {

		ContentValues cv = new ContentValues();
		cv.put(KEY_NAME, pkgname);
		cv.put(KEY_FONT_STYLE, font_style);
		database.insert(TABLE_CONTACTS, null, cv);

	}

	/**
	 * Each call inserts a new row even if pkgname already has one; the getters then read whichever
	 * matching row the query returns first.
	 */
	public void addtheme(String pkgname, String text_color, String hint_color,
			String font_style) {

		ContentValues cv = new ContentValues();

		cv.put(KEY_NAME, pkgname);
		cv.put(KEY_TEXT_COLOR, text_color);
		cv.put(KEY_HINT_COLOR, hint_color);
		// The stored font value is PathData.FONT_DEF_PATH concatenated directly with font_style,
		// with no separator added here.
		cv.put(KEY_FONT_STYLE, PathData.FONT_DEF_PATH + font_style);
		database.insert(TABLE_CONTACTS, null, cv);
	}

	/**
	 * Returns true only if rawQuery gives back a null cursor; any real cursor sets flag to false
	 * whether or not ThemeData has rows. If the table is absent, rawQuery throws instead.
	 */
	public boolean chkDB() {

		SQLiteDatabase db = themeDatabaseHelper.getWritableDatabase();
		String selectQuery = "SELECT * FROM ThemeData";
		boolean flag = true;
		Cursor cursor = db.rawQuery(selectQuery, null);
		if (cursor != null) {
			boolean hasRow = cursor.moveToFirst();
			flag = false;
			if (hasRow) {
				cursor.getInt(0);
			}
			cursor.close();
		}

		return flag;
	}

	public void close() throws Exception {
		database.close();
	}

	/**
	 * Deletes rows whose id equals Key, bound as a parameter, then closes that helper handle; the
	 * adapter's own database field is untouched.
	 */
	public void deleteColor(String Key) {
		SQLiteDatabase sqldb = themeDatabaseHelper.getWritableDatabase();
		sqldb.delete(TABLE_CONTACTS, KEY_ID + " = ?",
				new String[] { String.valueOf(Key) });
		sqldb.close();
	}

	/**
	 * Runs against the appentry table rather than ThemeData, and any exception is reported as
	 * false instead of thrown.
	 */
	public boolean deletePkgFromTable(String pkgName) {

		try {

			database.execSQL("delete FROM appentry where pkg_name =?;",
					new Object[] { pkgName });
			return true;
		} catch (Exception e) {
			return false;

		}
	}

	/**
	 * Returns false only when deleteDB throws SQLiteException; directory removal failures stay
	 * silent because deleteQuietly swallows them. The adapter's handle is closed either way, so
	 * methods using the database field need open() again.
	 */
	public boolean deleteTable() {

		boolean flag = true;

		Log.w("msg", "deleteTable");
		try {

			themeDatabaseHelper.deleteDB();
		} catch (SQLiteException e) {
			flag = false;
		} finally {
			if (database != null) {

				database.close();
			}

		}

		return flag;

	}

	/**
	 * Empties ThemeData but keeps the table; false means the handle could not be obtained or the
	 * statement failed.
	 */
	public boolean deletetheme() {

		try {

			SQLiteDatabase sqldb = themeDatabaseHelper.getWritableDatabase();
			String query = "delete from " + TABLE_CONTACTS;
			sqldb.execSQL(query);

			return true;
		} catch (Exception e) {

			return false;
		}

	}

	public Cursor getData() {
		return database.rawQuery("select _id,pkg_name from appentry;", null);

	}

	/**
	 * Returns font_style, column 1 after id, of the first row for the package, or null when none
	 * matches.
	 */
	public String getFontStyle(String text) {

		String font_style;
		Cursor c;

		SQLiteDatabase db = themeDatabaseHelper.getReadableDatabase();
		c = db.query(TABLE_CONTACTS, new String[] { KEY_ID, KEY_FONT_STYLE },
				KEY_NAME + "=?", new String[] { text }, null, null, null, null);

		if ((c != null) && (c.getCount() > 0)) {

			c.moveToFirst();
		}

		// getString(1) is read only when getCount is positive, so the cursor has already been
		// moved to the first row.
		font_style = (c.getCount() > 0) ? c.getString(1) : null;
		c.close();

		return font_style;

	}

	public String getHintColor(String text) {

		String text_color;
		Cursor c;
		SQLiteDatabase db = themeDatabaseHelper.getReadableDatabase();
		c = db.query(TABLE_CONTACTS, new String[] { KEY_ID, KEY_HINT_COLOR },
				KEY_NAME + "=?", new String[] { text }, null, null, null, null);

		// moveToFirst returns false on an empty cursor; the count check below then yields null.
		if (c != null) {

			c.moveToFirst();

		}

		text_color = (c.getCount() > 0) ? c.getString(1) : null;
		c.close();

		return text_color;

	}

	/**
	 * True when at least one ThemeData row has pkg_name equal to text.
	 */
	public boolean getId(String text) {

		boolean flag;

		Cursor c;
		SQLiteDatabase db = themeDatabaseHelper.getReadableDatabase();
		c = db.query(TABLE_CONTACTS, new String[] { KEY_ID, KEY_HINT_COLOR },
				KEY_NAME + "=?", new String[] { text }, null, null, null, null);

		if ((c != null) && (c.getCount() > 0)) {

			flag = true;
		} else {

			flag = false;

		}

		if (c != null) {
			c.close();
		}

		return flag;

	}

	/**
	 * Returns pkg_name of the first ThemeData row with no filter, or an empty string when the
	 * table is empty.
	 */
	public String getPackName() {

		String text_color = "";

		Cursor c;
		c = database.query(TABLE_CONTACTS, new String[] { KEY_ID, KEY_NAME }, null,
				null, null, null, null);

		if (c != null) {

			c.moveToFirst();

		}

		if ((c.getCount() > 0)) {

			text_color = c.getString(1);

		} else {

			text_color = "";

		}

		c.close();

		return text_color;

	}

	public String getTextColor(String text) {

		String text_color;
		Cursor c;

		SQLiteDatabase db = themeDatabaseHelper.getReadableDatabase();

		c = db.query(TABLE_CONTACTS, new String[] { KEY_ID, KEY_TEXT_COLOR },
				KEY_NAME + "=?", new String[] { text }, null, null, null, null);

		if ((c != null) && (c.getCount() > 0)) {

			c.moveToFirst();

		}

		text_color = (c.getCount() > 0) ? c.getString(1) : null;
		c.close();

		return text_color;

	}

	/**
	 * Writes to appentry through the adapter's handle; any exception becomes false.
	 */
	public boolean insertPkgIntoTable(String pkgName) {

		try {
			database.execSQL("insert into appentry (pkg_name) values(?);",
					new Object[] { pkgName });
			return true;
		} catch (Exception e) {
			return false;

		}
	}

	public boolean isColumnExists(String columnName) {

		Cursor cursor = null;
		try {
			cursor = database.rawQuery("PRAGMA table_info(" + "ThemeData"
					+ ")", null);
			int nameColumnIndex = cursor.getColumnIndexOrThrow("name");
			while (cursor.moveToNext()) {
				String name = cursor.getString(nameColumnIndex);

				if (name.equals(columnName)) {
					return true;
				}
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return false;

	}

	/**
	 * database stays null if the file can't be opened, because getWritableDatabase returns null
	 * rather than throwing. Returning the adapter lets callers chain open() with a query.
	 */
	public ThemeDBAdapter open() throws Exception {

		themeDatabaseHelper = new ThemeDatabaseHelper();

		try {

			database = themeDatabaseHelper.getWritableDatabase();

		} catch (Exception e) {

		}

		return ThemeDBAdapter.this;
	}

	/**
	 * Constructing a helper creates the table when the database directory or file is absent.
	 */
	public boolean recreateDb() {

		Log.w("msg", "deleteTable");

		try {
			themeDatabaseHelper = new ThemeDatabaseHelper();

		} catch (SQLiteException e) {
			return false;
		} finally {

			// The adapter's handle is closed and not reopened here, so methods using the database
			// field need open() again.
			if (database != null) {

				database.close();
			}

		}

		return true;

	}

}
