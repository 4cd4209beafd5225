package com.selbedex.administrator.dongproject.api.rxjava;

/**
 * Result and failure callbacks; onError gets the ApiException code and message.
 */
public interface SubscriberOnNextListener<T> {
    void onNext(T t);

    /**
     * Listeners that need only the code override onError(int) instead.
     */
    default void onError(int code, String errorMsg) {
        onError(code);
    }

    default void onError(int code) {
    }
}
