/*
 * Gives every screen the same startup and teardown: window setup, API client, view binding, and
 * event and page registration in onCreate, undone in onDestroy. Subclasses fill in the hooks and
 * may use mApiService, context and isFinished, while checkLogin and showLoginDialog offer a shared
 * login prompt.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.selbedex.administrator.dongproject.MyApplication;
import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.api.ApiService;
import com.selbedex.administrator.dongproject.common.eventbus.BaseEvent;
import com.selbedex.administrator.dongproject.common.manager.ActivityPageManager;
import com.selbedex.administrator.dongproject.common.manager.NavigatManager;
import com.selbedex.administrator.dongproject.ui.fragment.TooltipFragmentDialog;
import com.selbedex.administrator.dongproject.utils.UtilsApp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the app's screens. onCreate sets the content view from getLayoutID(), binds the
 * ButterKnife fields, registers the screen with EventBus and ActivityPageManager, then calls
 * initView(), initData() and setListener() in that order, and notwork() when there is no network.
 * The older hook names setListensr() and nowork() are called at the same points.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * The same tag is used to show the dialog and to find it again in the button callback.
     */
    private static final String TAG_LOGIN_DIALOG = "login_dialog";

    protected Context context = this;
    /**
     * Null until onCreate creates it, which happens before initView, so every hook can use it.
     */
    protected ApiService mApiService;
    /**
     * Translucent status bar (above API 19). Subclasses that do not want it clear it in
     * initFrist().
     */
    protected boolean isTranslucent = true;
    /**
     * Set once the screen is finishing, so late replies can leave it alone.
     */
    protected boolean isFinished;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so overrides must not touch views or mApiService, which do
        // not exist yet.
        initFrist();
        if (isTranslucent && MyApplication.getAndroidSDKVersion() > 19) {
            // Window flags are added before super.onCreate and setContentView, while the window is
            // still being set up.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        super.onCreate(savedInstanceState);
        mApiService = ApiService.Factory.createApiService();
        setContentView(getLayoutID());
        // Binding needs the content view, so it must come after setContentView.
        ButterKnife.bind(this);
        ActivityPageManager.getInstance().addActivity(this);
        // EventBus throws when an object is registered twice; onEventMainThread below also gives
        // every subclass the @Subscribe method that register() requires.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        initData();
        setListener();
        setListensr();
        // Checked after all setup hooks, so notwork() and nowork() can rely on the views being
        // ready.
        if (!MyApplication.isNetworkAvailable(context)) {
            notwork();
            nowork();
        }
    }

    /**
     * Runs first in onCreate, before the window is set up.
     */
    public void initFrist() {
    }

    protected abstract int getLayoutID();

    protected void initView() {
    }

    protected void initData() {
    }

    protected void setListener() {
    }

    /**
     * Older name of setListener.
     */
    protected void setListensr() {
    }

    /**
     * Called at start when there is no network.
     */
    protected void notwork() {
    }

    /**
     * Older name of notwork.
     */
    protected void nowork() {
    }

    /**
     * Every screen hears the app's events here; screens that care override it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseEvent event) {
    }

    /**
     * True when logged in; otherwise offers the login screen and returns false.
     */
    public boolean checkLogin() {
        // Returns at once; false only means the prompt was shown, and no login result comes back
        // through this method.
        if (UtilsApp.isLogin(context)) {
            return true;
        }
        showLoginDialog();
        return false;
    }

    /**
     * Asks whether to log in; the left button opens the login screen.
     */
    public void showLoginDialog() {
        TooltipFragmentDialog dialog = TooltipFragmentDialog.newInstance(R.string.btn_sure, R.string.btn_cancel,
                getString(R.string.dialog_login_tip), new TooltipFragmentDialog.OnDialogButtonOnClick() {
                    @Override
                    public void onClick(int flag) {
                        // The dialog is looked up by tag because the callback is built before the
                        // dialog variable is assigned.
                        TooltipFragmentDialog shown = (TooltipFragmentDialog) getSupportFragmentManager()
                                .findFragmentByTag(TAG_LOGIN_DIALOG);
                        if (shown != null) {
                            // dismissAllowingStateLoss avoids the IllegalStateException a normal
                            // dismiss throws after the activity state is saved.
                            shown.dismissAllowingStateLoss();
                        }
                        // Only flag 2 leads to the login screen; any other button just closes the
                        // dialog.
                        if (flag == 2) {
                            NavigatManager.gotoLogin(BaseActivity.this);
                        }
                    }
                }, false);
        dialog.show(getSupportFragmentManager(), TAG_LOGIN_DIALOG);
    }

    @Override
    public void finish() {
        // Set before super.finish(), so callbacks that arrive while the screen closes already see
        // it.
        isFinished = true;
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // Set here too, for screens the system destroys without finish() being called.
        isFinished = true;
        ButterKnife.unbind(this);
        // Unregistered here so EventBus no longer holds the destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        ActivityPageManager.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
