/*
 * Writes debug and error lines to logcat, each printed only while Cpublic.isPrintln() is true.
 * Messages pass through String.valueOf, so a null message prints as "null" and is never handed to
 * Log as null.
 */
package com.selbedex.administrator.dongproject.utils;

import android.util.Log;

import com.mironor.chao.Cpublic;

/**
 * The app's log output. Like com.mironor.system.LogUtils (to which e(String) hands over), it is
 * switched by Cpublic.isPrintln(), which Init sets.
 */
public class LogUtils {
    /**
     * The tag used by d(String), so lines without a tag of their own can still be filtered in
     * logcat by one name.
     */
    private static final String TAG = "dongproject";

    public static void e(String msg) {
        com.mironor.system.LogUtils.showTagE(msg);
    }

    public static void e(String tag, String msg) {
        if (Cpublic.isPrintln()) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (Cpublic.isPrintln()) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    /**
     * Prints the number as text under the given tag, e.g. 42 as "42".
     */
    public static void d(String tag, int value) {
        d(tag, String.valueOf(value));
    }
}
