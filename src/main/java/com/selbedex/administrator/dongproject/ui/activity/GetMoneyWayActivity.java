/*
 * Lets the user pick one of two payout account types, type the account, and hand both back to the
 * caller as the activity result. choseWay holds the current choice. choseAli and choseWx flip it,
 * swap which input is visible, empty the hidden input and move the selected state between the two
 * images. onClick handles the two rows and the save button; save returns the extras getWay and
 * getNum with RESULT_OK, then finishes.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.common.manager.NavigatManager;
import com.selbedex.administrator.dongproject.ui.view.CToolBar;
import com.selbedex.administrator.dongproject.utils.ToastUtil;

public class GetMoneyWayActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.way_toolbar)
    CToolBar toolBar;
    @Bind(R.id.lay_chose_ali)
    LinearLayout layChoseAli;
    @Bind(R.id.lay_chose_wx)
    LinearLayout layChoseWx;
    @Bind(R.id.img_chose_ali)
    ImageView imgChoseAli;
    @Bind(R.id.img_chose_wx)
    ImageView imgChoseWx;
    @Bind(R.id.et_alipay_number)
    EditText etAlipayNum;
    @Bind(R.id.et_wx_number)
    EditText etWxNum;
    @Bind(R.id.bt_save_info)
    Button btSaveInfo;

    /**
     * These two strings are the values the caller receives in the getWay extra.
     */
    private static final String ALi = "alipay", WX = "weixin";
    private String choseWay = ALi;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_get_money_way;
    }

    @Override
    protected void initView() {
        // Calling choseAli at start makes alipay the default and hides and empties the weixin
        // input, matching the initial choseWay.
        choseAli();
    }

    @Override
    protected void setListener() {
        toolBar.setOnLeftButtonClickListener(new CToolBar.OnLeftButtonClickListener() {
            @Override
            public void onClick() {
                GetMoneyWayActivity.this.finish();
            }
        });
        toolBar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NavigatManager.gotoWebActivity(context, "refundNotice");
            }
        });
        layChoseAli.setOnClickListener(this);
        layChoseWx.setOnClickListener(this);
        btSaveInfo.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lay_chose_ali:
                // Tapping the row already chosen does nothing, so its typed account is kept; only
                // a switch empties the other input.
                if (!choseWay.equals(ALi)) {
                    choseAli();
                }
                break;
            case R.id.lay_chose_wx:
                if (!choseWay.equals(WX)) {
                    choseWx();
                }
                break;
            case R.id.bt_save_info:
                String getNum = null;
                if (choseWay.equals(ALi)) {
                    // The emptiness check runs on the untrimmed text, while the returned value is
                    // trimmed, e.g. "  abc " comes back as "abc".
                    if (TextUtils.isEmpty(etAlipayNum.getText())) {
                        ToastUtil.showToast(context, "请输入您收款的支付宝账号");
                        return;
                    }
                    getNum = etAlipayNum.getText().toString().trim();
                } else if (choseWay.equals(WX)) {
                    if (TextUtils.isEmpty(etWxNum.getText())) {
                        ToastUtil.showToast(context, "请输入您收款的微信账号");
                        return;
                    }
                    getNum = etWxNum.getText().toString().trim();
                }
                // This intent only carries the result back. setResult hands it to the activity
                // that started this one for a result; the class it names is not launched here.
                Intent intent = new Intent(this, RefundActivity.class);
                intent.putExtra("getWay", choseWay);
                intent.putExtra("getNum", getNum);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }


    private void choseAli() {
        choseWay = ALi;
        etWxNum.setVisibility(View.GONE);
        etWxNum.setText(null);
        imgChoseWx.setSelected(false);
        imgChoseAli.setSelected(true);
        etAlipayNum.setVisibility(View.VISIBLE);
    }

    private void choseWx() {
        choseWay = WX;
        etAlipayNum.setVisibility(View.GONE);
        etAlipayNum.setText(null);
        imgChoseAli.setSelected(false);
        imgChoseWx.setSelected(true);
        etWxNum.setVisibility(View.VISIBLE);
    }
}
