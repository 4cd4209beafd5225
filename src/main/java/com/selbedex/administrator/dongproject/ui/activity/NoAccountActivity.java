/*
 * Offers one action beyond going back. The toolbar's left button finishes the activity, and
 * tapping the add icon calls NavigatManager.gotoEditAccountBook with fixed arguments and then
 * finishes.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.common.manager.NavigatManager;
import com.selbedex.administrator.dongproject.ui.view.ToolBar;

public class NoAccountActivity extends BaseActivity {

    @Bind(R.id.more_tb)
    ToolBar moreTb;
    @Bind(R.id.llyt_tips)
    LinearLayout llytTips;
    @Bind(R.id.iv_add)
    ImageView ivAdd;
    @Bind(R.id.rlyt_add)
    RelativeLayout rlytAdd;
    @Bind(R.id.activity_no_account)
    RelativeLayout activityNoAccount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    protected int getLayoutID() {
        return R.layout.activity_no_account;
    }
    @Override
    protected void setListener() {
        moreTb.setLeftButtonClickListener(new ToolBar.OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigatManager.gotoEditAccountBook(NoAccountActivity.this, true,null, 0, 0, 0);
                // Finishing right after starting the next screen means that returning from it
                // lands on whatever opened this screen, not here.
                finish();
            }
        });
    }
}
