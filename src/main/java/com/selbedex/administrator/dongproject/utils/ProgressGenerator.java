/*
 * Fills a ProcessButton's progress in steps of 10, posting each step on a Handler bound to the
 * thread that calls start. Each step waits a random delay, and once progress reaches 100 the
 * listener is notified.
 */
package com.selbedex.administrator.dongproject.utils;

import android.os.Handler;

import com.dd.processbutton.ProcessButton;

import java.util.Random;

public class ProgressGenerator {
    private Random random = new Random();

    private OnCompleteListener mListener;
    /**
     * Nothing resets this, so progress carries over between calls to start.
     */
    private int mProgress;


    public interface OnCompleteListener {
        void onComplete();
    }

    public ProgressGenerator(OnCompleteListener listener) {
        mListener = listener;
    }

    public void start(final ProcessButton button) {
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mProgress += 10;
                button.setProgress(mProgress);

                // Starting from 0, the steps at 10 through 90 each post again, and the tenth step,
                // at 100, calls onComplete.
                if (mProgress < 100) {
                    handler.postDelayed(this, generateDelay());
                } else {
                    mListener.onComplete();
                }
            }
        }, generateDelay());
    }

    private int generateDelay() {
        // The delay is in milliseconds, from 0 to 499.
        return random.nextInt(500);
    }
}
