/*
 * Base RxJava subscriber that handles errors for every caller in one place. A token-verification
 * failure, or API code 113, clears the cached Rong token, logs out of RongIM and posts
 * LoginCompleteEvent. Code 108 clears login info, posts LogoutEvent, logs out of RongIM and stops
 * JPush. Other API codes map to toasts. onNext only logs ResponseBody payloads, and subclasses
 * call super before adding their own handling.
 */
package com.selbedex.administrator.dongproject.api.rxjava;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.common.eventbus.LoginCompleteEvent;
import com.selbedex.administrator.dongproject.common.eventbus.LogoutEvent;
import com.selbedex.administrator.dongproject.exceptions.ApiException;
import com.selbedex.administrator.dongproject.ui.activity.StoryDetailsActivity;
import com.selbedex.administrator.dongproject.utils.LogUtils;
import com.selbedex.administrator.dongproject.utils.PrUtils;
import com.selbedex.administrator.dongproject.utils.ToastUtil;

import io.rong.imkit.RongIM;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

public class BaseSubscriber<T> extends Subscriber<T> {
    protected Context mContext;

    /**
     * The context is used for toasts, preferences and JPush. For code 201 it is also finished if
     * it is a StoryDetailsActivity, so it should be the screen's own context.
     */
    public BaseSubscriber(Context context) {
        mContext = context;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // This is checked before logging, so a token failure produces no log line and no toast.
        if ("token验证失败".equals(e.getMessage())) {
            PrUtils.cacheData("rongyun_token", "", mContext);
            RongIM.getInstance().logout();
            EventBus.getDefault().post(new LoginCompleteEvent());
            return;
        }
        LogUtils.e(BaseSubscriber.class.getSimpleName(), e.getMessage());
        // An error that is none of these three types is only logged.
        if (e instanceof HttpException) {
            ToastUtil.showToast(mContext, "服务器异常");
        } else if (e instanceof IOException) {
            ToastUtil.showToast(mContext, R.string.toast_network_error);
        } else if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            // Code 113 gets the same session reset as the token-failure message and returns before
            // the code chain. Subclasses still run their own code after super.onError.
            if (apiException.getErrorCode() == 113) {
                PrUtils.cacheData("rongyun_token", "", mContext);
                RongIM.getInstance().logout();
                EventBus.getDefault().post(new LoginCompleteEvent());
                return;
            }
            if (apiException.getErrorCode() == 108) {
                ToastUtil.showToast(mContext, R.string.toast_login_timeout);

                // The order is: clear the stored login, notify listeners, then disconnect RongIM
                // and push. Listeners receive LogoutEvent while the RongIM session is still open.
                PrUtils.clearLoginInfo(mContext);

                // 发出EventBus通知
                EventBus.getDefault().post(new LogoutEvent());
                RongIM.getInstance().logout();
                JPushInterface.stopPush(mContext);
            } else if (apiException.getErrorCode() == 105) {
                ToastUtil.showToast(mContext, "验证码错误！");
            } else if (apiException.getErrorCode() == 106) {
                ToastUtil.showToast(mContext, R.string.toast_auth_code_error);
            } else if (apiException.getErrorCode() == 104) {
                ToastUtil.showToast(mContext, R.string.toast_code_is_over);
            } else if (apiException.getErrorCode() == 107) {
                // 107: no message shown
            }else if (apiException.getErrorCode() == 1080) {
                ToastUtil.showToast(mContext, R.string.pay_toast_order_unexist);
            } else if (apiException.getErrorCode() == 109) {
                ToastUtil.showToast(mContext, "参数验证失败！");
            }else if (apiException.getErrorCode() == 120) {
                ToastUtil.showToast(mContext, R.string.pay_toast_city_not_open);
            }else if (apiException.getErrorCode() == 800) {
                ToastUtil.showToast(mContext, R.string.pay_toast_not_data);
            }
            else if (apiException.getErrorCode() == 117) {
                ToastUtil.showToast(mContext, R.string.error_user_repeat);
            } else if (apiException.getErrorCode() == 103) {
                ToastUtil.showToast(mContext, R.string.error_not_sms_code);
            } else if (apiException.getErrorCode() == 112) {
                ToastUtil.showToast(mContext, R.string.error_not_user);
            }
            else if (apiException.getErrorCode() == 118) {
                ToastUtil.showToast(mContext, "用户名或密码错误");
            }
            else if (apiException.getErrorCode() == 500) {
                ToastUtil.showToast(mContext, "验证码错误！");
            }
            else if (apiException.getErrorCode() == 100) {
                ToastUtil.showToast(mContext, "登录信息不完整，请退出后重新登录！");
            }
            else if (apiException.getErrorCode() == 201) {
                ToastUtil.showToast(mContext, "该内容已删除，请下拉刷新数据");
                // For any other context, 201 only shows the toast.
                if (mContext instanceof StoryDetailsActivity) {
                    ((StoryDetailsActivity) mContext).finish();
                }
            }else if (apiException.getErrorCode() == 1009){
                // Code 1009 shows the server's own message text rather than a fixed string.
                ToastUtil.showToast(mContext, e.getMessage());
                return;
            }

        }
    }

    /**
     * The body is logged from a copy of its buffer, so it can still be read afterwards.
     */
    @Override
    public void onNext(T t) {
        // Values of any other type pass through this method without effect.
        if(t instanceof ResponseBody){
            ResponseBody body = (ResponseBody) t;
            try {
                // Requesting Long.MAX_VALUE bytes makes the source buffer the whole body first, so
                // the cloned buffer holds the complete payload.
                body.source().request(Long.MAX_VALUE);
                com.mironor.system.LogUtils.showTagE(body.source().buffer().clone().readUtf8());
            } catch (IOException e) {
                // A read failure only prints the stack trace, and onNext carries on normally.
                e.printStackTrace();
            }
        }
    }
}
