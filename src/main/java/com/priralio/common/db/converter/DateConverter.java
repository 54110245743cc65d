/*
 * Lets Room store Date columns as epoch milliseconds and rebuild Dates from them.
 */
package com.priralio.common.db.converter;

import androidx.room.TypeConverter;

import java.util.Date;

public class DateConverter {
    @TypeConverter
    public Long dToL(Date date) {
        return date.getTime();
    }

    @TypeConverter
    public Date lToD(Long data) {
        return new Date(data);
    }
}
