/*
 * Settings screen with rows for about, change password, clear cache, rating the app and log
 * in/out. onClick routes each row: navigation rows go through NavigatManager, the clear and logout
 * rows open one shared SettingDialog in the matching mode, and rating opens the store page.
 * Logging out calls the server through exitApp, and exit then tears down local session state and
 * returns to login whether or not the server call succeeded. The logout row's label tracks login
 * state: initView sets it, a successful login result flips it, and exit resets it.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import cn.jpush.android.api.JPushInterface;

import com.selbedex.administrator.dongproject.MyApplication;
import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.api.rxjava.BaseSubscriber;
import com.selbedex.administrator.dongproject.common.eventbus.LogoutEvent;
import com.selbedex.administrator.dongproject.common.manager.ActivityPageManager;
import com.selbedex.administrator.dongproject.common.manager.NavigatManager;
import com.selbedex.administrator.dongproject.model.CodeMsgModel;
import com.selbedex.administrator.dongproject.ui.dialog.SettingDialog;
import com.selbedex.administrator.dongproject.ui.fragment.LoadingFragment;
import com.selbedex.administrator.dongproject.ui.view.MyView;
import com.selbedex.administrator.dongproject.utils.DataCleanManager;
import com.selbedex.administrator.dongproject.utils.PrUtils;
import com.selbedex.administrator.dongproject.utils.ToastUtil;
import com.selbedex.administrator.dongproject.utils.UtilsApp;
import com.umeng.analytics.MobclickAgent;

import io.rong.imkit.RongIM;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SettingActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.title_fish)
    TextView title_fish;
    @Bind(R.id.setting_aboutus)
    MyView setting_aboutus;
    @Bind(R.id.setting_change_pass)
    MyView setting_change_pass;
    @Bind(R.id.setting_clean)
    MyView setting_clean;
    @Bind(R.id.setting_encourage)
    MyView setting_encourage;
    @Bind(R.id.setting_logout)
    MyView setting_logout;
    LoadingFragment loadingFragment;
    private SettingDialog dialog;

    @Override
    protected void onResume() {
        super.onResume();
        // Page start and end calls are paired in onResume and onPause so the analytics library can
        // time how long this page is visible.
        MobclickAgent.onPageStart("SettingActivity"); //统计页面
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("SettingActivity");
    }


    @Override
    protected int getLayoutID() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        // Created once here and reused by exitApp to show progress during the logout request.
        loadingFragment = new LoadingFragment(context);
        // The same row serves as login or logout; its label is chosen from the current login
        // state.
        if (UtilsApp.isLogin(context)) {
            setting_logout.setImage_and_setname(context.getResources().getString(R.string.me_loginout));
        } else {
            setting_logout.setImage_and_setname(context.getResources().getString(R.string.me_login));
        }
    }

    @Override
    protected void initData() {
        title_fish.setVisibility(View.VISIBLE);
        setting_aboutus.setImage_and_setname(this.getString(R.string.setting_about_us));
        setting_change_pass.setImage_and_setname("修改密码");
        setting_clean.setImage_and_setname(this.getString(R.string.delete_cache));
        setting_encourage.setImage_and_setname("鼓励一下我们");
        setting_aboutus.setVisibility(8, 0);
        setting_change_pass.setVisibility(8, 0);
        setting_clean.setVisibility(8, 0);
        setting_encourage.setVisibility(8, 0);
        setting_logout.setVisibility(8, 0);
    }

    @Override
    protected void setListener() {
        title_fish.setOnClickListener(this);
        setting_aboutus.setOnClickListener(this);
        setting_change_pass.setOnClickListener(this);
        setting_clean.setOnClickListener(this);
        setting_encourage.setOnClickListener(this);
        setting_logout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_fish:
                finish();
                break;
            case R.id.setting_aboutus:
                NavigatManager.gotoAbout(context);
                break;
            case R.id.setting_change_pass:
                NavigatManager.gotoChangePass(context);
                break;
            case R.id.setting_clean:
                // The dialog is built once and shared by the clear and logout rows, so its
                // listener carries both actions. setmTag is called before show to tell the dialog
                // which mode to present, and the same string is used as the fragment tag.
                if (dialog == null) {
                    dialog = SettingDialog.newInstance();
                    dialog.setListener(new SettingDialog.SettingClickListener() {
                        @Override
                        public void clearClick() {
                            //清空缓存
                            DataCleanManager.clearAllCache(context);
                            ToastUtil.showToast(context, R.string.setting_delete_seccess);
                        }

                        @Override
                        public void logoutClick() {
                            //退出
                            exitApp();
                        }
                    });
                }
                dialog.setmTag("clear");
                dialog.show(getSupportFragmentManager(), "clear");

                break;
            case R.id.setting_encourage:
                jumpToAppStore("com.selbedex.administrator.dongproject", "");
                break;
            case R.id.setting_logout:
                // Same lazy creation as the clear branch; whichever row is tapped first builds the
                // dialog, and the other row reuses it.
                if (dialog == null) {
                    dialog = SettingDialog.newInstance();
                    dialog.setListener(new SettingDialog.SettingClickListener() {
                        @Override
                        public void clearClick() {
                            //清空缓存
                            DataCleanManager.clearAllCache(context);
                            ToastUtil.showToast(context, R.string.setting_delete_seccess);
                        }

                        @Override
                        public void logoutClick() {
                            //退出
                            exitApp();
                        }
                    });
                }
                dialog.setmTag("logout");
                dialog.show(getSupportFragmentManager(), "logout");
                break;
            default:
                ;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from login with success relabels the row as logout, replacing the label
        // initView chose while the user was logged out.
        if (requestCode == NavigatManager.REQUEST_CODE_LOGIN && resultCode == NavigatManager.RESULT_CODE_SUCCESS) {
            setting_logout.setImage_and_setname(context.getResources().getString(R.string.me_loginout));
        }
    }

    public void exitApp() {
        // The loading dialog is shown before the request and dismissed in every callback, so it
        // closes whether the call succeeds, completes or fails.
        loadingFragment.show(getSupportFragmentManager(), "fragment_loading");

        mApiService.loginOut(PrUtils.getCacheData("id", context),
                PrUtils.getCacheData("token", context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<CodeMsgModel>(context) {

                    @Override
                    public void onCompleted() {
                        loadingFragment.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingFragment.dismiss();
                        exit();
                        super.onError(e);
                    }

                    // The response body is not inspected; any delivered response counts as a
                    // completed logout.
                    @Override
                    public void onNext(CodeMsgModel codeMsgModel) {
                        loadingFragment.dismiss();
                        exit();
                    }
                });
    }

    /**
     * 退出
     */
    private void exit() {
        // Local teardown, in this order: stored login data and the app token are cleared, the row
        // is relabeled, the chat session is logged out and LogoutEvent is posted. Push is then
        // stopped, the managed activities and this one are finished, and finally the login screen
        // is opened.
        PrUtils.clearLoginInfo(context);
        MyApplication.setUserToken("");
        setting_logout.setImage_and_setname(context.getResources().getString(R.string.me_login));
        RongIM.getInstance().logout();
        EventBus.getDefault().post(new LogoutEvent());
        JPushInterface.stopPush(context);
        ActivityPageManager.getInstance().finishAllActivity();
        finish();
        NavigatManager.gotoLogin(this);
    }

    /**
     * Opens the store's details page for appPkg through a market URI. An empty appPkg does
     * nothing, and a non-empty marketPkg limits the intent to that store app. With an empty
     * marketPkg, as passed from onClick, any app that handles market links may open it.
     */
    public void jumpToAppStore(String appPkg, String marketPkg) {
        try {
            if (!TextUtils.isEmpty(appPkg)) {
                Uri uri = Uri.parse("market://details?id=" + appPkg);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                if (!TextUtils.isEmpty(marketPkg)) {
                    intent.setPackage(marketPkg);
                }
                // NEW_TASK lets the store open in its own task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
