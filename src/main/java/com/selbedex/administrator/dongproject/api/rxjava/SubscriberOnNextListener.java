package com.selbedex.administrator.dongproject.api.rxjava;

/**
 * Result and failure callbacks; onError gets the ApiException code and message.
 */
public interface SubscriberOnNextListener<T> {
    void onNext(T t);

    void onError(int code, String errorMsg);
}
