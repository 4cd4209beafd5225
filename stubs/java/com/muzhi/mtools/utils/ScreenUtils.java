// Stand-in for the "muzhi" CameraSDK and its tools module (not served by Maven Central).
package com.muzhi.mtools.utils;

import android.content.Context;

/**
 * Stand-in for the "muzhi" CameraSDK's tools module (not served by Maven Central): screen size helper.
 */
public class ScreenUtils {

    /** The screen width in pixels. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
