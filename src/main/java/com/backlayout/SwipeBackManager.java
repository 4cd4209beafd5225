package com.backlayout;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the list of living activities, so a page being swiped away can find the page beneath it
 * (SwipeBackHelper's WeChat style moves that page along). init is called once at app start
 * (Cpublic.setAppContext).
 */
public class SwipeBackManager implements Application.ActivityLifecycleCallbacks {

    private static final SwipeBackManager INSTANCE = new SwipeBackManager();
    private final List<Activity> mActivities = new ArrayList<>();
    private Application mApplication;

    private SwipeBackManager() {
    }

    public static SwipeBackManager getInstance() {
        return INSTANCE;
    }

    /** Starts following the activities of application; later calls are ignored. */
    public void init(Application application) {
        if (mApplication == null) {
            mApplication = application;
            application.registerActivityLifecycleCallbacks(this);
        }
    }

    /** The activity created just before activity, or null. */
    Activity getPenultimateActivity(Activity activity) {
        int index = mActivities.indexOf(activity);
        return index > 0 ? mActivities.get(index - 1) : null;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        mActivities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        mActivities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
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
}
