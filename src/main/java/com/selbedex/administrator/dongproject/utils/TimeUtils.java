/*
 * Turns epoch milliseconds into the app's date-time text by delegating to DateUtils, with no
 * formatting of its own.
 */
package com.selbedex.administrator.dongproject.utils;

import com.mironor.system.DateUtils;

/**
 * Time formatting.
 */
public class TimeUtils {

    /**
     * Epoch milliseconds as "yyyy-MM-dd HH:mm:ss" (com.mironor.system.DateUtils.formatDataTime).
     */
    public static String milliseconds2String(long milliseconds) {
        return DateUtils.formatDataTime(milliseconds);
    }
}
