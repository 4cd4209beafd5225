/*
 * Shows one notification on the shared text page: initData reads the title and text from the
 * intent extras, and the toolbar's left button closes the page.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.text.TextUtils;
import android.widget.TextView;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.ui.view.CToolBar;

/**
 * One notification in full: the "type" extra is the page title ("通知详情" when empty) and the
 * "content" extra the text.
 */
public class NotifyDetailActivity extends BaseActivity {

    /**
     * Keys callers must use when putting the extras; both are read as Strings.
     */
    public static final String EXTRA_CONTENT = "content";
    public static final String EXTRA_TYPE = "type";

    private CToolBar mToolbar;
    private TextView mContent;

    @Override
    protected int getLayoutID() {
        // Same layout as InvitationActivity.
        return R.layout.activity_text_page;
    }

    @Override
    protected void initView() {
        mToolbar = (CToolBar) findViewById(R.id.text_page_toolbar);
        mContent = (TextView) findViewById(R.id.text_page_tv_content);
    }

    @Override
    protected void initData() {
        String type = getIntent().getStringExtra(EXTRA_TYPE);
        String content = getIntent().getStringExtra(EXTRA_CONTENT);
        // TextUtils.isEmpty covers both a missing extra and an empty one.
        mToolbar.setTitle(TextUtils.isEmpty(type) ? "通知详情" : type);
        // A missing content extra shows an empty body.
        mContent.setText(content == null ? "" : content);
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
