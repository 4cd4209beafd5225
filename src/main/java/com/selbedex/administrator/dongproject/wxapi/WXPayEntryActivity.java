/*
 * Receives WeChat's answer to a payment. onCreate hands the launching intent to the WeChat API,
 * which reports the result through onResp on this object, and then finishes at once, so the screen
 * is never left on display. onResp turns the error code into one WxPayEvent on the default
 * EventBus, for whichever subscriber is registered.
 */
package com.selbedex.administrator.dongproject.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.selbedex.administrator.dongproject.common.eventbus.WxPayEvent;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * The screen WeChat starts with its answer to a payment. The answer is posted as a WxPayEvent, as
 * AliPayUtils does for Alipay, and the screen closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, null).handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        WxPayEvent wxPayEvent = new WxPayEvent();
        // Only a success carries PAY_WX as its pay type; a cancel or any other error code sets
        // just the message.
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            wxPayEvent.setMsg(WxPayEvent.SUCCESS);
            wxPayEvent.setPayType(WxPayEvent.PAY_WX);
        } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            wxPayEvent.setMsg(WxPayEvent.CANCEL);
        } else {
            wxPayEvent.setMsg(WxPayEvent.FAIL);
        }
        EventBus.getDefault().post(wxPayEvent);
    }
}
