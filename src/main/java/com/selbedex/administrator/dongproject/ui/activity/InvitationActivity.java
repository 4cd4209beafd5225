/*
 * Fills the shared text page layout with a fixed title and placeholder text; the toolbar's left
 * button closes the page.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.widget.TextView;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.ui.view.CToolBar;

/**
 * 婚礼请柬: the invitation tool is not available yet, so the page says "敬请期待" (as the tool tab
 * does).
 */
public class InvitationActivity extends BaseActivity {

    private CToolBar mToolbar;
    private TextView mContent;

    @Override
    protected int getLayoutID() {
        // Same layout and view ids as NotifyDetailActivity; only the text set in initData differs.
        return R.layout.activity_text_page;
    }

    @Override
    protected void initView() {
        mToolbar = (CToolBar) findViewById(R.id.text_page_toolbar);
        mContent = (TextView) findViewById(R.id.text_page_tv_content);
    }

    @Override
    protected void initData() {
        mToolbar.setTitle("婚礼请柬");
        mContent.setText("敬请期待！");
    }

    @Override
    protected void setListener() {
        // The back arrow just finishes; the page holds no state.
        mToolbar.setOnLeftButtonClickListener(new CToolBar.OnLeftButtonClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }
}
