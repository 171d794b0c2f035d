/*
 * Wraps the DataHelper database behind two accessors, a key/value store and a manufacturer list,
 * which share one database field. Each accessor method opens the database, does its work and
 * closes it again. open, openRead and close all check whether that field is currently open, so
 * nested calls reopen the database as needed. Most failures are logged through Utils.logE and
 * turned into defaults such as an empty string, -1 or a partial list.
 */
package com.eldevex.microatmsdk.datacache;

import static com.eldevex.microatmsdk.datacache.DataHelper.MICROATM_MANUFACTURER_TABLE_NAME;
import static com.eldevex.microatmsdk.datacache.DataHelper.SHARED_PREF_COLUMNS;
import static com.eldevex.microatmsdk.datacache.DataHelper.SHARED_PREF_COLUMN_KEY;
import static com.eldevex.microatmsdk.datacache.DataHelper.SHARED_PREF_COLUMN_VALUE;
import static com.eldevex.microatmsdk.datacache.DataHelper.SHARED_PREF_KEY_ID;
import static com.eldevex.microatmsdk.datacache.DataHelper.SHARED_PREF_TABLE_NAME;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.eldevex.microatmsdk.data.MicroAtmManufacturerModel;
import com.eldevex.microatmsdk.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class DataSource {

    private DataHelper dbHelper;
    private SQLiteDatabase database;

    public ShardPreferences shardPreferences;
    public MicroAtmManufacturer microAtmManufacturer;

    /**
     * SQLiteOpenHelper's constructor does not open the file; the database is created on the first
     * open or openRead. If either caught error is thrown here, any field not yet assigned stays
     * null.
     */
    public DataSource(Context context) {
        try {
            dbHelper = new DataHelper(context);
            shardPreferences = new ShardPreferences();
            microAtmManufacturer = new MicroAtmManufacturer();
        } catch (SQLiteException ex) {
            Utils.logE(ex);
        } catch (VerifyError ver) {
            Utils.logE(ver.toString());
        }
    }

    /**
     * Closing goes through the helper, which closes the database it handed out; a second call
     * finds it closed and does nothing.
     */
    public void close() {
        if (database != null) {
            if (database.isOpen()) dbHelper.close();
        }
    }

    public class ShardPreferences {

        /**
         * Trace of a call: open makes the database writable, exists closes it on its way out, and
         * create or update reopen it, so the final close finds it already closed. An invalid value
         * is stored as an empty string, and an invalid key stores nothing.
         */
        public void set(String key, String value) {
            open();
            try {
                if (!Utils.isValidString(value)) value = "";
                if (Utils.isValidString(key)) {
                    if (exists(key) == -1) {
                        create(key, value);
                    } else {
                        update(key, value);
                    }
                }
            } catch (Exception e) {
                Utils.logE(e);
            }
            close();
        }

        /**
         * Binds key as a query parameter and returns the first matching row's value, or an empty
         * string when no row matches or the query throws.
         */
        public String getValue(String key) {

            String value = "";
            openRead();
            Cursor cursor = null;
            try {
                String query = "SELECT  ";
                query += SHARED_PREF_COLUMN_VALUE;
                query += " FROM ";
                query += SHARED_PREF_TABLE_NAME;
                query += " WHERE ";
                query += SHARED_PREF_COLUMN_KEY;
                query += " = ?";

                Cursor result = database.rawQuery(query, new String[]{key});

                if (result.moveToFirst()) {
                    value = result.getString(0);
                }
                cursor = result;
            } catch (Exception e) {
                Utils.logE(e);
            }
            if (cursor != null) {
                cursor.close();
            }
            close();
            return value;
        }

        /**
         * Returns every stored pair in table order; if reading throws partway, the pairs already
         * read are still returned.
         */
        public List<SharedPreferenceItem> getAll() {
            openRead();
            List<SharedPreferenceItem> SharedPreferenceItems = new ArrayList<SharedPreferenceItem>();
            Cursor cursor = null;
            try {
                cursor = database.query(SHARED_PREF_TABLE_NAME,
                        SHARED_PREF_COLUMNS, null, null, null, null, null);

                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    SharedPreferenceItem SharedPreferenceItem = cursorToItem(cursor);
                    SharedPreferenceItems.add(SharedPreferenceItem);
                    cursor.moveToNext();
                }
            } catch (Exception e) {
                Utils.logE(e);
                cursor = null;
            }
            if (cursor != null) {
                cursor.close();
            }
            close();
            return SharedPreferenceItems;
        }

        /**
         * Returns the row id of the first row with this key, or -1 when none exists or the query
         * fails. AUTOINCREMENT ids are positive, so set can treat -1 as absent.
         */
        public int exists(String key) {
            openRead();
            int res = -1;
            try {
                String query = "SELECT  ";
                query += SHARED_PREF_KEY_ID;
                query += " FROM ";
                query += SHARED_PREF_TABLE_NAME;
                query += " WHERE ";
                query += SHARED_PREF_COLUMN_KEY;
                query += " = ?";

                Cursor cursor = database.rawQuery(query, new String[]{key});
                if (cursor.moveToFirst()) {
                    res = cursor.getInt(0);
                }
            } catch (Exception e) {
                Utils.logE(e);
            }
            close();
            return res;
        }

        /**
         * Always inserts a new row, even when the key already exists; set is the path that avoids
         * duplicate keys.
         */
        public void create(String key, String value) {
            open();
            try {
                ContentValues values = new ContentValues();

                values.put(SHARED_PREF_COLUMN_KEY, key);
                values.put(SHARED_PREF_COLUMN_VALUE, value);
                database.insert(SHARED_PREF_TABLE_NAME, null, values);
            } catch (Exception e) {
                Utils.logE(e);
            }
            close();
        }

        /**
         * Removes every row whose key matches, duplicates included.
         */
        public void delete(String key) {
            open();
            try {
                database.delete(SHARED_PREF_TABLE_NAME, SHARED_PREF_COLUMN_KEY + " = ?", new String[]{key});
            } catch (Exception e) {
                Utils.logE(e);
            }
            close();
        }

        /**
         * Rewrites the value of every row with this key; if no row matches, nothing is stored.
         */
        public void update(String key, String value) {
            open();
            try {
                ContentValues values = new ContentValues();
                values.put(SHARED_PREF_COLUMN_VALUE, value);
                database.update(SHARED_PREF_TABLE_NAME, values, SHARED_PREF_COLUMN_KEY + " = ?", new String[]{key});
            } catch (Exception e) {
                Utils.logE(e);
            }
            close();
        }

        /**
         * Positions 0 and 1 follow SHARED_PREF_COLUMNS: key, then value.
         */
        private SharedPreferenceItem cursorToItem(Cursor cursor) {
            SharedPreferenceItem SharedPreferenceItem = new SharedPreferenceItem(
                    cursor.getString(0),
                    cursor.getString(1)
            );
            return SharedPreferenceItem;
        }
    }

    public class MicroAtmManufacturer {


        /**
         * Replaces the whole table with the given list and returns the number of rows inserted, or
         * -1 when Utils.isValidArrayList rejects the list. The cast means the argument must be an
         * ArrayList. For example, three models that all insert give 3, and one rejected insert
         * among them gives 2.
         */
        public int cacheManufacturerDevices(List<MicroAtmManufacturerModel> microAtmManufacturerModel) {
            int count = 0;
            if (!Utils.isValidArrayList((ArrayList<?>) microAtmManufacturerModel)) {
                return -1;
            }
            //truncate tables first
            truncateTable();
            // truncateTable has already cleared the table in its own open/close cycle, outside the
            // transaction that wraps these inserts.
            open();
            database.beginTransaction();
            ContentValues values;
            for (MicroAtmManufacturerModel microAtmManufacturerModels : microAtmManufacturerModel) {
                values = new ContentValues();
                values.put("MICROATM_MANUFACTURER_COLUMN_ID", microAtmManufacturerModels.getId());
                values.put("MICROATM_MANUFACTURER_COLUMN_NAME", microAtmManufacturerModels.getName());
                // SQLiteDatabase.insert returns -1 on failure instead of throwing, so only rows
                // that received an id are counted.
                if (database.insert(MICROATM_MANUFACTURER_TABLE_NAME, null, values) > -1) {
                    count++;
                }

            }
            // Marking success before endTransaction commits all inserts together; without it,
            // endTransaction rolls them back.
            database.setTransactionSuccessful();
            database.endTransaction();
            close();

            return count;

        }


        /**
         * Looks up the column positions by name once, then builds one model per row; an empty
         * table yields an empty list.
         */
        public ArrayList<MicroAtmManufacturerModel> getAllManufacturerDevices() {
            ArrayList<MicroAtmManufacturerModel> microAtmManufacturerModels = new ArrayList<MicroAtmManufacturerModel>();
            openRead();
            String selectQuery = "SELECT * FROM " + MICROATM_MANUFACTURER_TABLE_NAME;
            Cursor c = database.rawQuery(selectQuery, null);
            if (c.moveToFirst()) {
                int cIdPos = c.getColumnIndex("MICROATM_MANUFACTURER_COLUMN_ID");
                int cNamePos = c.getColumnIndex("MICROATM_MANUFACTURER_COLUMN_NAME");
                do {
                    MicroAtmManufacturerModel microAtmManufacturerModel = new MicroAtmManufacturerModel();
                    microAtmManufacturerModel.setId(c.getInt(cIdPos));
                    microAtmManufacturerModel.setName(c.getString(cNamePos));
                    microAtmManufacturerModels.add(microAtmManufacturerModel);
                } while (c.moveToNext());
            }
            close();
            return microAtmManufacturerModels;
        }

        public void clearAll() {
            open();
            database.execSQL("DELETE FROM " + MICROATM_MANUFACTURER_TABLE_NAME);
            close();
        }

        /***
         * Deletes all rows of the manufacturer table
         */
        public void truncateTable() {
            open();
            if (database != null) {
                database.execSQL("DELETE FROM " + MICROATM_MANUFACTURER_TABLE_NAME);
            }
            close();
        }
        



    }


    /**
     * Reacquires a writable database when the field is null or its database has been closed. A
     * failure is logged and leaves the field as it was.
     */
    public void open() {
        if ((database != null && !database.isOpen() || database == null)) {
            try {
                database = dbHelper.getWritableDatabase();
            } catch (Exception e) {
                Utils.logE(e);
            }
        }
    }

    /**
     * Works like open but requests a readable database, and it lets failures propagate to the
     * caller.
     */
    public void openRead() {
        if ((database != null && !database.isOpen() || database == null)) {
            database = dbHelper.getReadableDatabase();
        }
    }

}
