/*
 * Forwards to DensityUtil.dip2px, so results round to the nearest pixel, e.g. 10 dp at density 1.5
 * gives 15.
 */
package com.selbedex.administrator.dongproject.utils;

import android.content.Context;

/**
 * Unit conversion; the same as DensityUtil.dip2px.
 */
public class ConvertUtils {

    public static int dp2px(Context context, float dpValue) {
        return DensityUtil.dip2px(context, dpValue);
    }
}
