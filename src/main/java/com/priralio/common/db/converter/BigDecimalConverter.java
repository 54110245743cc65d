/*
 * Lets Room store BigDecimal columns as text and read them back.
 */
package com.priralio.common.db.converter;

import androidx.room.TypeConverter;

import java.math.BigDecimal;

public class BigDecimalConverter {
    /**
     * Rounds half-up to two places, so 12.345 is stored as "12.35".
     */
    @TypeConverter
    public String decimalToString(BigDecimal decimal) {
        // 格式化需要保留的小数位
        return decimal.setScale(2,BigDecimal.ROUND_HALF_UP).toString();
    }

    @TypeConverter
    public BigDecimal stringToDecimal(String data) {
        return BigDecimal.valueOf(Double.valueOf(data));
    }
}
