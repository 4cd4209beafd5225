/*
 * OkHttp interceptor that writes two debug lines per call, one on each side of chain.proceed.
 */
package com.selbedex.administrator.dongproject.api;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each request (method and URL) and its response (code, URL and time taken).
 */
public class LoggingInterceptor implements Interceptor {
    private static final String TAG = "ApiService";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.nanoTime();
        Log.d(TAG, "--> " + request.method() + " " + request.url());
        // If proceed throws IOException, the exception passes through and only the request line
        // has been logged.
        Response response = chain.proceed(request);
        // Nanoseconds become whole milliseconds, truncated: 2,700,000 ns logs as 2ms.
        long tookMs = (System.nanoTime() - start) / 1000000L;
        Log.d(TAG, "<-- " + response.code() + " " + request.url() + " (" + tookMs + "ms)");
        return response;
    }
}
