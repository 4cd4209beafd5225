/*
 * Keeps process-wide app settings and Android state in static fields: feature flags, toast
 * defaults, title colour, screen metrics, the current activity and the application. setAppContext
 * stores the application, fills the screen sizes, status-bar height and default toast background,
 * and registers a broadcast receiver. It must run before setSendException(true) or
 * setAppListener(true), because both use the stored application. Most other members read or write
 * a single field, and the two transparency checks also require API level 19.
 */
package com.mironor.chao;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Build;
import android.view.View;

import com.backlayout.SwipeBackManager;
import com.base.utils.ScreenUtils;
import com.mironor.base.AppManager;
import com.mironor.system.AppStatusListener;
import com.mironor.system.ChaoReceiver;
import com.mironor.system.CrashHandler;
import com.mironor.util.Utils;

/**
 * @数据
 */
public class Cpublic {
    /** 应用广播 */
    public static String BROADCAST = "com.mironor.broadcast";
    /** 是否进行调试输出 */
    public static boolean deBug = false;
    /** Log的输出标志 */
    public static boolean Println = true;
    /** 当前页面 */
    private static Activity activity = null;
    /** 应用上下文 */
    private static Application appContext = null;
    /** 是否全局做异常处理 */
    private static boolean sendException = false;
    /** 应用监听 */
    private static boolean appListener = false;
    /** 是否全局做吐司处理 */
    private static boolean toastdefault = false;
    /** 是否全局透明 */
    private static boolean transparent = false;
    /** 是否全局半透明 */
    private static boolean truetransparent = false;
    /** 是否全局背景色 */
    private static boolean backgroudColor = false;
    /** 列表更新标志 */
    private static boolean adapterUpdate = false;
    /** 请求数据缓存 */
    private static boolean httpCaChe = false;
    /** 是否开启全局滑动返回 */
    private static boolean Silder = false;
    /** 是否开启页面层级布局 */
    private static boolean backLayout = false;
    /** 页面标题栏  ###  默认颜色 */
    private static String TitleColor="#000000";
    /** 手机宽度 */
    private static int Width = 0;
    /** 手机高度 */
    private static int Height = 0;
    /** 手机头部状态栏大小 */
    private static int TitleHeight = 0;
    /** 默认吐司的背景 */
    private static int ToastInitBackground;
    /** 默认吐司的字体颜色 */
    private static int ToastInitTextColor = Color.WHITE;
    /** 吐司Gravity位置 */
    private static int ToastGravity = 0;
    /** 列表默认显示View */
    private static View adapterBackgroud = null;

    /**
     * Null until setActivity is first called; holds whichever activity was stored last.
     */
    public static Activity getActivity() {
        return activity;
    }

    public static void setActivity(Activity activity) {
        Cpublic.activity = activity;
    }

    public static boolean isSendException() {
        return sendException;
    }

    /**
     * Passing true hands the stored application to the crash handler, so if setAppContext has not
     * run yet it gets null. Each true call initializes the handler again, and false only clears
     * the flag without undoing earlier setup.
     */
    public static void setSendException(boolean sendException) {
        Cpublic.sendException = sendException;
        if (sendException) {
            CrashHandler.getInstance().init(appContext);
        }
    }

    public static boolean isAppListener() {
        return appListener;
    }

    /**
     * Throws NullPointerException if setAppContext has not run, since appContext is still null.
     * Each true call registers the lifecycle listener once more, and false leaves any earlier
     * registration in place.
     */
    public static void setAppListener(boolean appListener) {
        Cpublic.appListener = appListener;
        if(appListener){
            appContext.registerActivityLifecycleCallbacks(AppStatusListener
                    .getAppLifecycleListener());
        }
    }

    /**
     * Defaults to 0 until set; the value is stored as given.
     */
    public static int getToastGravity() {
        return ToastGravity;
    }

    public static void setToastGravity(int toastGravity) {
        ToastGravity = toastGravity;
    }

    public static boolean isHttpCaChe() {
        return httpCaChe;
    }
    public static void setHttpCaChe(boolean httpCaChe) {
        Cpublic.httpCaChe = httpCaChe;
    }

    public static View getAdapterBackgroud() {
        return adapterBackgroud;
    }

    public static void setAdapterBackgroud(View adapterBackgroud) {
        Cpublic.adapterBackgroud = adapterBackgroud;
    }

    public static boolean isAdapterUpdate() {
        return adapterUpdate;
    }

    public static void setAdapterUpdate(boolean adapterUpdate) {
        Cpublic.adapterUpdate = adapterUpdate;
    }

    public static boolean isBackgroudColor() {
        return backgroudColor;
    }

    public static void setBackgroudColor(boolean backgroudColor) {
        Cpublic.backgroudColor = backgroudColor;
    }

    /**
     * The raw flag is kept, but it reads as true only on API 19 or later. For example, a flag set
     * to true on API 18 returns false.
     */
    public static boolean isTruetransparent() {
        return truetransparent && Build.VERSION.SDK_INT >= 19;
    }

    public static void setTruetransparent(boolean truetransparent) {
        Cpublic.truetransparent = truetransparent;
    }

    public static boolean isBackLayout() {
        return backLayout;
    }

    public static void setBackLayout(boolean backLayout) {
        Cpublic.backLayout = backLayout;
    }

    public static String getTitleColor() {
        return TitleColor;
    }

    /**
     * Stored as given and not checked here; the default is "#000000".
     */
    public static void setTitleColor(String titleColor) {
        TitleColor = titleColor;
    }

    public static int getTitleHeight() {
        return TitleHeight;
    }

    /**
     * Overrides the status-bar height that setAppContext measured, until the next setAppContext
     * call replaces it.
     */
    public static void setTitleHeight(int titleHeight) {
        TitleHeight = titleHeight;
    }

    public static boolean isDeBug() {
        return deBug;
    }

    public static void setDeBug(boolean deBug) {
        Cpublic.deBug = deBug;
    }

    public static boolean isPrintln() {
        return Println;
    }

    public static void setPrintln(boolean println) {
        Println = println;
    }

    /**
     * Both Width and Height are 0 until setAppContext measures the screen or a setter overrides
     * them.
     */
    public static int getWidth() {
        return Width;
    }

    public static void setWidth(int width) {
        Width = width;
    }

    public static int getHeight() {
        return Height;
    }

    public static void setHeight(int height) {
        Height = height;
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Stores the application and fills the screen sizes, package name and default toast background
     * from it. Each call registers another ChaoReceiver on the application. MyApplication.onCreate
     * calls it first, before Init.init.
     */
    public static void setAppContext(Application applicationContext) {
        Utils.init(applicationContext);
        appContext = applicationContext;
        // Fills the package name on C before the default toast background is resolved by name
        // below.
        C.packageName = applicationContext.getPackageName();
        Width = ScreenUtils.getScreenWidth(applicationContext);
        Height = ScreenUtils.getScreenHeight(applicationContext);
        TitleHeight = ScreenUtils.getStatusHeight(applicationContext);
        AppManager.setContext(applicationContext);
        SwipeBackManager.getInstance().init(applicationContext);
        // Replaces any value stored earlier through setToastInitBackground, so a custom toast
        // background has to be set after this call.
        ToastInitBackground = C.getIdByName("drawable.toast_defaults_bg");
        // Listens for connectivity changes, screen on and off, user unlock, and three app-specific
        // actions.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        intentFilter.addAction(Intent.ACTION_SCREEN_ON);
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        intentFilter.addAction(Intent.ACTION_USER_PRESENT);
        // Written as a literal, so reassigning BROADCAST does not change which action this
        // receiver hears.
        intentFilter.addAction("com.mironor.broadcast");
        intentFilter.addAction("com.mironor.service");
        intentFilter.addAction("com.mironor.broadcast.stop");
        ChaoReceiver chaoReceiver = new ChaoReceiver();
        // No reference to the receiver is kept, so this class cannot unregister it later.
        applicationContext.registerReceiver(chaoReceiver, intentFilter);
    }

    /**
     * 0 until setAppContext resolves the default drawable.
     */
    public static int getToastInitBackground() {
        return ToastInitBackground;
    }

    public static void setToastInitBackground(int toastInitBackground) {
        ToastInitBackground = toastInitBackground;
    }

    public static int getToastInitTextColor() {
        return ToastInitTextColor;
    }

    public static void setToastInitTextColor(int toastInitTextColor) {
        ToastInitTextColor = toastInitTextColor;
    }

    public static boolean isToastdefault() {
        return toastdefault;
    }

    public static void setToastdefault(boolean toastdefault) {
        Cpublic.toastdefault = toastdefault;
    }

    public static void setTransparent(boolean transparent) {
        Cpublic.transparent = transparent;
    }

    /**
     * Same rule as isTruetransparent: true only when the flag is set and the device runs API 19 or
     * later.
     */
    public static boolean isTransparent() {
        return transparent && Build.VERSION.SDK_INT >= 19;
    }

    public static boolean isSilder() {
        return Silder;
    }

    public static void setSilder(boolean silder) {
        Silder = silder;
    }
}
