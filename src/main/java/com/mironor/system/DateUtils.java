/*
 * Formats epoch milliseconds as local date-time text.
 */
package com.mironor.system;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting.
 */
public class DateUtils {

    /**
     * Formats epoch milliseconds in the default time zone as "yyyy-MM-dd HH:mm:ss" (the pattern of
     * the app's TimeParseUtil).
     */
    public static String formatDataTime(long millis) {
        // A new SimpleDateFormat is made on each call, because that class cannot be shared between
        // threads.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(millis));
    }
}
