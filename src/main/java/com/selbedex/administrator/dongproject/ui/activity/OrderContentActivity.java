/*
 * Shows an order's content with a pay-all button that opens a payment popup at the bottom of the
 * screen. initView inflates the popup layout a single time and reveals its extra payment section.
 * It also finds a purchase-notes button inside the bound case information layout. setListener
 * needs that button from initView and routes it, together with the pay-all button, to onClick.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.mironor.system.PopWindowUtil;
import com.selbedex.administrator.dongproject.R;

public class OrderContentActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.bt_pay_all)
    Button bt_pay_all;
    @Bind(R.id.case_info_layout)
    LinearLayout case_info_layout;
    private LinearLayout popView;
    private PopWindowUtil popWindowUtil;
    private Button bt_need_know;
    @Override
    protected int getLayoutID() {
        return R.layout.activity_order_content;
    }

    @Override
    protected void initView() {
        // The popup view is inflated with no parent, so it is attached only when the popup shows
        // it. Its more-pay section is made visible before the popup is ever shown.
        popView= (LinearLayout) LayoutInflater.from(context).inflate(R.layout.pay_window,null);
        LinearLayout morePayLayout= (LinearLayout) popView.findViewById(R.id.layout_more_pay);
        morePayLayout.setVisibility(View.VISIBLE);
        bt_need_know= (Button) case_info_layout.findViewById(R.id.bt_buy_need_know);
    }

    @Override
    protected void setListener() {
        bt_pay_all.setOnClickListener(this);
        bt_need_know.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.bt_pay_all:
                // The popup dims the rest of the screen to half opacity and is shown at the bottom
                // with no offset.
                popWindowUtil=new PopWindowUtil.PopupWindowBuilder(this)
                        .setView(popView)
                        .enableBackgroundDark(true)
                        .setBgDarkAlpha(0.5f)
                        .create()
                        .showAtLocation(view, Gravity.BOTTOM,0,0);
                break;

        }
    }
}
