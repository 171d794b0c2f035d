/*
 * Defines the SQLite database holding key/value pairs and manufacturer rows. onCreate builds both
 * tables on first open, and onUpgrade drops both and rebuilds them, so raising DATABASE_VERSION
 * discards every stored row.
 */
package com.eldevex.microatmsdk.datacache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DataHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "fpmicroatm.db";
    public static final int DATABASE_VERSION = 1;

    // Database table names
    public static final String SHARED_PREF_TABLE_NAME = "sharedpreferences";
    public static final String SHARED_PREF_KEY_ID = "SHARED_PREF_KEY_ID";
    public static final String SHARED_PREF_COLUMN_KEY = "KEY";
    public static final String SHARED_PREF_COLUMN_VALUE = "VALUE";
    /**
     * Key comes before value, and DataSource reads query rows by these positions: key at 0, value
     * at 1.
     */
    public static final String[] SHARED_PREF_COLUMNS = { SHARED_PREF_COLUMN_KEY, SHARED_PREF_COLUMN_VALUE };

    public static final String MICROATM_MANUFACTURER_TABLE_NAME = "MICROATM_MANUFACTURER";

    /**
     * The key column has no unique constraint, so there is one row per key only because
     * DataSource.set checks for an existing row before inserting.
     */
    public static final String SHARED_PREF_DATABASE_CREATE = "create table "
            + SHARED_PREF_TABLE_NAME + "(" + SHARED_PREF_KEY_ID
            + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + SHARED_PREF_COLUMN_KEY + " text not null, "
            + SHARED_PREF_COLUMN_VALUE + " text not null"
            + ");";


    /**
     * These column names exist only as literals inside this SQL, and DataSource repeats the same
     * literals, so a rename must change both places.
     */
    public static final String MICROATM_MANUFACTURER_DATABASE_CREATE = "create table "
            + MICROATM_MANUFACTURER_TABLE_NAME + "(MICROATM_MANUFACTURER_KEY_ID"
            + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + "MICROATM_MANUFACTURER_COLUMN_ID INTEGER, "
            + "MICROATM_MANUFACTURER_COLUMN_NAME TEXT "
            + ");";


    public DataHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        database.execSQL(SHARED_PREF_DATABASE_CREATE);
        database.execSQL(MICROATM_MANUFACTURER_DATABASE_CREATE);


    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + SHARED_PREF_TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + MICROATM_MANUFACTURER_TABLE_NAME);

        onCreate(db);
    }
}
