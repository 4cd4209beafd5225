/*
 * Fills a plain text page with the app name, its installed version when it can be read and a fixed
 * description; the toolbar's left button closes the page.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.ui.view.CToolBar;

/**
 * 关于我们: the app's name and installed version, and what the app offers.
 */
public class AboutUsActivity extends BaseActivity {

    /**
     * Fixed Chinese description shown below the title line; it is not read from resources.
     */
    static final String ABOUT_TEXT = "为新人提供一站式婚礼服务：按城市浏览婚礼案例与精选商家，"
            + "定制婚礼、预约商家、购买服务并在线支付，管理订单与退款；"
            + "分享和阅读婚礼故事，使用婚礼任务清单、记账本和代金券等小工具。";

    private CToolBar mToolbar;
    private TextView mContent;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_text_page;
    }

    @Override
    protected void initView() {
        mToolbar = (CToolBar) findViewById(R.id.text_page_toolbar);
        mContent = (TextView) findViewById(R.id.text_page_tv_content);
    }

    @Override
    protected void initData() {
        mToolbar.setTitle(R.string.setting_about_us);
        // Builds the app name, then ' v' and the versionName only when one was read, then a blank
        // line and ABOUT_TEXT.
        StringBuilder text = new StringBuilder(getString(R.string.app_name));
        String version = getVersionName();
        if (version != null) {
            text.append(" v").append(version);
        }
        text.append("\n\n").append(ABOUT_TEXT);
        mContent.setText(text.toString());
    }

    /**
     * versionName of the installed app; null when it cannot be read.
     */
    private String getVersionName() {
        try {
            // Flags 0 asks for no extra package data; only versionName is used.
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // On lookup failure the version suffix is left off rather than failing the page; a
            // versionName the manifest does not set is null and has the same result.
            return null;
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
}
