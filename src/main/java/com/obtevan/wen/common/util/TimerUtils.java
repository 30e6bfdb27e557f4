/*
 * Formats epoch milliseconds in the device's default time zone with four fixed patterns. A new
 * formatter is built on each call, so no formatter is shared between calls.
 */
package com.obtevan.wen.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Milliseconds since 1970 as the screens show dates.
 */
public class TimerUtils {

    private static String format(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    /**
     * A null time throws when it is unboxed for format.
     */
    public static String transferLongToDate(Long time) {
        return format("yyyy-MM-dd HH:mm", time);
    }

    public static String transferLongToDate2(long time) {
        return format("MM月dd日 HH:mm", time);
    }

    public static String transferLongToDate3(long time) {
        return format("yyyy年MM月dd日 HH:mm", time);
    }

    /**
     * Drops the year, for example 03-05 14:30.
     */
    public static String transferLongToDate4(long time) {
        return format("MM-dd HH:mm", time);
    }
}
