/*
 * Converts between java.util.Date and its millisecond epoch value so Room can store dates in a
 * long column.
 */
package com.payment.dizinextpay.database.typeconverters;

import androidx.room.TypeConverter;

import java.util.Date;

public class DateTypeConverter {
    @TypeConverter
    public long convertDateToLong(Date date) {
        return date.getTime();
    }

    @TypeConverter
    public Date convertLongToDate(long time) {
        return new Date(time);
    }
}
