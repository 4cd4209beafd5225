package com.base.utils;

import com.mironor.util.Utils;
import com.selbedex.administrator.dongproject.utils.DensityUtil;

/**
 * dp to pixel conversion for callers without a Context: DensityUtil.dip2px on the application.
 */
public class DpUtil {

    /**
     * Rounds to the nearest pixel, e.g. 100 dp at density 2.0 gives 200.
     */
    public static int dip2px(float dpValue) {
        return DensityUtil.dip2px(Utils.getApp(), dpValue);
    }
}
