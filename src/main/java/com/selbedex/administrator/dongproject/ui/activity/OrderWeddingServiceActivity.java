/*
 * Confirms a wedding service booking and starts payment for it. Booking details come from the
 * intent's weddingMessage extra. The customer's name, time, address and phone arrive through a
 * sticky event that fills the text views and the phone and userName fields. Pressing confirm shows
 * a pay-way dialog, and the chosen way goes to createCaseOrder when Constants.ORDER_TYPE is 1 or
 * to createMerchantOrder when it is 2. Each posts its request on the io scheduler, and a reply
 * with data is passed on the main thread to AliPayUtils to start the matching payment.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.api.rxjava.HttpBaseData;
import com.selbedex.administrator.dongproject.api.rxjava.ProgressSubscriber;
import com.selbedex.administrator.dongproject.api.rxjava.SubscriberOnNextListener;
import com.selbedex.administrator.dongproject.common.Constants;
import com.selbedex.administrator.dongproject.model.AlipayResponseModel;
import com.selbedex.administrator.dongproject.model.CustomizeWeddingRequestMessage;
import com.selbedex.administrator.dongproject.model.MakeAnAappointmentEvent;
import com.selbedex.administrator.dongproject.model.OrderDetailModel;
import com.selbedex.administrator.dongproject.ui.dialog.ChosePayWayDialog;
import com.selbedex.administrator.dongproject.utils.AliPayUtils;
import com.selbedex.administrator.dongproject.utils.PrUtils;
import com.selbedex.administrator.dongproject.utils.ToastUtil;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 支付
 */
public class OrderWeddingServiceActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.order_wedding_service_bar)
    RelativeLayout order_wedding_service_bar;
    @Bind(R.id.order_wedding_service_bt_sure)
    Button bt_sure;
    @Bind(R.id.tv_order_time)
    TextView tv_order_time;
    @Bind(R.id.tv_order_address)
    TextView tv_order_address;
    @Bind(R.id.tv_order_phone)
    TextView tv_order_phone;

    /**
     * Back button inside the included title bar. It is found in initView rather than bound by ID.
     */
    private ImageButton ib_back;

    /**
     * Pay-way codes. Each is also sent to the server as its string form, "1" or "2".
     */
    private static final int WXPAY = 1;
    private static final int ALIPAY = 2;

    /**
     * Booking details read from the intent in initView. The order methods take case and merchant
     * data from it.
     */
    private CustomizeWeddingRequestMessage weddingMessage;
    private IWXAPI wxApi;
    private ChosePayWayDialog payWayDialog;
    /**
     * phone and userName are set only by the sticky appointment event, and they stay null until
     * that event is delivered.
     */
    private String phone;
    private String userName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_order_wedding_service;
    }

    @Override
    protected void initView() {
        // The cast holds only if the sender stored a CustomizeWeddingRequestMessage under this
        // key. The log line runs only when the message is present.
        weddingMessage = (CustomizeWeddingRequestMessage) getIntent().getSerializableExtra("weddingMessage");
        if (weddingMessage != null) {
            Log.d("OrderWeddingService", "initView: ----------------------------" + weddingMessage.toString());
        }
        ib_back = (ImageButton) order_wedding_service_bar.findViewById(R.id.ib_left_back);
    }

    @Override
    protected void initData() {
        // 注册微信支付
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        wxApi.registerApp("YOUR_WX_APP_ID");
    }

    @Override
    protected void setListener() {
        ib_back.setOnClickListener(this);
        bt_sure.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_left_back:
                finish();
                break;
            case R.id.order_wedding_service_bt_sure:
                // The dialog and its listener are made on the first press only and reused on later
                // presses.
                if (payWayDialog == null) {
                    payWayDialog = ChosePayWayDialog.newInstance();
                    payWayDialog.setListener(new ChosePayWayDialog.ChosePayWayListener() {
                        @Override
                        public void choseAlipay() {
                            // An ORDER_TYPE of 1 means a case order and 2 means a direct merchant
                            // order. Any other value makes the choice do nothing.
                            if (Constants.ORDER_TYPE == 1) {
                                createCaseOrder(ALIPAY);
                            } else if (Constants.ORDER_TYPE == 2) {
                                createMerchantOrder(ALIPAY);
                            }
                        }

                        @Override
                        public void choseWX() {
                            if (Constants.ORDER_TYPE == 1) {
                                createCaseOrder(WXPAY);
                            } else if (Constants.ORDER_TYPE == 2) {
                                createMerchantOrder(WXPAY);
                            }
                        }
                    });
                }
                // The dialog is shown again on each press under the tag chosePayWay.
                payWayDialog.show(getSupportFragmentManager(), "chosePayWay");
                break;
        }
    }

    /**
     * 案例下单
     */
    private void createCaseOrder(int type) {
        // ORDER_TYPE is checked again here, so a call made when it is not 1 sends nothing.
        if (Constants.ORDER_TYPE == 1) {
            if (type == WXPAY) {
                // The WeChat request sends the phone and userName from the appointment event, plus
                // the case id, price, merchant ids and phones, with order type "1" and pay way
                // "1".
                mApiService.createWXCustomizeOrder(PrUtils.getCacheData("id", context), PrUtils.getCacheData("token", context), "1", phone,
                        userName, weddingMessage.getCase_id(), weddingMessage.getCase_price(), weddingMessage.getMerchant_ids(), weddingMessage.getMerchant_phones(), String.valueOf(type))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ProgressSubscriber<>(context, new SubscriberOnNextListener<HttpBaseData<OrderDetailModel>>() {
                            @Override
                            public void onError(int code, String msg) {
                                // Any error shows the server's message as a toast.
                                ToastUtil.showToast(context, msg);
                            }

                            @Override
                            public void onNext(HttpBaseData<OrderDetailModel> baseData) {
                                // A reply with no data starts no payment and shows nothing.
                                if (baseData.getData() != null) {
                                    AliPayUtils.getInstance(OrderWeddingServiceActivity.this).payWx(baseData.getData(), "1");
                                }
                            }
                        }));
            } else if (type == ALIPAY) {
                // The Alipay request takes the user's phone and name from weddingMessage rather
                // than from the event fields, and sends pay way "2".
                mApiService.createAlipayCustomizeOrder(PrUtils.getCacheData("id", context), PrUtils.getCacheData("token", context), "1", weddingMessage.getUser_phone(),
                        weddingMessage.getUser_name(), weddingMessage.getCase_id(), weddingMessage.getCase_price(), weddingMessage.getMerchant_ids(), weddingMessage.getMerchant_phones(), String.valueOf(type))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ProgressSubscriber<>(context, new SubscriberOnNextListener<AlipayResponseModel>() {
                            @Override
                            public void onError(int code, String msg) {
                                ToastUtil.showToast(context, msg);
                            }

                            @Override
                            public void onNext(AlipayResponseModel alipayResponse) {
                                if (alipayResponse.getData() != null) {
                                    // payAli receives the data object of the Alipay response,
                                    // while payWx receives the order detail model.
                                    AliPayUtils.getInstance(OrderWeddingServiceActivity.this).payAli(alipayResponse.getData(), "1");
                                }
                            }
                        }));
            }
        }
    }


    /**
     * 直接下单
     * 参数payType  1 微信 2支付宝
     */
    private void createMerchantOrder(int payType) {
        // ORDER_TYPE is checked again here. Only the first merchant id and phone are sent, with
        // order type "2". An empty merchant array would throw ArrayIndexOutOfBoundsException.
        if (Constants.ORDER_TYPE == 2) {
            if (payType == WXPAY) {
                mApiService.createWXBusinessOrder(PrUtils.getCacheData("id", context), PrUtils.getCacheData("token", context), "2",
                        phone, weddingMessage.getMerchant_ids()[0], weddingMessage.getMerchant_phones()[0], String.valueOf(payType))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ProgressSubscriber<>(context, new SubscriberOnNextListener<HttpBaseData<OrderDetailModel>>() {
                            @Override
                            public void onError(int code, String msg) {
                                // Only code 207, meaning an unfinished order already exists,
                                // produces a message. Any other error passes without feedback.
                                if (code==207){
                                    ToastUtil.showToast(context,"您尚有未完成订单，请在我的订单里查看");
                                }
                            }

                            @Override
                            public void onNext(HttpBaseData<OrderDetailModel> baseData) {
                                if (baseData.getData() != null) {
                                    AliPayUtils.getInstance(OrderWeddingServiceActivity.this).payWx(baseData.getData(), "1");
                                }
                            }
                        }));
            } else if (payType == ALIPAY) {
                mApiService.createAlipayBusinessOrder(PrUtils.getCacheData("id", context), PrUtils.getCacheData("token", context), "2",
                        phone, weddingMessage.getMerchant_ids()[0], weddingMessage.getMerchant_phones()[0], String.valueOf(payType))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ProgressSubscriber<>(context, new SubscriberOnNextListener<AlipayResponseModel>() {
                            @Override
                            public void onError(int code, String msg) {
                                // Uses the same 207 handling as the WeChat branch.
                                if (code==207){
                                    ToastUtil.showToast(context,"您尚有未完成订单，请在我的订单里查看");
                                }
                            }

                            @Override
                            public void onNext(AlipayResponseModel alipayResponse) {
                                if (alipayResponse.getData() != null) {
                                    AliPayUtils.getInstance(OrderWeddingServiceActivity.this).payAli(alipayResponse.getData(), "1");
                                }
                            }
                        }));
            }
        }
    }

    /**
     * The subscription is sticky, so an event posted before this screen registered is still
     * delivered once it registers. It runs on the main thread because it updates views.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MakeAnAappointmentEvent event){
        userName=event.getUserName();
        tv_order_time.setText(event.getTime());
        // Dashes in the address become spaces, so "A-B-C" is shown as "A B C". getAddress must
        // return non-null.
        String address=event.getAddress().replaceAll("-"," ");
        tv_order_address.setText(address);
        phone=event.getPhone();
        // This same phone is later sent with merchant orders and with WeChat case orders.
        tv_order_phone.setText(phone);
    }
}
