// Stand-in for okhttputils (com.zhy:okhttputils, not served by Maven Central), written on okhttp3.
package com.zhy.http.okhttp;

import com.zhy.http.okhttp.builder.OkHttpRequestBuilder;

/**
 * Stand-in for okhttputils' entry point (com.zhy:okhttputils, not served by Maven Central), written
 * on okhttp3: starts a GET or a form POST request builder, e.g.
 * {@code OkHttpUtils.post().url(u).addParams("token", t).build().execute(callback)}.
 */
public class OkHttpUtils {

    public static OkHttpRequestBuilder get() {
        return new OkHttpRequestBuilder("GET");
    }

    public static OkHttpRequestBuilder post() {
        return new OkHttpRequestBuilder("POST");
    }
}
