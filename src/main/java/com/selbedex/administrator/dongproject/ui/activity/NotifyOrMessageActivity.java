/*
 * Builds the toolbar title from two intent extras with getTitleText, then puts one
 * NotifycationFragment into notify_or_message_content under the tag "notify_list"; the toolbar's
 * left button closes the screen.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.text.TextUtils;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.ui.fragment.NotifycationFragment;
import com.selbedex.administrator.dongproject.ui.view.CToolBar;

/**
 * Hosts the notification list (NotifycationFragment). The "from_where" extra names the list:
 * "message" shows "消息", anything else "通知"; the "number" extra, when above 0, is the unread
 * count shown after the title, e.g. "通知(3)".
 */
public class NotifyOrMessageActivity extends BaseActivity {

    public static final String EXTRA_FROM_WHERE = "from_where";
    /**
     * Read with getStringExtra, so the count has to be put as text; a value of another type reads
     * as null and shows no count.
     */
    public static final String EXTRA_NUMBER = "number";
    public static final String FROM_MESSAGE = "message";

    /**
     * Tag that lets initData find a fragment restored after re-creation.
     */
    private static final String TAG_LIST = "notify_list";

    private CToolBar mToolbar;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_notify_or_message;
    }

    @Override
    protected void initView() {
        mToolbar = (CToolBar) findViewById(R.id.notify_or_message_toolbar);
    }

    @Override
    protected void initData() {
        mToolbar.setTitle(getTitleText(getIntent().getStringExtra(EXTRA_FROM_WHERE),
                getIntent().getStringExtra(EXTRA_NUMBER)));
        // Added once; after a re-creation the fragment manager has restored it already.
        if (getSupportFragmentManager().findFragmentByTag(TAG_LIST) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.notify_or_message_content, new NotifycationFragment(), TAG_LIST)
                    .commit();
        }
    }

    /**
     * Static and free of activity state, so it can be tested on its own. Examples: ("message", " 3
     * ") trims to 3 and gives "消息(3)"; (null, "0") gives "通知"; ("message", "abc") fails to parse,
     * counts 0 and gives "消息". Negative counts show no number either.
     */
    static String getTitleText(String fromWhere, String number) {
        String title = FROM_MESSAGE.equals(fromWhere) ? "消息" : "通知";
        int count = 0;
        if (!TextUtils.isEmpty(number)) {
            try {
                count = Integer.parseInt(number.trim());
            } catch (NumberFormatException e) {
                count = 0;
            }
        }
        return count > 0 ? title + "(" + count + ")" : title;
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
