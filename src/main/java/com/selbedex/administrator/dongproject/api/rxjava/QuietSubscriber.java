package com.selbedex.administrator.dongproject.api.rxjava;

import android.content.Context;

import com.mironor.system.LogUtils;
import com.selbedex.administrator.dongproject.exceptions.ApiException;

import java.io.IOException;

import okhttp3.ResponseBody;

/**
 * Passes results and ApiException failures on to a SubscriberOnNextListener.
 */
public class QuietSubscriber<T> extends BaseSubscriber<T> {
    protected SubscriberOnNextListener subscriberOnNextListener;

    public QuietSubscriber(Context context, SubscriberOnNextListener subscriberOnNextListener) {
        super(context);
        this.subscriberOnNextListener = subscriberOnNextListener;
    }

    @Override
    public void onError(Throwable e) {
        // Base toasts run first. The base class returning early does not stop this, so codes 113
        // and 1009 still reach the listener.
        super.onError(e);
        if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            subscriberOnNextListener.onError(apiException.getErrorCode(), apiException.getMessage());
        }
    }

    @Override
    public void onNext(T t) {
        if(t instanceof ResponseBody){
            ResponseBody body = (ResponseBody) t;
            try {
                body.source().request(Long.MAX_VALUE);
                LogUtils.showTagE(body.source().buffer().clone().readUtf8());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        super.onNext(t);
        // The listener must be non-null, and it gets t after both log steps.
        subscriberOnNextListener.onNext(t);
    }
}
