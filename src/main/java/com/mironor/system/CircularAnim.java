/*
 * Keeps three animation settings in static fields, shared across the process, that init writes
 * together.
 */
package com.mironor.system;

/**
 * Settings of the circular reveal animations: the app sets them once at start (Init.init).
 */
public class CircularAnim {

    /** Duration of a reveal/hide on a view, in ms. */
    private static long perfectMills;
    /** Duration of the full-screen reveal before starting an activity, in ms. */
    private static long fullActivityPerfectMills;
    /** Colour resource (or image resource) the full-screen reveal is filled with. */
    private static int colorOrImageRes;

    /**
     * Each call replaces all three values; the durations are in milliseconds, and nothing here
     * checks their range.
     */
    public static void init(long perfectMills, long fullActivityPerfectMills, int colorOrImageRes) {
        CircularAnim.perfectMills = perfectMills;
        CircularAnim.fullActivityPerfectMills = fullActivityPerfectMills;
        CircularAnim.colorOrImageRes = colorOrImageRes;
    }
}
