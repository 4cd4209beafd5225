/*
 * getDateStr picks a label first by elapsed time, then by calendar day in the device's default
 * time zone; the fixed formats all go through one private helper.
 */
package com.selbedex.administrator.dongproject.utils;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates of posts and comments; inputs are epoch milliseconds.
 */
public class DateUtil {
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;

    /**
     * How long ago: "刚刚" under a minute, "n分钟前" under an hour, "n小时前" earlier today,
     * "昨天 HH:mm" yesterday, else the date as "yyyy-MM-dd".
     */
    public static String getDateStr(Context context, long time) {
        long now = System.currentTimeMillis();
        long ago = now - time;
        // Future times give a negative gap and also end up here.
        if (ago < MINUTE) {
            return "刚刚";
        }
        if (ago < HOUR) {
            // Integer division: 150,000 ms gives "2分钟前".
            return ago / MINUTE + "分钟前";
        }
        Calendar today = Calendar.getInstance();
        today.setTimeInMillis(now);
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        // Compares with today's midnight: at 10:00, a post from 07:30 shows "2小时前" (150 minutes
        // divided by 60, truncated).
        if (time >= today.getTimeInMillis()) {
            return ago / HOUR + "小时前";
        }
        // Moving back one day gives yesterday's midnight. At 00:30, a post from 23:00 is more than
        // an hour old but falls here as "昨天 23:00".
        today.add(Calendar.DAY_OF_MONTH, -1);
        if (time >= today.getTimeInMillis()) {
            return "昨天 " + format("HH:mm", time);
        }
        return longToStringDay(time);
    }

    /**
     * "yyyy-MM-dd HH:mm".
     */
    public static String longToString(long time) {
        return format("yyyy-MM-dd HH:mm", time);
    }

    /**
     * "yyyy-MM-dd".
     */
    public static String longToStringDay(long time) {
        return format("yyyy-MM-dd", time);
    }

    private static String format(String pattern, long time) {
        // A new formatter on each call means no SimpleDateFormat instance is shared between
        // callers.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }
}
