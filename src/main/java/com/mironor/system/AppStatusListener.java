/*
 * One shared lifecycle callback object that keeps Cpublic's current activity in step: resume sets
 * it, destroy clears it, and all other events are ignored.
 */
package com.mironor.system;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.mironor.chao.Cpublic;

/**
 * Follows the activities of the app (Cpublic.setAppListener(true) registers it): Cpublic's current
 * page is the last resumed activity, cleared when that activity is destroyed.
 */
public class AppStatusListener {

    private static final Application.ActivityLifecycleCallbacks LISTENER = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // Every resume overwrites the value, so after a page switch it names the page now in
            // front.
            Cpublic.setActivity(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // The check keeps a newer page: A resumes, then B resumes, then A is destroyed, and
            // the current page stays B.
            if (Cpublic.getActivity() == activity) {
                Cpublic.setActivity(null);
            }
        }
    };

    /**
     * The one listener instance, so registering it twice is visible to the caller.
     */
    public static Application.ActivityLifecycleCallbacks getAppLifecycleListener() {
        return LISTENER;
    }
}
