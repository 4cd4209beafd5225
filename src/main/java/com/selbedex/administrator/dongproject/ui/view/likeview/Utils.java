/*
 * Holds a single dp-to-pixel conversion that multiplies by the display density without rounding,
 * so callers get a float and cast it themselves.
 */
package com.selbedex.administrator.dongproject.ui.view.likeview;

import android.content.Context;

/**
 * Size helpers for the like button and its callers.
 */
public class Utils {

    /**
     * Converts a size in dp to pixels for the screen density of the given context, e.g. 58 dp on
     * a density-3 screen gives 174 px.
     */
    public static float dipToPixels(Context context, float dipValue) {
        return dipValue * context.getResources().getDisplayMetrics().density;
    }
}
