// Stand-in for the WeChat Pay client SDK (com.tencent.mm.sdk; Maven Central only serves the com.tencent.mm.opensdk package). Billing: answers unpaid.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

/**
 * Stand-in for the WeChat SDK's factory (com.tencent.mm.sdk, not served by Maven Central).
 * WeChat Pay is billing, so the handle it gives answers unpaid: there is no WeChat here, registerApp
 * returns false, and sendReq answers as WeChat does, by starting the app's
 * {@code <package>.wxapi.WXPayEntryActivity} with the answer, which is the user's cancel. Only a test
 * may make a payment go through, by setting {@link #testPayHook}, which then chooses the answer.
 */
public class WXAPIFactory {

    private static final String EXTRA_ERR_CODE = "wxapi_stand_in_err_code";

    /** Test hook: the answer code (a BaseResp.ErrCode) WeChat gives to the request. */
    public interface TestPayHook {
        int onSendReq(BaseReq req);
    }

    /** Set only by tests. Null (the default) answers every request with the user's cancel. */
    public static volatile TestPayHook testPayHook;

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new UnpaidApi(context);
    }

    private static class UnpaidApi implements IWXAPI {
        private final Context context;

        UnpaidApi(Context context) {
            this.context = context;
        }

        @Override
        public boolean registerApp(String appId) {
            return false;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            TestPayHook hook = testPayHook;
            int errCode = hook == null ? BaseResp.ErrCode.ERR_USER_CANCEL : hook.onSendReq(req);
            String app = context.getPackageName();
            context.startActivity(new Intent().setClassName(app, app + ".wxapi.WXPayEntryActivity")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra(EXTRA_ERR_CODE, errCode));
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (!intent.hasExtra(EXTRA_ERR_CODE)) {
                return false;
            }
            BaseResp resp = new BaseResp();
            resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, 0);
            handler.onResp(resp);
            return true;
        }
    }
}
