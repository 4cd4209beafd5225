/*
 * Lazily builds one ApiExecutor, and with it one ApiService from ApiService.Factory, on the first
 * getInstance call. toSubscribe wires any request Observable to a subscriber with fixed threading.
 */
package com.selbedex.administrator.dongproject.api;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * One ApiService for the whole process, and the thread boiler-plate of a request: the call runs
 * on an io thread and the subscriber hears about it on the main thread.
 */
public class ApiExecutor {
    private static volatile ApiExecutor instance;

    private final ApiService apiService;

    private ApiExecutor() {
        apiService = ApiService.Factory.createApiService();
    }

    public static ApiExecutor getInstance() {
        // Double-checked locking: the volatile field makes a fully built instance visible to other
        // threads, and the second check inside the lock stops two threads from both building one.
        if (instance == null) {
            synchronized (ApiExecutor.class) {
                if (instance == null) {
                    instance = new ApiExecutor();
                }
            }
        }
        return instance;
    }

    public ApiService getApiService() {
        return apiService;
    }

    public <T> void toSubscribe(Observable<T> observable, Subscriber<? super T> subscriber) {
        // unsubscribeOn io also moves the cleanup of a cancelled request off the main thread.
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
