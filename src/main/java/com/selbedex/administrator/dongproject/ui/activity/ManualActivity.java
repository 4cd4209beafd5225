package com.selbedex.administrator.dongproject.ui.activity;

import android.webkit.WebView;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.ui.view.CToolBar;

/**
 * 用户手册: the user handbook page ({@code userManual.html} among the app's documents).
 */
public class ManualActivity extends BaseActivity {

    static final String DOC_TYPE = "userManual";

    private CToolBar mToolbar;
    private WebView mWebView;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_problem;
    }

    @Override
    protected void initView() {
        mToolbar = (CToolBar) findViewById(R.id.problem_toolbar);
        mWebView = (WebView) findViewById(R.id.problem_wv);
        WebActivity.setUpWebView(mWebView);
    }

    @Override
    protected void initData() {
        mToolbar.setTitle(R.string.setting_user_handbook);
        mWebView.loadUrl(WebActivity.getDocUrl(DOC_TYPE));
    }

    @Override
    protected void setListener() {
        mToolbar.setOnLeftButtonClickListener(new CToolBar.OnLeftButtonClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
