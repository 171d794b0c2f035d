/*
 * Holds the app's Room database, which caches bank rows and provider rows. Callers obtain one
 * process-wide instance through getInstance and reach the tables only through the two DAO getters.
 */
package com.payment.dizinextpay.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.payment.dizinextpay.database.dao.BBPSProviderDao;
import com.payment.dizinextpay.database.dao.BankListDao;
import com.payment.dizinextpay.model.BBPSProviderModel;
import com.payment.dizinextpay.model.BankModel;

/**
 * Version 2 with both entity classes. Room checks the schema against this set and version when the
 * file is opened.
 */
@Database(entities = {BankModel.class, BBPSProviderModel.class}, version = 2)
public abstract class AppDatabase extends RoomDatabase {

    static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {

        }
    };
    private static final String DB_NAME = "b2b_operator_cache";
    private static AppDatabase appDatabase = null;

    // Builds the database lazily on the first call and returns the same object afterwards. The
    // application context is used so the instance does not hold on to the caller's context.
    public static AppDatabase getInstance(Context context) {
        if (null == appDatabase) {
            // allowMainThreadQueries stops Room from throwing when a DAO runs on the UI thread.
            // fallbackToDestructiveMigration makes Room drop and recreate the tables when it finds
            // no migration path, which discards any cached rows.
            appDatabase = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, DB_NAME)
                    .allowMainThreadQueries()
                    .fallbackToDestructiveMigration()
                    .build();
        }
        return appDatabase;
    }

    public abstract BankListDao getBankListDao();

    public abstract BBPSProviderDao getBbpsProviderDao();


}
