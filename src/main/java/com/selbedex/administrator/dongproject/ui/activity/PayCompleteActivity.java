/*
 * Shows the outcome of a payment from values passed in the launching Intent's extras: a success or
 * failure icon and text, the amount, order number and time, and whether the Alipay flag or pay_wx
 * applies. initData copies the extras into fields, and gotoDetail later uses orderId and orderType
 * to choose which detail screen to open. Both the underlined detail link and the back key, when
 * the page manager still holds CaseDetailMoreActivity, lead to gotoDetail. gotoDetail closes this
 * screen and that one.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.common.manager.ActivityPageManager;
import com.selbedex.administrator.dongproject.common.manager.NavigatManager;
import com.umeng.analytics.MobclickAgent;

/**
 * 完成支付或支付中
 */
public class PayCompleteActivity extends BaseActivity {


    @Bind(R.id.pay_entry_tv_hint)
    TextView payEntryTvHint;
    @Bind(R.id.pay_entry_tv_order_money)
    TextView payEntryTvOrderMoney;
    @Bind(R.id.pay_entry_tv_order_id)
    TextView payEntryTvOrderId;
    @Bind(R.id.pay_entry_tv_order_time)
    TextView payEntryTvOrderTime;
    @Bind(R.id.pay_entry_tv_order_method)
    TextView payEntryTvOrderMethod;
    @Bind(R.id.pay_entry_tv_detail)
    TextView payEntryTvDetail;
    private String payMoney;
    private boolean isAlipay;
    private String orderId;
    private String time;
    private int orderType;
    private boolean result;

    /**
     * Keys for the extras read in initData; a caller starting this screen must put its values
     * under these names.
     */
    public static final String PARAM_PAY_RESULT = "result";
    public static final String PARAM_ORDER_ID = "orderId";
    public static final String PARAM_ORDER_MONEY = "payMoney";
    public static final String PARAM_ISALIPAY = "isAlipay";
    public static final String PARAM_ORDER_TIME = "time";
    public static final String PARAM_ORDER_TYPE = "orderType";

    @Override
    protected void onResume() {
        super.onResume();
        // The page name must match the onPageEnd call in onPause so that MobclickAgent can pair
        // start and end.
        MobclickAgent.onPageStart("PayCompleteActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("PayCompleteActivity");
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_pay_complete;
    }

    @Override
    public void initView() {
        // setFlags replaces the paint's whole flag set with just the underline flag, rather than
        // adding it to the existing flags.
        payEntryTvDetail.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    protected void initData() {
        // getExtras returns null when the Intent has no extras, so this screen needs at least one.
        // A missing string key reads as null and a missing boolean as false, so the payment shows
        // as failed via pay_wx. A missing orderType reads as 0.
        payMoney = getIntent().getExtras().getString(PARAM_ORDER_MONEY);
        orderId = getIntent().getExtras().getString(PARAM_ORDER_ID);
        isAlipay = getIntent().getExtras().getBoolean(PARAM_ISALIPAY);
        time = getIntent().getExtras().getString(PARAM_ORDER_TIME);
        result = getIntent().getExtras().getBoolean(PARAM_PAY_RESULT);
        orderType = getIntent().getExtras().getInt(PARAM_ORDER_TYPE);
        payEntryTvOrderMoney.setText(String.format(getString(R.string.pay_pay_money), payMoney));
        payEntryTvOrderId.setText(String.format(getString(R.string.pay_order_num), orderId));
        payEntryTvOrderTime.setText(String.format(getString(R.string.pay_order_time), time));
        // Any payment without the Alipay flag is labelled with the pay_wx string.
        if (isAlipay) {
            payEntryTvOrderMethod.setText(String.format(getString(R.string.pay_pay_method), getString(R.string.pay_alipay)));
        } else {
            payEntryTvOrderMethod.setText(String.format(getString(R.string.pay_pay_method), getString(R.string.pay_wx)));
        }
        if (result) {
            payEntryTvHint.setText(R.string.pay_success);
            Drawable drawable = getResources().getDrawable(R.drawable.pay_success);
            // setCompoundDrawables, unlike its WithIntrinsicBounds variant, needs bounds already
            // set. Here they come from the drawable's minimum size, and the icon is placed above
            // the text.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            payEntryTvHint.setCompoundDrawables(null, drawable, null, null);
        } else {
            payEntryTvHint.setText(R.string.pay_fail);
            Drawable drawable = getResources().getDrawable(R.drawable.pay_fail);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            payEntryTvHint.setCompoundDrawables(null, drawable, null, null);
        }
    }

    /**
     * Nothing to register here; the binder wires the detail link's click.
     */
    @Override
    protected void setListener() {
    }


    @OnClick(R.id.pay_entry_tv_detail)
    public void onClick() {
        gotoDetail();
    }

    @Override
    public void onBackPressed() {
        // When the page manager reports an instance of CaseDetailMoreActivity, back opens the
        // detail screen instead of returning to the previous one.
        if (ActivityPageManager.getInstance().getActivity(CaseDetailMoreActivity.class) != null) {//从套餐更多界面支付的话，返回到详情
            gotoDetail();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * orderType 0 opens the order detail screen, and any other value, e.g. 1, opens the case order
     * detail screen; both receive orderId. This screen then finishes and also asks the page
     * manager to finish CaseDetailMoreActivity, so that screen does not sit behind the new detail
     * screen.
     */
    private void gotoDetail() {
        if (orderType == 0) {
            NavigatManager.gotoOrderDetail(context, orderId);
        } else {
            NavigatManager.gotoCaseOrderDetail(context, orderId);
        }
        finish();
        ActivityPageManager.getInstance().finishActivity(CaseDetailMoreActivity.class);
    }
}
