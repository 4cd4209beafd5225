// Stand-in for the WeChat Pay client SDK (com.tencent.mm.sdk; Maven Central only serves the com.tencent.mm.opensdk package). Billing: answers unpaid.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

/**
 * Stand-in for the WeChat SDK's API handle (com.tencent.mm.sdk, not served by Maven Central).
 * Instances come from WXAPIFactory; see there for how payment requests are answered.
 */
public interface IWXAPI {

    boolean registerApp(String appId);

    /**
     * Hands a request to WeChat. Returns false when WeChat did not take it.
     */
    boolean sendReq(BaseReq req);

    /**
     * Hands WeChat's answer, carried by the intent that started the app's wxapi screen, to the
     * handler. Returns false when the intent carries none.
     */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
