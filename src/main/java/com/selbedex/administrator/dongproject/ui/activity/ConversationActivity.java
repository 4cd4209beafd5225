/*
 * Hosts a chat screen whose conversation is shown by a ConversationFragment from the layout, under
 * a CToolBar titled from the launching intent's data URI. The toolbar's left button and the system
 * back key both let the fragment handle the press first and close the activity only when it
 * declines. Page start and end are reported to Umeng analytics as the screen resumes and pauses.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;

import butterknife.Bind;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.ui.view.CToolBar;
import com.umeng.analytics.MobclickAgent;

import io.rong.imkit.fragment.ConversationFragment;

public class ConversationActivity extends BaseActivity {

    @Bind(R.id.conversation_toolbar)
    CToolBar conversationToolbar;

    private String targetId;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        targetId = getIntent().getData() // 从Intent当中根据key取得value
                .getQueryParameter("targetId");
        title = getIntent().getData().getQueryParameter("title");
        // The fields are filled before super.onCreate, so they already hold values during any
        // setup the base class runs; the intent needs a data URI, as getData() is used without a
        // check.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPageEnd under the same page name in onPause, so each visit is counted as
        // one page view.
        MobclickAgent.onPageStart("ConversationActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ConversationActivity");
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_conversation;
    }

    @Override
    protected void setListener() {
        conversationToolbar.setOnLeftButtonClickListener(new CToolBar.OnLeftButtonClickListener() {
            @Override
            public void onClick() {
                ConversationFragment fragment = (ConversationFragment) getSupportFragmentManager().findFragmentById(R.id.conversation);
                if (!fragment.onBackPressed()) {
                    finish();
                }
            }
        });
    }

    @Override
    protected void initData() {
        conversationToolbar.setTitle(title);
    }

    @Override
    public void onBackPressed() {
        ConversationFragment fragment = (ConversationFragment) getSupportFragmentManager().findFragmentById(R.id.conversation);
        // With no fragment found, the back press is ignored and the activity stays open.
        if (fragment != null) {
            if (!fragment.onBackPressed()) {
                finish();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
}
