package com.selbedex.administrator.dongproject.ui.activity;

import android.webkit.WebView;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.ui.view.CToolBar;

/**
 * 预约说明: how booking a merchant works ({@code appointDesc.html} among the app's documents).
 */
public class AppointDescActivity extends BaseActivity {

    static final String DOC_TYPE = "appointDesc";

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
        mToolbar.setTitle("预约说明");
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
