/*
 * Builds the share page addresses once, at class load, from one base and fixed page paths.
 */
package com.selbedex.administrator.dongproject.common;

/**
 * Addresses of the shared web pages. Each ends where the first query parameter begins, because
 * ShareUtils appends "user_id=..." right after it.
 */
public class ApiConstants {
    /**
     * The dong.server system property replaces the default host; its value must end with "/",
     * because the path is appended directly.
     */
    private static final String SHARE_BASE = System.getProperty("dong.server", "https://api.sample-app.example/")
            + "index.php/Home/Share/";

    public static final String URL_SHARE_APP = SHARE_BASE + "app?";
    public static final String URL_SHARE_CASE = SHARE_BASE + "cases?";
    public static final String URL_SHARE_MERCHANT = SHARE_BASE + "merchant?";
    public static final String URL_SHARE_TALK = SHARE_BASE + "story?";
}
