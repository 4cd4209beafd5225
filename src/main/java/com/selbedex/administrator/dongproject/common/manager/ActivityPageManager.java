/*
 * Holds one process-wide list of live activities, newest last, so any code can finish the top one,
 * every one of a class, or all of them, or unwind to a given screen. Lookups scan from the end so
 * the newest match is found first. Single finishes go through finish, which drops the activity
 * from the list before finishing it. finishAllActivity instead finishes every entry of a copy and
 * then clears the list at once.
 */
package com.selbedex.administrator.dongproject.common.manager;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The stack of open activities, oldest first. BaseActivity adds each activity in onCreate and
 * removes it in onDestroy.
 */
public class ActivityPageManager {
    private static final ActivityPageManager INSTANCE = new ActivityPageManager();

    private final List<Activity> activities = new ArrayList<>();

    private ActivityPageManager() {
    }

    public static ActivityPageManager getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes the activity on top of the stack.
     */
    public void finishActivity() {
        if (!activities.isEmpty()) {
            finish(activities.get(activities.size() - 1));
        }
    }

    /**
     * Finishes every open activity of that class.
     */
    public void finishActivity(Class<?> cls) {
        // Loops over a copy because finish removes from activities, and changing the list being
        // iterated would throw ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass().equals(cls)) {
                finish(activity);
            }
        }
    }

    public void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }

    /**
     * The newest open activity of that class, or null if none is open.
     */
    public Activity getActivity(Class<?> cls) {
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (activities.get(i).getClass().equals(cls)) {
                return activities.get(i);
            }
        }
        return null;
    }

    /**
     * Brings the newest activity of that class back to the top by finishing every activity above
     * it. Nothing happens if none is open.
     */
    public void showActivity(Class<?> cls) {
        Activity target = getActivity(cls);
        if (target == null) {
            return;
        }
        // getActivity found target in this list, so the loop always stops there, and removing from
        // the end keeps the lower indices valid; with [A, B, C, D] and target B, D and then C are
        // finished.
        for (int i = activities.size() - 1; activities.get(i) != target; i--) {
            finish(activities.get(i));
        }
    }

    private void finish(Activity activity) {
        activities.remove(activity);
        activity.finish();
    }
}
