/*
 * Keeps one app-wide OpenIM kit: the eagerly made singleton creates the YWIMKit lazily on the
 * first getIMKit() call and hands the same kit back on every later call.
 */
package com.selbedex.administrator.dongproject.openim;

import com.alibaba.mobileim.YWIMKit;
import com.selbedex.administrator.dongproject.MyApplication;

/**
 * Holds the app's OpenIM kit (chat screens are opened through it). One instance for the app.
 */
public class LoginSampleHelper {

    private static final LoginSampleHelper INSTANCE = new LoginSampleHelper();

    private YWIMKit mIMKit;

    private LoginSampleHelper() {
    }

    public static LoginSampleHelper getInstance() {
        return INSTANCE;
    }

    /**
     * The kit, made on first use with the application context.
     */
    public synchronized YWIMKit getIMKit() {
        // synchronized makes two first calls from different threads share one kit instead of each
        // building its own.
        if (mIMKit == null) {
            mIMKit = new YWIMKit(MyApplication.getContext());
        }
        return mIMKit;
    }
}
