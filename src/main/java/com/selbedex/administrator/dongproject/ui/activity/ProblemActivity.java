/*
 * Shows a help page in a WebView loaded when the screen starts. The screen closes from the
 * toolbar's left button and whenever the page tries to navigate to another address.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.ui.view.CToolBar;

/**
 * 常见问题
 */

public class ProblemActivity extends BaseActivity {

    @Bind(R.id.problem_toolbar)
    CToolBar problemToolbar;
    @Bind(R.id.problem_wv)
    WebView problemWv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_problem;
    }

    @Override
    protected void initView() {
        WebSettings webSettings = problemWv.getSettings();
        // A wide viewport with overview mode scales the page to fit the screen width, and both
        // zoom settings below turn zooming off.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);
        problemWv.setWebViewClient(new WebViewClient() {
            // Returning true stops the WebView from loading the link, and the activity finishes
            // instead. This is not called for the loadUrl in initData, so the first page still
            // loads.
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                finish();
                return true;
            }
        });
    }

    @Override
    protected void initData() {
        String url ="http://help.example/index.php/Home/share/tuikuan.html";
        problemWv.loadUrl(url);
    }

    @Override
    protected void setListener() {
        problemToolbar.setOnLeftButtonClickListener(new CToolBar.OnLeftButtonClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }
}
