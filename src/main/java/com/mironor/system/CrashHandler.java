/*
 * A singleton uncaught-exception handler that logs the throwable with the thread name and package,
 * then passes it on to the handler it found at init.
 */
package com.mironor.system;

import android.content.Context;
import android.util.Log;

/**
 * App-wide handler of uncaught exceptions (Cpublic.setSendException(true)): logs the crash and
 * then hands it to the handler that was installed before, so the process still ends as usual.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "CrashHandler";
    private static final CrashHandler INSTANCE = new CrashHandler();
    private Thread.UncaughtExceptionHandler previous;
    private Context context;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    /**
     * Installs this handler as the default one; calling it again does not chain it to itself.
     */
    public void init(Context context) {
        this.context = context;
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // Without this check a second init would store this handler as previous, and
        // uncaughtException would call itself until the stack overflows.
        if (current != this) {
            previous = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Log.e(TAG, "uncaught exception in thread " + thread.getName()
                + (context != null ? " of " + context.getPackageName() : ""), ex);
        // When there was no earlier handler, the crash is only logged here.
        if (previous != null) {
            previous.uncaughtException(thread, ex);
        }
    }
}
