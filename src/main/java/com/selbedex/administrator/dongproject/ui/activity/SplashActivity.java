/*
 * Decides which screen follows the splash. onCreate posts one routing task on a Handler with a
 * two-second delay, and isBoolean reads cached flags and the launching Intent to pick the next
 * screen before finishing the splash. A first launch goes to the guidance screen. Later launches
 * go to login when no "id" is cached. Otherwise they open the detail screen named by a "selbedex"
 * link, or home when there is no such link. Back and destroy both remove the pending task, so
 * routing does not fire after the user has left.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import cn.jpush.android.api.InstrumentedActivity;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.common.Constants;
import com.selbedex.administrator.dongproject.common.manager.NavigatManager;
import com.selbedex.administrator.dongproject.utils.PrUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.Set;

/**
 * Splash screen that waits two seconds, then routes by the cached "ran" flag, the cached "id" and
 * any "selbedex" scheme link.
 */
public class SplashActivity extends InstrumentedActivity {
    /**
     * The routing task passed to mHandler. It subclasses Thread but is only posted and removed,
     * never started, so run executes on the thread that owns mHandler's looper.
     */
    private BreakThread mBreakThread;
    private Handler mHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);

        mBreakThread = new BreakThread();
        // Created inside onCreate, so it is tied to the main looper and the delayed routing runs
        // on the UI thread.
        mHandler = new Handler();
        mHandler.postDelayed(mBreakThread, 2000);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("SplashActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("SplashActivity");
    }

    class BreakThread extends Thread {
        @Override
        public void run() {
            isBoolean();
        }
    }

    /**
     * Example: for a returning user with a cached id, a link whose query is type=merchant&id=42
     * sets ORDER_TYPE to 2 and opens business details for "42".
     */
    public void isBoolean() {
        boolean execute = PrUtils.getCacheBooleanData("ran", this);
        if (execute) {
            String id = PrUtils.getCacheData("id", this);
            if (TextUtils.isEmpty(id)) {
                NavigatManager.gotoLogin(this);
            } else {
                Intent intent = getIntent();
                // getData() is only read once the scheme matches "selbedex".
                if (intent != null && !TextUtils.isEmpty(intent.getScheme()) && "selbedex".equals(intent.getScheme())) {
                    Set<String> queryParameterNames = intent.getData().getQueryParameterNames();
                    // Both "type" and "id" must be present, and a link missing either goes home. A
                    // type other than the four checked below opens nothing before the splash
                    // finishes.
                    if (queryParameterNames != null && queryParameterNames.contains("type") && queryParameterNames.contains("id")) {
                        String type = intent.getData().getQueryParameter("type");
                        String uid = intent.getData().getQueryParameter("id");
                        if ("case".equals(type)) {
                            Constants.ORDER_TYPE = 3;
                            NavigatManager.gotoCaseDetail(this, uid, null);
                        }
                        if ("merchant".equals(type)) {
                            Constants.ORDER_TYPE = 2;
                            NavigatManager.gotoBusinessDetails(this, null, uid, null);
                        }
                        if ("story".equals(type)) {
                            NavigatManager.gotoChannerDetails(this, uid);
                        }
                        if ("app".equals(type)) {
                            NavigatManager.gotoLogin(this);
                        }
                    } else {
                        NavigatManager.gotoHome(this, "show_home");
                    }
                } else {
                    NavigatManager.gotoHome(this, "show_home");
                }
            }
            // Every returning-user branch ends here, so the splash leaves the back stack, and the
            // fade pair replaces the default transition.
            this.finish();
            this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        } else {
            // The flag is written before navigating, so the next launch takes the returning-user
            // branch whether or not guidance is finished.
            PrUtils.cacheData("ran", true, this);
            NavigatManager.gotoGuidance(this);
            this.finish();
        }
    }

    /**
     * 按下返回键按钮时去掉Splash页面时启动首页的handler
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (mHandler != null) {
            mHandler.removeCallbacks(mBreakThread);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the callback before dropping the reference keeps a still-pending run from
        // routing from a destroyed activity.
        if (mHandler != null) {
            mHandler.removeCallbacks(mBreakThread);
            mHandler = null;
        }
    }

}
