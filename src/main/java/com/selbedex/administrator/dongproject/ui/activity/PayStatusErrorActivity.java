/*
 * Shows the result of a failed payment with a way back to the order list. initView reads the order
 * type string from the intent. Clicking the details text brings MainActivity forward, maps that
 * type to a zero-based tab position and opens the order list at that tab, then closes this screen.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.common.manager.ActivityPageManager;
import com.selbedex.administrator.dongproject.common.manager.NavigatManager;
import com.selbedex.administrator.dongproject.ui.view.CToolBar;

/**
 * 交易详情
 */
public class PayStatusErrorActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    CToolBar toolbar;
    @Bind(R.id.tv_order_details)
    TextView tv_order_details;
    private String mOrderType;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_paystatus_error;
    }

    @Override
    protected void initView() {
         mOrderType = getIntent().getStringExtra("mOrderType");
    }
    @Override
    protected void setListener() {
        toolbar.setOnLeftButtonClickListener(new CToolBar.OnLeftButtonClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        toolbar.setTitle("交易详情");
        tv_order_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityPageManager.getInstance().showActivity(MainActivity.class);
                // Types "1" to "4" map to positions 0 to 3, so "3" opens the third tab. Any other
                // value leaves position 0. A null mOrderType makes the string switch throw a
                // NullPointerException.
                int postion=0;
                switch (mOrderType){
                    case "1":
                        postion=0;
                        break;
                    case "2":
                        postion=1;
                        break;
                    case "3":
                        postion=2;
                        break;
                    case "4":
                        postion=3;
                        break;
                }
               NavigatManager.gotoOrderListByType(context,postion);
               finish();
            }
        });
    }
}
