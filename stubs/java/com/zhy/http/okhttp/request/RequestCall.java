// Stand-in for okhttputils (com.zhy:okhttputils, not served by Maven Central), written on okhttp3.
package com.zhy.http.okhttp.request;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Stand-in for okhttputils' RequestCall (com.zhy:okhttputils, not served by Maven Central), written
 * on okhttp3: execute runs the request on okhttp's own threads and hands the answer to the callback
 * on the main thread.
 */
public class RequestCall {

    /**
     * Every call shares this one client with okhttp's default settings, whereas okhttputils runs
     * calls on the client held by OkHttpUtils, which an app can set up with its own timeouts and
     * interceptors.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final okhttp3.Request request;

    public RequestCall(okhttp3.Request request) {
        this.request = request;
    }

    public void execute(final StringCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                deliverError(main, callback, call, e);
            }

            @Override
            public void onResponse(final Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        deliverError(main, callback, call,
                                new IOException("request failed, response code: " + response.code()));
                        return;
                    }
                    ResponseBody body = response.body();
                    final String text = body == null ? "" : body.string();
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onResponse(text);
                            }
                        }
                    });
                } catch (IOException e) {
                    deliverError(main, callback, call, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void deliverError(Handler main, final StringCallback callback, final Call call, final Exception e) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onError(call, e);
                }
            }
        });
    }
}
