/*
 * Converts between epoch milliseconds and text with a given pattern, in the default time zone and
 * locale.
 */
package com.priralio.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
    public static String l2s(long time, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(time));
    }

    public static long stringToLong2(String time, String pattern) throws ParseException {
        // Throws ParseException when the start of the text does not fit the pattern.
        return new SimpleDateFormat(pattern).parse(time).getTime();
    }
}
