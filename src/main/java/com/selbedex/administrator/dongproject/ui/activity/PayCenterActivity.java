/*
 * Shows an order's payment page and carries out payment with Alipay or WeChat Pay. Creation reads
 * the order id and the first-payment flag from the intent, initData loads the order from the API,
 * and fillContent renders the status, goods and price breakdown. The pay button then dispatches on
 * isAlipay, which the radio group keeps in step. Alipay runs its blocking pay call on a worker
 * thread and returns the result through mHandler, while WeChat Pay fetches signed parameters from
 * the server and hears back through a WxPayEvent. Both paths end in turnToPayComplete, which
 * broadcasts the result, opens the completion page and closes this screen.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.selbedex.administrator.dongproject.MyApplication;
import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.api.rxjava.BaseSubscriber;
import com.selbedex.administrator.dongproject.common.Common;
import com.selbedex.administrator.dongproject.common.eventbus.BaseEvent;
import com.selbedex.administrator.dongproject.common.eventbus.PayCompleteEvent;
import com.selbedex.administrator.dongproject.common.eventbus.WxPayEvent;
import com.selbedex.administrator.dongproject.common.manager.NavigatManager;
import com.selbedex.administrator.dongproject.model.BaseDataModel;
import com.selbedex.administrator.dongproject.model.OrderModel;
import com.selbedex.administrator.dongproject.model.ServiceMoneyModel;
import com.selbedex.administrator.dongproject.model.WXPayModel;
import com.selbedex.administrator.dongproject.pay.alipay.AlipayUtils;
import com.selbedex.administrator.dongproject.pay.alipay.PayResult;
import com.selbedex.administrator.dongproject.ui.fragment.LoadingFragment;
import com.selbedex.administrator.dongproject.ui.fragment.TooltipFragmentDialog;
import com.selbedex.administrator.dongproject.ui.view.CToolBar;
import com.selbedex.administrator.dongproject.ui.view.CustomRadioGroup;
import com.selbedex.administrator.dongproject.ui.view.trade.ExpandContentItemLayout;
import com.selbedex.administrator.dongproject.ui.view.trade.ExpandLayout;
import com.selbedex.administrator.dongproject.ui.view.trade.GoodsInfoWithTitleLayout;
import com.selbedex.administrator.dongproject.ui.view.trade.OrderStatusLayout;
import com.selbedex.administrator.dongproject.utils.TimeUtils;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PayCenterActivity extends BaseActivity implements View
        .OnClickListener {

    @Bind(R.id.pay_center_toolbar)
    CToolBar payCenterToolbar;
    @Bind(R.id.pay_center_tv_tips)
    TextView payCenterTvTips;
    @Bind(R.id.pay_center_osl_status)
    OrderStatusLayout payCenterOslStatus;
    @Bind(R.id.pay_center_gil_goods)
    GoodsInfoWithTitleLayout payCenterGilGoods;
    @Bind(R.id.pay_center_el_detail)
    ExpandLayout payCenterElDetail;
    @Bind(R.id.pay_center_tv_should_pay)
    TextView payCenterTvShouldPay;
    @Bind(R.id.pay_center_crg)
    CustomRadioGroup payCenterCrg;
    @Bind(R.id.pay_center_rl_total)
    RelativeLayout rlTotal;
    @Bind(R.id.pay_center_tv_sum)
    TextView tvSum;

    private TooltipFragmentDialog tooltipFragmentDialog;
    /**
     * Selected payment channel; it stays true until the radio group reports the WeChat button, so
     * Alipay is used when the user never touches the group.
     */
    boolean isAlipay = true;
    /**
     * Set only by initData's response; until then onClick ignores the pay button, and
     * turnToPayComplete and getPayPrice rely on it being non-null.
     */
    private OrderModel mOrderModel;
    private String orderId;
    /**
     * When false, initView hides the tips text, and getPayPrice charges the order's pay price
     * rather than a tenth of the full price for orders not paid in full.
     */
    boolean isFirstPay = true;

    private IWXAPI wxApi;
    private LoadingFragment loadingFragment;

    public static final String PARAM_ORDER_ID = "orderId";
    public static final String PARAM_IS_FIRST_PAY = "isFirstPay";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The keys equal PARAM_ORDER_ID and PARAM_IS_FIRST_PAY, and a missing flag reads as false.
        // The intent must carry extras, because getExtras is dereferenced directly. Both values
        // are read before super.onCreate, so they are set before anything the base class runs
        // during creation.
        orderId = getIntent().getExtras()
                .getString("orderId");
        isFirstPay = getIntent().getExtras()
                .getBoolean("isFirstPay");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("PayCenterActivity");

    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("PayCenterActivity");
    }

    @Override
    protected void notwork() {

    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_pay_center;
    }

    @Override
    public void initView() {
        // initData shows this fragment, so it must be created here before data loading starts.
        loadingFragment = new LoadingFragment(context);
        if (!isFirstPay) {
            payCenterTvTips.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        // The loading dialog is dismissed on both completion and error, so it does not stay on
        // screen after a failed request.
        loadingFragment.show(getSupportFragmentManager(), LoadingFragment.class
                .getName());
        mApiService.getPayInfo(MyApplication.getUserToken(), orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseDataModel<OrderModel>>(context) {
                    @Override
                    public void onCompleted() {
                        loadingFragment.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingFragment.dismiss();
                        super.onError(e);
                    }

                    @Override
                    public void onNext(BaseDataModel<OrderModel>
                                               orderModelBaseDataModel) {
                        // The response is delivered on the main thread because of observeOn, so
                        // fillContent can touch views directly.
                        mOrderModel = orderModelBaseDataModel.getData();
                        fillContent();
                    }
                });
    }

    @Override
    protected void setListener() {
        payCenterToolbar.setOnLeftButtonClickListener(new CToolBar
                .OnLeftButtonClickListener() {
            @Override
            public void onClick() {
                // The dialog is built once and reused on later back presses; its button callbacks
                // go to DialogButtonClickListener.
                if (tooltipFragmentDialog == null) {
                    tooltipFragmentDialog = TooltipFragmentDialog
                            .newInstance(R.string.pay_dialog_btn_pay, R.string
                                            .pay_dialog_btn_pay_later,
                                    getResources().getString(R.string
                                            .pay_dialog_cancel_pay), new
                                            DialogButtonClickListener(),
                                    false);
                }
                tooltipFragmentDialog.show(getSupportFragmentManager(),
                        TooltipFragmentDialog.class.getName());
            }
        });

        payCenterCrg.setOnCheckedChangeListener(new CustomRadioGroup
                .OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CustomRadioGroup group,
                                         int checkedId) {
                // Reads the group's current checked id rather than the checkedId argument; any
                // other id leaves isAlipay unchanged.
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.pay_center_rb_alipay:
                        isAlipay = true;
                        break;
                    case R.id.pay_center_rb_wx:
                        isAlipay = false;
                        break;
                }
            }
        });
    }

    @Override
    @OnClick(R.id.pay_sure)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pay_sure:
                // Until the order has loaded there is nothing to pay for, so the click does
                // nothing.
                if (mOrderModel != null) {
                    if (isAlipay) {
                        payForAlipay();
                    } else {
                        payForWx();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops onEventMainThread from receiving WeChat pay events after the
        // activity is destroyed.
        EventBus.getDefault().unregister(this);
    }

    private void fillContent() {
        if (mOrderModel != null) {
            // getCreateTime is multiplied by 1000L, turning seconds into milliseconds in long
            // arithmetic so that large values do not overflow int.
            payCenterOslStatus.fillContent(mOrderModel.getOrder()
                            .getOrderId(),
                    TimeUtils.milliseconds2String(mOrderModel.getOrder()
                            .getCreateTime() * 1000L), null);
            int goodsPrice = mOrderModel.getCaseInfo().getCasePrice();
            int sumPrice, shouldPrice, saveMoney;
            // Order type 0 takes every amount from the server's pay detail and shows the total row
            // and the expandable breakdown. Other types take the amount due from the order itself
            // and pass the full goods price as saveMoney.
            if (mOrderModel.getOrderType() == 0) {
                sumPrice = mOrderModel.getPayDetail().getTotalPrice();
                int noPayPrice = mOrderModel.getPayDetail().getNoPayPrice();
                int otherMoney = mOrderModel.getPayDetail().getServicePrice();
                int payed = mOrderModel.getPayDetail().getPayPrice();
                shouldPrice = mOrderModel.getPayDetail().getPayMoney();
                saveMoney = Common.getBenefitMoney(goodsPrice);
                // Drops the remainder below 100, so a benefit of 1234 becomes 1200; negative
                // values round toward zero.
                saveMoney = saveMoney - saveMoney % 100;
                rlTotal.setVisibility(View.VISIBLE);
                payCenterElDetail.setVisibility(View.VISIBLE);
                tvSum.setText(String.format(getString(R.string.pay_price_format),
                        sumPrice));
                fillMoneyDetail(sumPrice, goodsPrice, otherMoney, payed,
                        noPayPrice, mOrderModel.getPayDetail().getCouponPrice(),
                        mOrderModel.getPayDetail().getChangeList());
            } else {
                shouldPrice = mOrderModel.getOrder().getOrderPayPrice();
                saveMoney = goodsPrice;
            }
            StringBuffer tempPrice = new StringBuffer("¥");
            tempPrice.append(goodsPrice);
            payCenterGilGoods.setGoodsInfo(mOrderModel.getCaseInfo()
                            .getCaseCoverImg(),
                    mOrderModel.getCaseInfo().getCaseTitle(), String.valueOf
                            (goodsPrice), String.valueOf(saveMoney),
                    mOrderModel.getOrderType());
            // Amounts are whole numbers shown after ¥ with no decimal formatting, so 2500 displays
            // as ¥2500.
            StringBuffer shouldBuff = new StringBuffer("¥");
            shouldBuff.append(shouldPrice);
            payCenterTvShouldPay.setText(shouldBuff.toString());
        }
    }

    /**
     * Builds the breakdown rows in a fixed order: goods price, coupon, service price, paid amount
     * and amount still to pay. It then shows the total in the panel footer. changeList must not be
     * null because it is iterated directly.
     */
    private void fillMoneyDetail(int total, int caseMoney, int afterMoney,
                                 int payedMoney, int shouldMoney, int couponMoney, List<ServiceMoneyModel>
                                         changeList) {
        LinearLayout linLayout = new LinearLayout(context);
        linLayout.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < 5; i++) {
            // At the service-price slot each change entry gets its own row, and only the first row
            // carries the service-price label. When the list is empty, isFirst stays true and the
            // loop falls through to a single fixed row built from afterMoney instead.
            if (i == 2) {
                // 服务售价
                boolean isFirst = true;
                for (ServiceMoneyModel serviceMoneyModel : changeList) {
                    ExpandContentItemLayout serviceMoney = new
                            ExpandContentItemLayout(context);
                    int money = serviceMoneyModel.getMoney();
                    StringBuffer stringBuffer = new StringBuffer();
                    // Zero counts as a deduction, so an entry of 0 shows as - ¥0 and an entry of
                    // -300 shows as - ¥300.
                    if (money > 0) {
                        stringBuffer.append("+ ¥");
                    } else {
                        stringBuffer.append("- ¥");
                    }
                    stringBuffer.append(Math.abs(money));
                    serviceMoney.setValue(stringBuffer.toString());
                    if (isFirst) {
                        isFirst = false;
                        serviceMoney.setKey(R.string.pay_seller_service_price);
                    }
                    LinearLayout.LayoutParams lp = new LinearLayout
                            .LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    serviceMoney.setLayoutParams(lp);
                    linLayout.addView(serviceMoney);
                }
                // Skips the fixed service row once any change rows were added, so the service
                // price is never listed twice.
                if (!isFirst) continue;
            }
            ExpandContentItemLayout expandContentItemLayout = new
                    ExpandContentItemLayout(context);
            StringBuffer stringBuffer = new StringBuffer("¥");
            if (i == 0) {
                //商品售价
                expandContentItemLayout.setKey(R.string.pay_goods_price);
                stringBuffer.append(caseMoney);
            } else if (i == 1) {
                //红包
                expandContentItemLayout.setKey(R.string.pay_coupon_price);
                // Only a positive coupon is shown as a deduction; a zero coupon shows as ¥0.
                if (couponMoney > 0) {
                    stringBuffer = new StringBuffer("- ¥");
                }
                stringBuffer.append(couponMoney);
            } else if (i == 2) {
                // 服务售价
                expandContentItemLayout.setKey(R.string.pay_seller_service_price);
                stringBuffer.append(afterMoney);
            } else if (i == 3) {
                //已付金额
                expandContentItemLayout.setKey(R.string.pay_payed);
                stringBuffer.append(payedMoney);
            } else if (i == 4) {
                //应付现金
                expandContentItemLayout.setKey(R.string.pay_need_pay);
                stringBuffer.append(shouldMoney);
            }
            expandContentItemLayout.setValue(stringBuffer.toString());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams
                    (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                            .LayoutParams.WRAP_CONTENT);
            expandContentItemLayout.setLayoutParams(lp);
            linLayout.addView(expandContentItemLayout);
        }
        StringBuffer payPriceBuff = new StringBuffer("¥");
        payPriceBuff.append(total);
        // The footer shows the total passed in, not a sum of the rows above it.
        payCenterElDetail.setFootValueText(payPriceBuff.toString());
        payCenterElDetail.setContentView(linLayout);
    }

    //判断支付金额
    private int getPayPrice() {
        // Decides what is charged. Full-payment orders and later payments use the order's pay
        // price. A first payment on an order not paid in full charges 10% of the full price,
        // truncated, so 1005 gives 100. turnToPayComplete calls this again, so the completion page
        // shows the charged amount only while isFirstPay and the order stay unchanged.
        int payPrice;
        if (mOrderModel.getOrder().getIsFullPayment() == 1) {
            payPrice = mOrderModel.getOrder().getOrderPayPrice();
        } else if (isFirstPay) {
            payPrice = (int) (mOrderModel.getOrder().getOrderAllPrice() * 0.1);
        } else {
            payPrice = mOrderModel.getOrder().getOrderPayPrice();
        }
        return payPrice;
    }

    private void payForAlipay() {
        // The order info carries the order id, the case title, the amount from getPayPrice and a
        // random value from AlipayUtils.
        AlipayUtils alipayUtils = new AlipayUtils();
        int payMoney = getPayPrice();
        String orderInfo = alipayUtils.getOrderInfo(mOrderModel.getOrder().getOrderId(),
                mOrderModel.getCaseInfo().getCaseTitle(),
                String.valueOf(payMoney), alipayUtils.getRandomOrderId());
        String sign = alipayUtils.sign(orderInfo);
        try {
            // 仅需对sign 做URL编码
            sign = URLEncoder.encode(sign, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // 完整的符合支付宝参数规范的订单信息
        StringBuffer stringBuffer = new StringBuffer(orderInfo);
        // The encoded signature is wrapped in quotes and followed by the string from getSignType,
        // forming the complete parameter string passed to PayTask.
        stringBuffer.append("&sign=\"");
        stringBuffer.append(sign);
        stringBuffer.append("\"&");
        stringBuffer.append(alipayUtils.getSignType());
        final String payInfo = stringBuffer.toString();

        // PayTask.pay blocks until the Alipay flow ends, so it runs on a separate thread and hands
        // its raw result to mHandler with what set to 1, for handling on the main thread.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(PayCenterActivity.this);
                // 调用支付接口，获取支付结果
                String result = alipay.pay(payInfo, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private void payForWx() {
        // The WeChat API is created and registered on every tap, before the server is asked for
        // the signed payment parameters.
        wxApi = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", false);
        wxApi.registerApp("WX_APP_ID_PLACEHOLDER");
        loadingFragment.show(getSupportFragmentManager(), "fragment_loading");
        mApiService.getWxPayInfo(MyApplication.getUserToken(), orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseDataModel<WXPayModel>>(context) {
                    @Override
                    public void onCompleted() {
                        loadingFragment.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingFragment.dismiss();
                        super.onError(e);
                    }

                    @Override
                    public void onNext(BaseDataModel<WXPayModel>
                                               wxPayModel) {
                        // A response without data sends nothing and leaves the user on this
                        // screen; otherwise the payment result arrives later through
                        // onEventMainThread.
                        if (wxPayModel.getData() != null) {
                            WXPayModel model = wxPayModel.getData();
                            PayReq payReq = new PayReq();
                            // 应用id
                            payReq.appId = model.getAppid();
                            // 商家id
                            payReq.partnerId = model.getPartnerid();
                            // 预支付交易会话id
                            payReq.prepayId = model.getPrepayid();
                            // 随机字符串
                            payReq.nonceStr = model.getNoncestr();
                            // 时间戳
                            payReq.timeStamp = model.getTimestamp();
                            payReq.packageValue = model.getPackageStr();
                            payReq.sign = model.getSign();
                            wxApi.sendReq(payReq);
                        }
                    }
                });
    }

    /**
     * Created as a field on the main thread, so handleMessage runs there and may navigate and
     * finish the activity.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    PayResult payResult = new PayResult((String) msg.obj);

                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        turnToPayComplete(true);
                    } else {
                        // Any status other than 9000 is reported as a failed payment.
                        turnToPayComplete(false);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onEventMainThread(BaseEvent event) {
        // Only WxPayEvent messages matter, and getMsg must not be null here. A message other than
        // success or fail leaves the screen open.
        if (event instanceof WxPayEvent) {
            if (event.getMsg().equals("success")) {
                turnToPayComplete(true);
            } else if (event.getMsg().equals("fail")) {
                turnToPayComplete(false);
            }
        }
    }

    private void turnToPayComplete(boolean result) {
        // The event is posted before navigation so that listeners learn the outcome. The
        // completion page then receives the order id, the amount recomputed by getPayPrice, the
        // channel, the creation time in milliseconds, the result and the order type. finish closes
        // the pay screen so that back does not return to it.
        EventBus.getDefault().post(new PayCompleteEvent(result));
        NavigatManager.gotoPayComplete(context, orderId, String.valueOf
                (getPayPrice()), isAlipay, TimeUtils.milliseconds2String
                (mOrderModel.getOrder().getCreateTime() * 1000L), result,mOrderModel.getOrderType());
        finish();

    }

    //弹出框点击事件处理类
    class DialogButtonClickListener implements TooltipFragmentDialog
            .OnDialogButtonOnClick {

        @Override
        public void onClick(int selectButton) {
            // The dialog is dismissed for every button; only button 3 also closes the activity,
            // and any other choice keeps the user on the pay screen.
            tooltipFragmentDialog.dismiss();
            switch (selectButton) {
                case 3:
                    finish();
                    break;
                default:
                    break;
            }
        }
    }
}
