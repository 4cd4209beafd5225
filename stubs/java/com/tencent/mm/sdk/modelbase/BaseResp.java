// Stand-in for the WeChat Pay client SDK (com.tencent.mm.sdk; Maven Central only serves the com.tencent.mm.opensdk package). Billing: answers unpaid.
package com.tencent.mm.sdk.modelbase;

/**
 * Stand-in for the WeChat SDK's answer to a request (com.tencent.mm.sdk, not served by Maven Central):
 * the outcome code that IWXAPI.handleIntent hands to the app's handler.
 */
public class BaseResp {
    public int errCode;

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
    }
}
