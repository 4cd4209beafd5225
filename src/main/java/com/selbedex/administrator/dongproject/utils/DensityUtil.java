/*
 * Reads the density from the given context's display metrics on every call, so results follow that
 * context.
 */
package com.selbedex.administrator.dongproject.utils;

import android.content.Context;

import com.base.utils.ScreenUtils;

/**
 * dp/px conversion with the display density of the context, and the screen width.
 * (com.base.utils.DpUtil.dip2px is the same conversion on the application context.)
 */
public class DensityUtil {

    /**
     * Rounds to the nearest pixel, e.g. 100 dp at density 2.0 gives 200.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // 300 px at density 2.75 is about 109.09, plus 0.5, truncated to 109; adding 0.5 before
        // the cast rounds positive values.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Screen width in px.
     */
    public static int getWidth(Context context) {
        return ScreenUtils.getScreenWidth(context);
    }
}
