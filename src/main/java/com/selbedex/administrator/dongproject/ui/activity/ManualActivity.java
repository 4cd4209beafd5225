/*
 * Reuses WebActivity's toolbar, WebView setup and back handling, changing only what is loaded.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import com.selbedex.administrator.dongproject.R;

/**
 * 用户手册: the user handbook page ({@code userManual.html} among the app's documents, shown as WebActivity shows them).
 */
public class ManualActivity extends WebActivity {

    @Override
    protected void initData() {
        mToolbar.setTitle(R.string.setting_user_handbook);
        // Overrides initData, so the "type" extra is never read here.
        mWebView.loadUrl(getDocUrl("userManual"));
    }
}
