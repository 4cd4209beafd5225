/*
 * Subscriber for responses wrapped in HttpBaseData. onNext unwraps the data and calls onSuccess
 * when the code is 200, and otherwise sends an "error=<code>" Throwable to _onError. onError
 * performs the same session handling as BaseSubscriber. It shows ToastUtils toasts for network and
 * API errors, then calls _onError and onCompleted. Subclasses supply onSuccess and _onError.
 */
package com.selbedex.administrator.dongproject.api.rxjava;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.base.utils.ToastUtils;
import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.common.eventbus.LoginCompleteEvent;
import com.selbedex.administrator.dongproject.common.eventbus.LogoutEvent;
import com.selbedex.administrator.dongproject.exceptions.ApiException;
import com.selbedex.administrator.dongproject.utils.PrUtils;

import io.rong.imkit.RongIM;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.exceptions.OnErrorNotImplementedException;

public abstract class HttpResultSubscriber<T> extends Subscriber<HttpBaseData<T>> {
    /**
     * Used for preferences and JPush. Toasts here go through ToastUtils without a context.
     */
    private Context mContext;

    public HttpResultSubscriber(Context context) {
        mContext = context;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // Returning here, and for code 113 below, skips _onError, so the subclass gets no callback
        // for session resets.
        if ("token验证失败".equals(e.getMessage())) {
            PrUtils.cacheData("rongyun_token", "", mContext);
            RongIM.getInstance().logout();
            EventBus.getDefault().post(new LoginCompleteEvent());
            return;
        }
        // String.valueOf keeps a null message from failing the log call and logs "null" instead.
        Log.e("TAG", String.valueOf(e.getMessage()));
        e.printStackTrace();
        // HTTP errors and I/O errors both show the same network-error toast.
        if (e instanceof HttpException) {
            ToastUtils.showCToast(R.string.toast_network_error);
        } else if (e instanceof IOException) {
            ToastUtils.showCToast(R.string.toast_network_error);
        } else if (e instanceof OnErrorNotImplementedException) {
            Log.e("HttpResultSubscriber", "错误没有实现异常");
        } else if (e instanceof ClassCastException) {
            Log.e("HttpResultSubscriber", "类转换异常");
        } else if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            if (apiException.getErrorCode() == 113) {
                PrUtils.cacheData("rongyun_token", "", mContext);
                RongIM.getInstance().logout();
                EventBus.getDefault().post(new LoginCompleteEvent());
                return;
            }
            if (apiException.getErrorCode() == 108) {
                ToastUtils.showCToast(R.string.toast_login_timeout);
                // 清除登录信息
                PrUtils.clearLoginInfo(mContext);
                // 发出EventBus通知
                EventBus.getDefault().post(new LogoutEvent());
                RongIM.getInstance().logout();
                // Unlike 113, code 108 does not return, so the subclass's _onError also runs after
                // the logout.
                JPushInterface.stopPush(mContext);
            } else if (apiException.getErrorCode() == 105) {
                ToastUtils.showCToast(R.string.toast_auth_token_timeout);
            } else if (apiException.getErrorCode() == 106) {
                ToastUtils.showCToast(R.string.toast_auth_code_error);
            } else if (apiException.getErrorCode() == 104) {
                ToastUtils.showCToast(R.string.toast_code_is_over);
            } else if (apiException.getErrorCode() == 107) {
                // 107: no message shown
            } else if (apiException.getErrorCode() == 1080) {
                ToastUtils.showCToast(R.string.pay_toast_order_unexist);
            } else if (apiException.getErrorCode() == 109) {
                ToastUtils.showCToast(R.string.pay_toast_pay_param_error);
            }else if (apiException.getErrorCode() == 120) {
                ToastUtils.showCToast(R.string.pay_toast_city_not_open);
            }else if (apiException.getErrorCode() == 800) {
                ToastUtils.showCToast(R.string.pay_toast_not_data);
            }else if (apiException.getErrorCode() == 117) {
                ToastUtils.showCToast(R.string.error_user_repeat);
            } else if (apiException.getErrorCode() == 109) {
                ToastUtils.showCToast(R.string.error_error_param);
            } else if (apiException.getErrorCode() == 103) {
                ToastUtils.showCToast(R.string.error_not_sms_code);
            } else if (apiException.getErrorCode() == 112) {
                ToastUtils.showCToast(R.string.error_not_user);
        }
            else if (apiException.getErrorCode() == 119) {
                ToastUtils.showCToast(R.string.error_not_reports);
            }
        }
        // Every error not returned early above reaches the subclass, including API codes with no
        // matching branch. onCompleted is then invoked directly.
        _onError(e);
        onCompleted();
    }

    @Override
    public void onNext(HttpBaseData<T> t) {//正常结果返回
        // A body with code 200 calls onSuccess(data). A body with code 404 calls
        // _onError(Throwable("error=404")) without going through onError, so no toast is shown.
        if (t.getCode() == 200) {
            onSuccess(t.getData());//正常返回结果
        } else {
            _onError(new Throwable("error=" + t.getCode()));
        }
    }


    /**
     * Receives the unwrapped data from a body whose code is 200.
     */
    public abstract void onSuccess(T t);//成功返回的

    /**
     * Receives both stream errors and non-200 codes.
     */
    public abstract void _onError(Throwable e);
}
