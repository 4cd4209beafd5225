/*
 * mTick calls next() and then reposts itself, so a single chain of delayed runs drives the ticker
 * on the main thread. start, pause and recycle only add or remove that chain.
 */
package com.selbedex.administrator.dongproject.ui.view;

import android.os.Handler;
import android.os.Looper;

/**
 * Timer that moves a NoticeTextSwitcher to its next text every interval (on the main thread).
 * start() (re)starts it, pause() stops it, recycle() stops it for good and lets go of the view.
 */
public class NoticeSwitcher {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private NoticeTextSwitcher mView;
    private final int mInterval;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (mView == null) {
                return;
            }
            mView.next();
            // Example: with a 3000 ms interval, starting at time 0 gives switches at 3000 ms, 6000
            // ms and so on.
            mHandler.postDelayed(this, mInterval);
        }
    };

    /**
     * @param view     the ticker to drive
     * @param interval milliseconds between two texts
     */
    public NoticeSwitcher(NoticeTextSwitcher view, int interval) {
        mView = view;
        mInterval = interval;
    }

    public void start() {
        // Removing first means repeated start calls keep one chain and restart the wait from now.
        mHandler.removeCallbacks(mTick);
        if (mView != null) {
            mHandler.postDelayed(mTick, mInterval);
        }
    }

    public void pause() {
        mHandler.removeCallbacks(mTick);
    }

    public void recycle() {
        pause();
        // With the view gone, a tick already running stops at the null check, and a later start
        // posts nothing.
        mView = null;
    }
}
