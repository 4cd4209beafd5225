/*
 * Loads one document page into a WebView. initData turns the "type" extra into a title with
 * getDocTitle and into an address with getDocUrl, and loads the page only when the type is
 * non-empty. initView configures the WebView before that load. Back first walks the WebView's
 * history and closes the screen only when there is none. The fields are protected so subclasses
 * such as ManualActivity can load their own page in an overriding initData.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.ui.view.CToolBar;

/**
 * Shows one of the app's documents in a WebView, chosen by the "type" extra: "userAgreement"
 * (用户协议), "buyerReading" (购买必读), "refundNotice" (退款须知), "reportingGuidelines" and
 * "reportingGuidelinesStory" (举报须知). Each document is the page {@code <type>.html} under
 * {@link #DOC_BASE_URL}.
 */
public class WebActivity extends BaseActivity {

    public static final String EXTRA_TYPE = "type";

    /**
     * Each value is both the page name in the address and the key for getDocTitle.
     */
    public static final String TYPE_USER_AGREEMENT = "userAgreement";
    public static final String TYPE_BUYER_READING = "buyerReading";
    public static final String TYPE_REFUND_NOTICE = "refundNotice";
    public static final String TYPE_REPORTING_GUIDELINES = "reportingGuidelines";
    public static final String TYPE_REPORTING_GUIDELINES_STORY = "reportingGuidelinesStory";

    /**
     * Folder of the document pages on the app's server (same host as the API).
     */
    public static final String DOC_BASE_URL = System.getProperty("dong.server", "https://api.sample-app.example/")
            + "index.php/Home/share/";

    protected CToolBar mToolbar;
    protected WebView mWebView;

    /**
     * Address of the document page of a type, e.g. "refundNotice" gives
     * ".../Home/share/refundNotice.html".
     */
    public static String getDocUrl(String type) {
        // The type is appended unencoded and unchecked; a null type would give "null.html", which
        // initData avoids by checking for empty first.
        return DOC_BASE_URL + type + ".html";
    }

    /**
     * Title shown above a document; an unknown type shows none.
     */
    static String getDocTitle(String type) {
        // Comparing from the constants keeps a null type from throwing; it falls through to the
        // empty title.
        if (TYPE_USER_AGREEMENT.equals(type)) {
            return "用户协议";
        } else if (TYPE_BUYER_READING.equals(type)) {
            return "购买必读";
        } else if (TYPE_REFUND_NOTICE.equals(type)) {
            return "退款须知";
        } else if (TYPE_REPORTING_GUIDELINES.equals(type) || TYPE_REPORTING_GUIDELINES_STORY.equals(type)) {
            return "举报须知";
        }
        return "";
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_problem;
    }

    @Override
    protected void initView() {
        mToolbar = (CToolBar) findViewById(R.id.problem_toolbar);
        mWebView = (WebView) findViewById(R.id.problem_wv);
        setUpWebView(mWebView);
    }

    /**
     * Pages fit the screen width without zoom, and links open in the same view.
     */
    static void setUpWebView(WebView webView) {
        WebSettings webSettings = webView.getSettings();
        // A wide viewport with overview mode lays pages out at their own viewport width and zooms
        // out to the screen width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);
        // Returning false lets the WebView load a tapped link itself instead of handing it to a
        // browser app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
    }

    @Override
    protected void initData() {
        String type = getIntent().getStringExtra(EXTRA_TYPE);
        mToolbar.setTitle(getDocTitle(type));
        // With no type the title is empty and the WebView stays blank.
        if (!TextUtils.isEmpty(type)) {
            mWebView.loadUrl(getDocUrl(type));
        }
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
        // The null check covers a back press that arrives before initView has run.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
