/*
 * Hosts the chat conversation list screen: its layout is activity_conversation_list, its toolbar's
 * left button closes it, and each resume and pause is reported to Umeng page statistics under the
 * page name "ConversationListActivity".
 */
package com.selbedex.administrator.dongproject.ui.activity;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.ui.view.CToolBar;
import com.umeng.analytics.MobclickAgent;

/**
 * The inbox: RongIM's conversation list (the ConversationListFragment inside
 * R.id.conversation_list). It is opened by RongIM.startConversationList through the implicit
 * intent "rong://&lt;package&gt;/conversationlist" that the manifest declares for it.
 */
public class ConversationListActivity extends BaseActivity {

    private CToolBar conversationListToolbar;

    @Override
    protected void onResume() {
        super.onResume();
        // onPageStart here and onPageEnd in onPause use the same name, so each visible stretch
        // counts as one page view; the two names must match for the pairing to work.
        MobclickAgent.onPageStart("ConversationListActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ConversationListActivity");
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_conversation_list;
    }

    @Override
    protected void initView() {
        conversationListToolbar = (CToolBar) findViewById(R.id.conversation_list_toolbar);
    }

    @Override
    protected void setListener() {
        // Uses the toolbar found in initView, so initView must have run first.
        conversationListToolbar.setOnLeftButtonClickListener(new CToolBar.OnLeftButtonClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }
}
