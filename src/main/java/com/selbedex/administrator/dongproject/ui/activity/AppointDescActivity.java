/*
 * Reuses WebActivity's toolbar and web view, only setting the title and loading the appointDesc
 * document in initData.
 */
package com.selbedex.administrator.dongproject.ui.activity;

/**
 * 预约说明: how booking a merchant works ({@code appointDesc.html} among the app's documents, shown as WebActivity shows them).
 */
public class AppointDescActivity extends WebActivity {

    @Override
    protected void initData() {
        mToolbar.setTitle("预约说明");
        mWebView.loadUrl(getDocUrl("appointDesc"));
    }
}
