/*
 * Extends BaseSubscriber to forward results to a SubscriberOnNextListener. Values are logged by
 * the base class before the listener receives them. Errors get the base handling first; only
 * ApiException errors then pass their code and message on.
 */
package com.selbedex.administrator.dongproject.api.rxjava;

import android.content.Context;

import com.selbedex.administrator.dongproject.exceptions.ApiException;

public class QuietSubscriber<T> extends BaseSubscriber<T> {
    protected SubscriberOnNextListener subscriberOnNextListener;

    public QuietSubscriber(Context context, SubscriberOnNextListener subscriberOnNextListener) {
        super(context);
        this.subscriberOnNextListener = subscriberOnNextListener;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            // This still runs when the base class returned early for code 113, so the listener
            // sees that code too.
            subscriberOnNextListener.onError(apiException.getErrorCode(), apiException.getMessage());
        }
    }

    @Override
    public void onNext(T t) {
        super.onNext(t);
        // The listener must be non-null, and it gets t after the base class has logged it.
        subscriberOnNextListener.onNext(t);
    }
}
