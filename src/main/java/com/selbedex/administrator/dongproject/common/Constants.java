package com.selbedex.administrator.dongproject.common;

/**
 * App-wide values.
 */
public class Constants {
    /**
     * The order flow under way: 1 customised wedding, 2 merchant, 3 case package. Set by the
     * screen that starts the flow and read by the screens that follow.
     */
    public static int ORDER_TYPE;
}
