/*
 * Collects a balance withdrawal request for one order and submits it to the server. initView reads
 * the order ID from the launching intent, setListener wires the toolbar, the explanation button,
 * the payout-method row and the submit button, and onClick checks the form fields in a fixed order
 * before it calls createBalanceRefund. The payout method is picked on another screen:
 * onActivityResult stores its type and account in payType and payNum, and createBalanceRefund
 * sends them with the form. On success the user is taken to the order list, an order change is
 * announced, the order detail screen is closed and this screen finishes.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.api.rxjava.ProgressSubscriber;
import com.selbedex.administrator.dongproject.api.rxjava.SubscriberOnNextListener;
import com.selbedex.administrator.dongproject.common.eventbus.OrderChangeEvent;
import com.selbedex.administrator.dongproject.common.manager.ActivityPageManager;
import com.selbedex.administrator.dongproject.common.manager.NavigatManager;
import com.selbedex.administrator.dongproject.model.CodeMsgModel;
import com.selbedex.administrator.dongproject.ui.view.CToolBar;
import com.selbedex.administrator.dongproject.utils.MatcherUtil;
import com.selbedex.administrator.dongproject.utils.PrUtils;
import com.selbedex.administrator.dongproject.utils.ToastUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.CSCustomServiceInfo;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BalanceRefundActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.refund_toolbar)
    CToolBar refundToolbar;
    @Bind(R.id.refund_Explain)
    ImageButton refund_Explain;
    @Bind(R.id.refund_btn_commit)
    Button refund_btn_commit;
    @Bind(R.id.tv_refund_why)
    TextView tvRefundWhy;
    @Bind(R.id.et_refund_number)
    EditText etRefundNum;
    @Bind(R.id.et_get_money_name)
    EditText etName;
    @Bind(R.id.et_get_money_phone)
    EditText etPhone;
    @Bind(R.id.et_get_money_way)
    EditText etWay;
    @Bind(R.id.et_get_money_info)
    EditText etInfo;
    @Bind(R.id.lay_chose_way)
    LinearLayout layChoseWay;

    /**
     * Read from the "orderId" extra in initView and sent unchanged with the request.
     */
    private String orderId;
    /**
     * Payout code written by onActivityResult; it stays null until a payout method comes back from
     * that screen.
     */
    private String payType;
    /**
     * Payout account returned with the chosen method; it is sent as the last request argument.
     */
    private String payNum;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_balance_refund;
    }

    @Override
    protected void initView() {
        // getExtras() is used without a null check, so the screen must be started with extras that
        // hold "orderId".
        orderId = getIntent().getExtras().getString("orderId");
        // The right-hand icon starts the customer service chat set up in setListener.
        refundToolbar.setRightIv(R.drawable.fuwuyemian_gengduo);
    }

    @Override
    protected void setListener() {
        layChoseWay.setOnClickListener(this);

        refundToolbar.setOnLeftButtonClickListener(new CToolBar.OnLeftButtonClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        refundToolbar.setOnRightButtonClickListener(new CToolBar.OnRightButtonClickListener() {
            @Override
            public void onClick() {
                Log.d("right", "onClick: -----------------");
                // Opens a RongIM customer service chat with a fixed robot nickname and a fixed
                // chat title.
                CSCustomServiceInfo csInfo = new CSCustomServiceInfo.Builder().nickName("懂懂机器人").build();
                RongIM.getInstance().startCustomerServiceChat(context, "YOUR_CUSTOMER_SERVICE_ID", "懂懂客服", csInfo);
            }
        });

        refund_Explain.setOnClickListener(this);
        refund_btn_commit.setOnClickListener(this);

        // Returning false leaves each touch unconsumed, so the EditText keeps its normal touch
        // handling.
        etWay.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.refund_Explain:
                NavigatManager.gotoWebActivity(context, "refundNotice");
                break;
            case R.id.lay_chose_way:
                NavigatManager.gotoGetMoneyWayActivity(this);
                break;
            case R.id.refund_btn_commit:
                // The checks run top to bottom and stop at the first failure, so each tap shows at
                // most one toast; for example, an empty amount together with an empty name reports
                // only the amount.
                if (TextUtils.isEmpty(etRefundNum.getText())) {
                    ToastUtil.showToast(context, "请输入差额提现金额");
                } else if (TextUtils.isEmpty(etName.getText())) {
                    ToastUtil.showToast(context, "请输入收款人信息");
                } else if (TextUtils.isEmpty(etPhone.getText())) {
                    ToastUtil.showToast(context, "请输入收款人手机号");
                } else if (!MatcherUtil.checkPhoneNum(etPhone.getText().toString().trim())) {
                    ToastUtil.showToast(context, "请输入正确的手机号");
                } else if (TextUtils.isEmpty(etWay.getText())) {
                    ToastUtil.showToast(context, "请选择您的收款方式");
                } else if (TextUtils.isEmpty(etInfo.getText())) {
                    ToastUtil.showToast(context, "请输入退款原因");
                } else {
                    // Reached only when every field is non-empty and the phone number passes
                    // MatcherUtil.
                    createBalanceRefund();
                }
                break;
        }
    }

    /**
     * Sends the cached user id and token, the order ID, the text of tvRefundWhy, the payee name
     * and phone, the amount, the reason, a fixed "0", and the payout type and account. The request
     * runs on the IO scheduler and its result is observed on the main thread, so the listener
     * passed to ProgressSubscriber can touch views. On failure it shows the server's message; on
     * success it leaves the screen.
     */
    private void createBalanceRefund() {

        mApiService.createBalanceRefundApply(PrUtils.getCacheData("id", context),
                PrUtils.getCacheData("token", context), orderId, tvRefundWhy.getText().toString(),
                etName.getText().toString(), etPhone.getText().toString().trim(),
                etRefundNum.getText().toString().trim(), etInfo.getText().toString().trim(), "0", payType,
                payNum
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber(context,
                new SubscriberOnNextListener<CodeMsgModel>() {
                    @Override
                    public void onError(int errorCode, String msg) {
                        ToastUtil.showToast(context, msg);
                    }

                    @Override
                    public void onNext(CodeMsgModel o) {
                        // The order of these steps matters: the order list is opened with type 4
                        // and the change event is posted before OrderDetailsActivity and this
                        // screen are finished.
                        ToastUtil.showToast(context, "差额提现申请成功");
                        // 提示跳转页面
                        NavigatManager.gotoOrderListByType(context, 4);
                        // Posted on the default EventBus so that any registered subscriber learns
                        // the order has changed.
                        EventBus.getDefault().post(new OrderChangeEvent());
                        ActivityPageManager.getInstance().finishActivity(OrderDetailsActivity.class);
                        finish();
                    }
                }));
    }

    /**
     * Any request code is accepted and only RESULT_OK is handled; a cancelled pick leaves payType,
     * payNum and the etWay text as they were.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            String getWay = data.getStringExtra("getWay");
            String getNum = data.getStringExtra("getNum");
            // payNum takes the returned account even when it is null, and the same value is shown
            // in etWay after the method label.
            payNum = getNum;
            // Any other value, including a missing "getWay", is treated as WeChat with payType
            // "0" (payout codes as in RefundActivity: 0 WeChat, 1 Alipay).
            if ("alipay".equals(getWay)) {
                // For example, getWay "alipay" with getNum "abc" sets payType to "1" and shows the
                // Alipay label followed by "abc".
                payType = "1";
                etWay.setText("支付宝：" + getNum);
            } else {
                payType = "0";
                etWay.setText("微信：" + getNum);
            }
        }
    }
}
