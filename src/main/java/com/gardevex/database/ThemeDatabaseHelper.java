/*
 * Manages the ThemeDataManager SQLite file under PathData.Database_path directly, without
 * SQLiteOpenHelper. The constructor creates the directory, file and ThemeData table when they are
 * absent, then closes its handle. getReadableDatabase and getWritableDatabase each open a new
 * handle and store it in the database field, which close and deleteDB act on. deleteDB removes the
 * whole directory.
 */
package com.gardevex.database;

import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.gardevex.staticdata.PathData;

import java.io.File;

import org.apache.commons.io.FileUtils;

public class ThemeDatabaseHelper {

	public static final String KEY_ID = "id";
	public static final String KEY_NAME = "pkg_name";
	public static final String KEY_FONT_STYLE = "font_style";
	public static final String KEY_TEXT_COLOR = "text_color";
	public static final String KEY_HINT_COLOR = "hint_color";
	public static final String TABLE_CONTACTS = "ThemeData";
	public static final String DATABASE_FILE_PATH = PathData.Database_path;
	public static final String DATABASE_NAME = "ThemeDataManager";

	private static final String TAG = "ThemeDatabaseHelper";

	private SQLiteDatabase database;
	
	String createTableSql = "CREATE TABLE ThemeData (id INTEGER PRIMARY KEY, pkg_name TEXT, text_color TEXT, hint_color TEXT, font_style TEXT)";

	public ThemeDatabaseHelper() {

		try {
			File file = new File(DATABASE_FILE_PATH);
			// the database is created when the directory was newly made or the file is missing
			boolean doesExist = file.mkdirs();
			// mkdirs returns true only when it actually created the directory, so an existing
			// directory falls through to the file-exists check.
			if (doesExist || !new File(DATABASE_FILE_PATH, DATABASE_NAME).exists()) {
				database = SQLiteDatabase.openOrCreateDatabase(
						DATABASE_FILE_PATH + File.separator + DATABASE_NAME,
						null);
				// createTables needs database set just above; the finally closes it, so the
				// constructor leaves no handle open.
				createTables();
			}
		} catch (SQLiteException sqliteEx) {

			Log.e(TAG, "error -- " + sqliteEx.getMessage(), sqliteEx);
		} finally {
			if (database != null)
				database.close();
		}
	}

	public void close() {
		if (database != null)
			database.close();
	}

	/**
	 * An SQLException, such as the table already existing, is ignored.
	 */
	public void createTables() {
		try {
			database.execSQL(createTableSql);
		} catch (SQLException e) {

		}
	}

	public void deleteDB() {

		try {

			if (database != null)
				database.close();
			// Deletes the directory with every file in it; deleteQuietly signals failure by its
			// return value, not by exception.
			FileUtils.deleteQuietly(new File(PathData.Database_path + "/"));
		} catch (SQLException e) {

		}
	}

	/**
	 * Unlike getWritableDatabase, a failure here throws instead of returning null.
	 */
	public SQLiteDatabase getReadableDatabase() {
		database = SQLiteDatabase.openDatabase(DATABASE_FILE_PATH + File.separator + DATABASE_NAME, null, SQLiteDatabase.OPEN_READONLY);

		return database;

	}

	/**
	 * Any exception, such as the file not existing, yields null.
	 */
	public SQLiteDatabase getWritableDatabase() {

		try {

			database = SQLiteDatabase.openDatabase(DATABASE_FILE_PATH + File.separator + DATABASE_NAME, null, SQLiteDatabase.OPEN_READWRITE);	
			
			return database;

		} catch (Exception e) {
			return null;

		}

	}

}
