/*
 * Declares Room operations on bank_table for BankModel rows, filtered by type. Rows can be
 * inserted, updated, deleted, wiped, and read or counted per type.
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
public interface  BankDao {

    /**
     * insert fails on a key clash, while insertAll below replaces the existing row with the same
     * key.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insert(BankModel... model);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<BankModel> model);

    @Delete
    void delete(BankModel model);

    @Update
    void update(BankModel... model);

    @Query("DELETE FROM bank_table")
    void cleanTable();

    @Query("SELECT * FROM bank_table WHERE type = :type")
    List<BankModel> getAllItem(String type);


    @Query("SELECT COUNT(*) FROM bank_table WHERE type = :type")
    int countRecordsByType(String type);

    /**
     * True when at least one row has this type. A null type matches nothing.
     */
    default boolean doesRecordExistForType(String type) {
        return countRecordsByType(type) > 0;
    }

}
