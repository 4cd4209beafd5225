/*
 * Shows the details of a completed payment and sends the user back to their order list. initView
 * posts an OrderChangeEvent, reads payType, orderId and mOrderType from the launching intent, and
 * sets the payment-method label. initData sends the stored orderId, with the cached user id and
 * token, to fetch the paid amount, title and pay time for the text fields. setListener wires the
 * toolbar back button and the return-to-orders button, which uses mOrderType to pick the
 * order-list tab.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.api.rxjava.ProgressSubscriber;
import com.selbedex.administrator.dongproject.api.rxjava.SubscriberOnNextListener;
import com.selbedex.administrator.dongproject.common.eventbus.OrderChangeEvent;
import com.selbedex.administrator.dongproject.common.manager.ActivityPageManager;
import com.selbedex.administrator.dongproject.common.manager.NavigatManager;
import com.selbedex.administrator.dongproject.model.PaySuccessModel;
import com.selbedex.administrator.dongproject.ui.view.CToolBar;
import com.selbedex.administrator.dongproject.utils.PrUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 *
 * 支付成功页面
 */
public class PayStatusSuccessActivity extends BaseActivity {
    @Bind(R.id.toolbar)
    CToolBar toolbar;
    @Bind(R.id.refund_btn_commit)
    Button refund_btn_commit;           //返回我的订单按钮
    @Bind(R.id.tv_pay_number)
    TextView tvPayNum;              //实际付款
    @Bind(R.id.tv_pay_what)
    TextView tvPayWhat;             //具体付款类型
    @Bind(R.id.tv_pay_way)
    TextView tvPayWay;              //付款方式
    @Bind(R.id.tv_pay_time)
    TextView tvPayTime;             //付款时间

    /**
     * Order id from the intent, sent with the cached id and token when payment details are
     * requested.
     */
    private String orderId;
    /**
     * Order type code from the intent; the return button maps it to an order-list tab index.
     */
    private String mOrderType;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_paystatussuccess;
    }

    @Override
    protected void initView() {
        // Posted each time this screen opens, so EventBus subscribers can refresh their order
        // data.
        EventBus.getDefault().post(new OrderChangeEvent());
        // payType only chooses the payment-method label below. "wx" and "alipay" each set their
        // own label, and any other value or a missing extra leaves tvPayWay with its layout text.
        String payType = getIntent().getStringExtra("payType");
        orderId = getIntent().getStringExtra("orderId");
        mOrderType = getIntent().getStringExtra("mOrderType");
        //支付方式
        if ("wx".equals(payType)) {
            tvPayWay.setText("微信");
        } else if ("alipay".equals(payType)) {
            tvPayWay.setText("支付宝");
        }
        toolbar.setTitle("交易详情");
    }

    @Override
    protected void initData() {
        //通讯申请支付信息
        mApiService.getPayInformation(PrUtils.getCacheData("id",context),
                PrUtils.getCacheData("token",context), orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<PaySuccessModel>(context, new SubscriberOnNextListener<PaySuccessModel>() {
                    @Override
                    public void onNext(PaySuccessModel paySuccessModel) {
                        // With null data, all three fields keep their layout text.
                        if (paySuccessModel.getData() != null) {
                            //设置支付金额
                            tvPayNum.setText(paySuccessModel.getData().getPaid_price());
                            //设置购买名称
                            tvPayWhat.setText(paySuccessModel.getData().getTitle());
                            //设置支付时间（秒）
                            long pay_time = paySuccessModel.getData().getPay_time();
                            SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
                            // pay_time is in seconds, so it is multiplied by 1000 to get the
                            // milliseconds Date expects. For example, 1500000000 becomes
                            // 1500000000000. The long type keeps this from overflowing.
                            String date = sDateFormat.format(new Date(pay_time * 1000));
                            tvPayTime.setText(date);
                        }
                    }

                    // Errors are ignored here, so the fields keep whatever they showed before.
                    @Override
                    public void onError(int code, String msg) {

                    }
                }));
    }

    @Override
    protected void setListener() {
        toolbar.setOnLeftButtonClickListener(new CToolBar.OnLeftButtonClickListener() {
            @Override
            public void onClick() {
                // Closes only this screen and leaves the order list closed.
                PayStatusSuccessActivity.this.finish();
            }
        });
        //返回订单按钮点击事件
        refund_btn_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Brings MainActivity forward through ActivityPageManager, then opens the order
                // list at the tab chosen below.
                ActivityPageManager.getInstance().showActivity(MainActivity.class);
                // typePos starts at 1, and only "3" changes it, to 2. So "1", "2", "4" and any
                // unknown code all open tab 1. mOrderType must be non-null, because a switch on a
                // null String throws NullPointerException.
                int typePos = 1;
                switch (mOrderType) {
                    case "1":
                     typePos = 1;
                        break;
                    case "2":
                        break;
                    case "3":
                        typePos = 2;
                        break;
                    case "4":
                    break;
                }
                NavigatManager.gotoOrderListByType(context, typePos);
                // Closes this screen after the order list is started, so it is not left behind it.
                finish();
            }
        });

    }
}
