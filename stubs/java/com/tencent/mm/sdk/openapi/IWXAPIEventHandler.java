// Stand-in for the WeChat Pay client SDK (com.tencent.mm.sdk; Maven Central only serves the com.tencent.mm.opensdk package). Billing: answers unpaid.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseResp;

/**
 * Stand-in for the WeChat SDK's handler of WeChat's answers (com.tencent.mm.sdk, not served by Maven
 * Central), implemented by the app's wxapi screens.
 */
public interface IWXAPIEventHandler {

    void onResp(BaseResp resp);
}
