/*
 * Holds the app's custom JPush message permission name as a constant.
 */
package com.selbedex.administrator.dongproject;

public final class Manifest {

    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.selbedex.administrator.dongproject.permission.JPUSH_MESSAGE";

    }
}
