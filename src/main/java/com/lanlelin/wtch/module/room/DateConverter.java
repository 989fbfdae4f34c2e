/*
 * Room converters storing a Date as whole seconds since the epoch in an int column.
 */
package com.lanlelin.wtch.module.room;

import androidx.room.TypeConverter;

import com.lanlelin.wtch.util.ConvertUtils;

import java.util.Date;

public class DateConverter {

    @TypeConverter
    public Date fromTimestamp(int value) {
        // Cast to long before multiplying so large second counts do not overflow int; a stored 0
        // reads back as the epoch, not null.
        return new Date((long)value * 1000);
    }

    @TypeConverter
    public int dateToTimestamp(Date date) {
        return date == null ? 0 : ConvertUtils.toInt(date.getTime() / 1000);
    }
}
