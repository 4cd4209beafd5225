/*
 * Runs Alipay and WeChat payments through one shared instance and turns the result into
 * navigation. payAli starts aliRun on a worker thread. That thread calls the Alipay SDK, maps the
 * result status to a WxPayEvent message and posts it on EventBus. The instance has been subscribed
 * since construction and handles the event on the main thread. payWx only builds a PayReq from the
 * order and sends it to WeChat. orderId and mOrderType are set by the pay calls and read when the
 * event arrives, so they describe the most recently started payment.
 */
package com.selbedex.administrator.dongproject.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.mironor.system.LogUtils;
import com.selbedex.administrator.dongproject.common.eventbus.BaseEvent;
import com.selbedex.administrator.dongproject.common.eventbus.WxPayEvent;
import com.selbedex.administrator.dongproject.common.manager.NavigatManager;
import com.selbedex.administrator.dongproject.model.AlipayResponseModel;
import com.selbedex.administrator.dongproject.model.OrderDetailModel;
import com.selbedex.administrator.dongproject.pay.alipay.PayResult;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AliPayUtils {

    private static String aliInfo;//阿里支付signer
    private static Activity context;
    /**
     * True while aliRun is running; payAli starts no second Alipay task during that time.
     */
    private static boolean isRun = false;
    /**
     * Created once and kept, so it stays registered with EventBus and receives every posted
     * BaseEvent.
     */
    private static AliPayUtils instence;
    private final IWXAPI wxApi;
    private String orderId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    private AliPayUtils(Activity context){
        AliPayUtils.context = context;
        wxApi = WXAPIFactory.createWXAPI(context, null);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        // Registered for the life of the singleton; the subscriber below handles results from both
        // payment paths.
        EventBus.getDefault().register(this);
    }

    /**
     * The Activity passed in the latest call is kept and used for payments, toasts and navigation.
     */
    public static AliPayUtils getInstance(Activity context){
        if (instence==null){
            instence = new AliPayUtils(context);
        }
        AliPayUtils.context = context;
        return instence;
    }

    /** 阿里支付 */
    public void payAli(AlipayResponseModel.DataBean info, String OrderType){
        // Stored before the thread starts, so the result handler knows which order and which order
        // type it is reporting.
        mOrderType = OrderType;
        aliInfo = info.getResponse();
        orderId = info.getOrder_id();
        // A null response string starts nothing and posts no event.
        if (!isRun && aliInfo!=null){
            new Thread(aliRun).start();//启动支付宝支付。
        }
    }

    private String mOrderType;//记录当前操作的内容

    Runnable aliRun = new Runnable() {
        @Override
        public void run() {
            isRun = true;
            // PayTask.pay waits for Alipay to return, which is why it runs on a worker thread
            // rather than the main thread.
            PayTask alipay = new PayTask(context);
            String result = alipay.pay(aliInfo,true);
            PayResult payResult = new PayResult(result);
            // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
            String resultInfo = payResult.getResult();// 同步返回需要验证的信息
            String resultStatus = payResult.getResultStatus();
            LogUtils.showTagE(resultInfo+"----"+resultStatus);
            WxPayEvent wxPayEvent = new WxPayEvent();
            // "9000" becomes success with pay type alipay, "8000" becomes fail, and every other
            // status, including null (TextUtils.equals handles null), becomes cancel.
            if (TextUtils.equals(resultStatus, "9000")) {
                // 判断resultStatus 为9000则代表支付成功
                wxPayEvent.setMsg("success");
                wxPayEvent.setPayType("alipay");
            } else if (TextUtils.equals(resultStatus, "8000")){
                wxPayEvent.setMsg("fail");;//状态码为8000则代表正在处理中
            }else {
                // 支付失败
                wxPayEvent.setMsg("cancel");
            }
            EventBus.getDefault().post(wxPayEvent);
            // Cleared only after the event is posted, so a new Alipay payment can start once this
            // result is out.
            isRun = false;
        }
    };

    /** 微信支付 */
    public void payWx(OrderDetailModel mode, String OrderType){
        // Without an order nothing is sent and no stored state changes.
        if (mode!=null && wxApi!=null){
            mOrderType = OrderType;
            orderId = mode.getOrder_id();
            PayReq payReq = new PayReq();
            payReq.appId = mode.getAppid();
            payReq.partnerId = mode.getPartnerid();
            payReq.prepayId = mode.getPrepayid();
            payReq.nonceStr = mode.getNoncestr();
            payReq.timeStamp = mode.getTimestamp() +"";
            payReq.packageValue = mode.getPackageX();
            payReq.sign = mode.getSign();
            wxApi.sendReq(payReq);
        }
    }

    /**
     * 支付
     */
    public void pay(int payType, OrderDetailModel mode){

    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread. "success" is cast to WxPayEvent to
     * read the pay type, so a success event must be a WxPayEvent. Success opens the success screen
     * with orderId and the order type. Fail and cancel both open the error screen; cancel shows a
     * toast first. Any other message is ignored.
     */
    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void onEventWxPayEvent(BaseEvent event) {
        switch (event.getMsg()) {
            case "success":
                String payType = ((WxPayEvent)event).getPayType();
                NavigatManager.gotoPayStatusSuccess(context,payType,orderId, mOrderType);
                break;
            case "fail":
                NavigatManager.gotoPayStatusError(context, mOrderType);
                break;
            case "cancel":
                ToastUtil.showToast(context,"支付取消!");
                NavigatManager.gotoPayStatusError(context,mOrderType);
                break;
        }
    }
}
