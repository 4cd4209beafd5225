/*
 * Fits utils.BaseFragment to this app's fragments. It stores the host context on attach and binds
 * ButterKnife fields the first time the view is built. It calls nowork once if there is no network
 * at that first build. Subclasses override initView, setListener, nowork and onKeyDown as needed,
 * and call checkLogin before actions that need a signed-in user.
 */
package com.selbedex.administrator.dongproject.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.selbedex.administrator.dongproject.MyApplication;
import com.selbedex.administrator.dongproject.common.manager.NavigatManager;
import com.selbedex.administrator.dongproject.ui.activity.BaseActivity;
import com.selbedex.administrator.dongproject.utils.UtilsApp;

/**
 * Base of the app's fragments, on utils.BaseFragment: the view from getLayoutID() is inflated once
 * and kept, its ButterKnife fields are bound, then initView(), initData() and setListener() run,
 * and nowork() when there is no network.
 */
public abstract class BaseFragment extends com.selbedex.administrator.dongproject.utils.BaseFragment {

    /**
     * context is the host from here on, so onCreate may use it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This must be read before super.onCreateView fills contentView. Later calls reuse the
        // kept view, so nowork runs only for the first inflation.
        boolean firstTime = contentView == null;
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (firstTime && !MyApplication.isNetworkAvailable(context)) {
            nowork();
        }
        return view;
    }

    /**
     * Called by utils.BaseFragment right after the first inflation.
     */
    @Override
    protected final void initView(View view) {
        // Binding comes first so the subclass's initView can use its annotated fields.
        ButterKnife.bind(this, view);
        initView();
    }

    protected void initView() {
    }

    /**
     * The view is kept, so initData runs once.
     */
    @Override
    protected boolean iscache() {
        return true;
    }

    /**
     * Empty by default, so subclasses without listeners need not override it.
     */
    @Override
    protected void setListener() {
    }

    /**
     * Called at start when there is no network.
     */
    protected void nowork() {
    }

    /**
     * Key events the host passes on; true when the fragment used the key.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    /**
     * True when logged in; otherwise offers the login screen and returns false.
     */
    public boolean checkLogin() {
        if (UtilsApp.isLogin(context)) {
            return true;
        }
        // A BaseActivity host shows its login dialog, and any other activity is sent straight to
        // the login screen. A fragment with no activity shows nothing but still returns false.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoginDialog();
        } else if (getActivity() != null) {
            NavigatManager.gotoLogin(getActivity());
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view is kept across onCreateView calls, so the bindings live as long as the fragment.
        ButterKnife.unbind(this);
    }
}
