/*
 * Logs at error level only while Cpublic's print switch is on.
 */
package com.mironor.system;

import android.util.Log;

import com.mironor.chao.Cpublic;

/**
 * Log output of the chao helpers, switched by Cpublic.isPrintln().
 */
public class LogUtils {

    private static final String TAG = "chao";

    /**
     * Logs msg at error level under the tag "chao" while Cpublic.isPrintln() is on.
     */
    public static void showTagE(String msg) {
        if (Cpublic.isPrintln()) {
            // String.valueOf turns a null msg into the text "null".
            Log.e(TAG, String.valueOf(msg));
        }
    }
}
