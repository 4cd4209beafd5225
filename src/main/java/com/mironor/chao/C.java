/*
 * Turns resource names into ids at run time through Resources.getIdentifier. Every public method
 * ends in lookup, which needs Cpublic's application context to be set first.
 */
package com.mironor.chao;

import android.content.Context;

/**
 * Resolves the app's resources by name (the chao library does not know the app's R class):
 * getResources().getIdentifier(name, type, packageName). packageName is set by
 * Cpublic.setAppContext to the application's package. An unknown name gives 0.
 */
public class C {
    /** Package whose resources are looked up. */
    public static String packageName;

    /**
     * typeAndName is "type.name", e.g. "anim.activity_left_in" or "drawable.toast_defaults_bg".
     */
    public static int getIdByName(String typeAndName) {
        int dot = typeAndName.indexOf('.');
        // No dot (-1) or a leading dot (0) is rejected. The text splits at the first dot, so
        // "anim.activity_left_in" gives the type "anim" and the name "activity_left_in".
        if (dot <= 0) {
            throw new IllegalArgumentException("expected \"type.name\": " + typeAndName);
        }
        return lookup(typeAndName.substring(dot + 1), typeAndName.substring(0, dot));
    }

    /** A view id, e.g. getId("title") is R.id.title. */
    public static int getId(String name) {
        return lookup(name, "id");
    }

    /** A layout, e.g. getLayout("base_activity") is R.layout.base_activity. */
    public static int getLayout(String name) {
        return lookup(name, "layout");
    }

    private static int lookup(String name, String type) {
        Context context = Cpublic.getAppContext();
        if (context == null) {
            throw new IllegalStateException("Cpublic.setAppContext(Application) has not been called");
        }
        // A null packageName falls back to the context's own package.
        String pkg = packageName != null ? packageName : context.getPackageName();
        return context.getResources().getIdentifier(name, type, pkg);
    }
}
