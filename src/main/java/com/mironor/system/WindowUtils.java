/*
 * Gives the app's pages a transparent status bar by passing the Activity straight to
 * TitleColorUtils.setWindow.
 */
package com.mironor.system;

import android.app.Activity;

import com.base.utils.TitleColorUtils;

/**
 * Window helpers of the chao pages.
 */
public class WindowUtils {

    /**
     * Transparent status bar; the same as TitleColorUtils.setWindow.
     */
    public static void setWindow(Activity activity) {
        TitleColorUtils.setWindow(activity);
    }
}
