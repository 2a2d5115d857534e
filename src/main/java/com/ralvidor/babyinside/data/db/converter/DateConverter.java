package com.ralvidor.babyinside.data.db.converter;

import androidx.room.TypeConverter;

import java.util.Date;

/**
 * Stores a Date as its milliseconds since the epoch.
 */
public class DateConverter {

    @TypeConverter
    public Long fromDate(Date date) {
        return date == null ? null : date.getTime();
    }

    @TypeConverter
    public Date toDate(Long time) {
        // The round trip is exact to the millisecond, and NULL maps back to null.
        return time == null ? null : new Date(time);
    }
}
