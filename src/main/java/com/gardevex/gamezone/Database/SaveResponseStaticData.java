/*
 * Keeps the most recent raw server reply in a one-table SQLite database. addData drops and
 * recreates the table before inserting, so the table holds only the row from the latest call.
 * getAllData reads back the text column of every row, which after any addData call is a list of
 * one.
 */
package com.gardevex.gamezone.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class SaveResponseStaticData extends SQLiteOpenHelper {
    // All Static variables
    // Database Version
    private static final int DATABASE_VERSION = 1;

    // Database Name
    private static final String DATABASE_NAME = "AdsManager";

    // Table name
    private static final String TABLE_CONTACTS = "AdsData";

    // Table Columns names
    private static final String ID  = "id";
    private static final String DATA = "server_data";

    /**
     * id is an INTEGER PRIMARY KEY, so SQLite fills it from the rowid when an insert leaves it
     * out.
     */
    String createTableSql = "CREATE TABLE "
            + TABLE_CONTACTS
            + "("
            + ID + " INTEGER PRIMARY KEY,"
            + DATA + " TEXT"
            + ")";

    public SaveResponseStaticData(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(createTableSql);
    }

    /**
     * An upgrade discards the cached reply until the next addData stores one again.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_CONTACTS);

        // Create tables again
        onCreate(db);
    }

    public void addData(String data) {
        SQLiteDatabase db = this.getWritableDatabase();

        // Dropping and recreating the table on each call removes the previous reply, so at most
        // one row exists.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_CONTACTS);
        db.execSQL(createTableSql);

        ContentValues values = new ContentValues();
        values.put(DATA, data);


        // Inserting Row
        db.insert(TABLE_CONTACTS, null, values);
        // The database is closed after each write; the next getWritableDatabase call reopens it.
        db.close(); // Closing database connection

    }


    public List<String> getAllData() {
        List<String> datalist = new ArrayList<String>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_CONTACTS;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                // Index 1 is server_data, the column after id in the created table.
                datalist.add(cursor.getString(1));
            } while (cursor.moveToNext());
        }
        cursor.close();

        // return data list
        return datalist;
    }

}
