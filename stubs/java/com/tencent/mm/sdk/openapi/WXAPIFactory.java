// Stand-in for the WeChat Pay client SDK (com.tencent.mm.sdk; Maven Central only serves the com.tencent.mm.opensdk package). Billing: answers unpaid.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelbase.BaseReq;

/**
 * Stand-in for the WeChat SDK's factory (com.tencent.mm.sdk, not served by Maven Central).
 * WeChat Pay is billing, so the handle it gives answers unpaid: there is no WeChat here, registerApp
 * and sendReq return false and nothing is paid. Only a test may make a payment go through, by setting
 * {@link #testPayHook}; the hook then answers sendReq (and may post the app's own pay result event,
 * as WeChat's answer would).
 */
public class WXAPIFactory {

    /** Test hook: decides what sendReq answers. Null (the default) leaves every request unpaid. */
    public interface TestPayHook {
        boolean onSendReq(BaseReq req);
    }

    /** Set only by tests. */
    public static volatile TestPayHook testPayHook;

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new UnpaidApi();
    }

    private static class UnpaidApi implements IWXAPI {
        @Override
        public boolean registerApp(String appId) {
            return false;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            TestPayHook hook = testPayHook;
            return hook != null && hook.onSendReq(req);
        }
    }
}
