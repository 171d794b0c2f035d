/*
 * Declares Room operations on bankTable for BankModel rows. This is the DAO that AppDatabase
 * exposes. Reads and counts take no filter and cover the whole table.
 */
package com.payment.dizinextpay.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.payment.dizinextpay.model.BankModel;

import java.util.List;

@Dao
public interface  BankListDao {

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insert(BankModel... model);

    /**
     * REPLACE lets a fresh list overwrite rows that share a key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<BankModel> model);

    @Delete
    void delete(BankModel model);

    @Update
    void update(BankModel... model);

    @Query("DELETE FROM bankTable")
    void cleanTable();

    /**
     * Returns every row in the table, unfiltered.
     */
    @Query("SELECT * FROM bankTable ")
    List<BankModel> getAllItem();


    @Query("SELECT COUNT(*) FROM bankTable ")
    int countRecordsByType();

    /**
     * Takes no argument and returns true whenever the table holds any row at all.
     */
    default boolean doesRecordExistForType() {
        return countRecordsByType() > 0;
    }

}
