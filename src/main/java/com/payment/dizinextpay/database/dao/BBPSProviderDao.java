/*
 * Declares the Room operations on the bbpsOperators table. The table is handled as a cache keyed
 * by type: callers can check for rows, read them, wipe them and insert a fresh set.
 */
package com.payment.dizinextpay.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.payment.dizinextpay.model.BBPSProviderModel;

import java.util.List;

@Dao
public interface BBPSProviderDao {
    /**
     * With ABORT, a primary-key clash throws, and the whole call rolls back inside its
     * transaction.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insert(BBPSProviderModel... model);

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertAll(List<BBPSProviderModel> model);

    @Delete
    void delete(BBPSProviderModel model);

    @Update
    void update(BBPSProviderModel... model);

    @Query("DELETE FROM bbpsOperators")
    void cleanTable();

    @Query("SELECT * FROM bbpsOperators WHERE type = :type")
    List<BBPSProviderModel> getAllItem(String type);

    @Query("SELECT COUNT(*) FROM bbpsOperators WHERE type = :type")
    int countRecordsByType(String type);

    /**
     * Returns true when at least one row has this type. A null type gives a count of 0, because
     * `type = NULL` never matches in SQL.
     */
    default boolean doesRecordExistForType(String type) {
        return countRecordsByType(type) > 0;
    }
}
