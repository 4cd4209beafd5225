/*
 * Keeps process-wide state in statics: the application context and the login token are both filled
 * in onCreate, before any activity runs. The download flags are instance fields, reached through
 * the application object.
 */
package com.selbedex.administrator.dongproject;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.base.utils.NetUtils;
import com.mironor.chao.Cpublic;
import com.selbedex.administrator.dongproject.utils.PreferenceUtils;

import org.xutils.x;

/**
 * The application (the manifest's application class). At start it hands itself to the chao
 * helpers (Cpublic, then Init), sets up xUtils and loads the login token that the login screens
 * cached, so a user stays logged in across launches.
 */
public class MyApplication extends Application {
    /**
     * Null until onCreate runs; getContext returns it.
     */
    private static Context context;
    /**
     * The login token in memory; "" when logged out. Login screens set it, logout clears it.
     */
    private static String userToken = "";

    /** The APK download (DownloadService) is wanted / running. */
    private boolean download;
    /** A screen is bound to DownloadService. */
    private boolean binded;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // Cpublic's flags set by Init use the application context, so it goes first.
        Cpublic.setAppContext(this);
        Init.getInstance().init(this);
        x.Ext.init(this);
        String cached = PreferenceUtils.GetCachedToken(this);
        // A missing cached token becomes "", so getUserToken never returns null.
        userToken = cached == null ? "" : cached;
    }

    public static String getUserToken() {
        return userToken;
    }

    public static void setUserToken(String token) {
        // Null also maps to "", so the token stays non-null whatever callers pass. It is kept in
        // memory only; this setter does not write it to preferences.
        userToken = token == null ? "" : token;
    }

    /**
     * The application context.
     */
    public static Context getContext() {
        return context;
    }

    /**
     * True when a network is connected (com.base.utils.NetUtils.isConnected).
     */
    public static boolean isNetworkAvailable(Context context) {
        // Only delegates; the context passed in is used, not the static one.
        return NetUtils.isConnected(context);
    }

    public static int getAndroidSDKVersion() {
        return Build.VERSION.SDK_INT;
    }

    public boolean isDownload() {
        return download;
    }

    public void setDownload(boolean download) {
        this.download = download;
    }

    public void setBinded(boolean binded) {
        this.binded = binded;
    }
}
