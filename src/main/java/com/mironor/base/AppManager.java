/*
 * A singleton whose addActivity and removeActivity pass each activity straight to the shared
 * ActivityPageManager instance, so it keeps no list of its own. setContext stores the application
 * in a static field, apart from the instance.
 */
package com.mironor.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.selbedex.administrator.dongproject.common.manager.ActivityPageManager;

/**
 * The chao name of the app's activity stack: chao pages (com.mironor.base.BaseActivity adds
 * itself in init and removes itself in finish) go on ActivityPageManager's stack with the others.
 */
public class AppManager {

    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static final AppManager INSTANCE = new AppManager();
    private static Context appContext;

    private AppManager() {
    }

    public static AppManager getInstance() {
        return INSTANCE;
    }

    /**
     * Keeps the application context (Cpublic.setAppContext hands it over at start).
     */
    public static void setContext(Application application) {
        appContext = application;
    }

    public void addActivity(Activity activity) {
        ActivityPageManager.getInstance().addActivity(activity);
    }

    public void removeActivity(Activity activity) {
        ActivityPageManager.getInstance().removeActivity(activity);
    }
}
