/*
 * Keeps one Application in a static field so code without a Context can still reach one. init
 * stores it, later getApp calls read it, and getApp throws rather than returning null when init
 * has not run yet.
 */
package com.mironor.util;

import android.app.Application;
import android.content.Context;

/**
 * Holds the application, so helpers without a Context parameter (ToastUtils, DpUtil,
 * TextCaCheUtils) can reach resources and files. Cpublic.setAppContext calls init.
 */
public class Utils {

    private static Application sApp;

    public static void init(Application app) {
        sApp = app;
    }

    /**
     * The application handed to init.
     *
     * @throws IllegalStateException before init has run
     */
    public static Context getApp() {
        if (sApp == null) {
            throw new IllegalStateException("com.mironor.util.Utils.init(Application) has not been called"
                    + " (MyApplication calls Cpublic.setAppContext)");
        }
        return sApp;
    }
}
