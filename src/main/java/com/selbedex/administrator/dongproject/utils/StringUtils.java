/*
 * A null-safe empty check; whitespace such as " " counts as not empty.
 */
package com.selbedex.administrator.dongproject.utils;

/**
 * String checks.
 */
public class StringUtils {

    /**
     * True for null and "".
     */
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
