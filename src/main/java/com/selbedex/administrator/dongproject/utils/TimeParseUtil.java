/*
 * Turns a Unix time in seconds, given as a decimal string, into local "yyyy-MM-dd HH:mm:ss" text.
 */
package com.selbedex.administrator.dongproject.utils;

import java.text.SimpleDateFormat;

/**
 * 对时间进行解析的类
 */

public class TimeParseUtil {
    private static SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public static String getTime(String timeString) {
        return format.format(Long.parseLong(timeString) * 1000);
    }
}
