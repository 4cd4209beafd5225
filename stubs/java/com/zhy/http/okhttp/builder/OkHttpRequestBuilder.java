// Stand-in for okhttputils (com.zhy:okhttputils, not served by Maven Central), written on okhttp3.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * Stand-in for okhttputils' request builder (com.zhy:okhttputils, not served by Maven Central),
 * written on okhttp3. GET puts the params in the query string (after any query the url already
 * has); POST sends them as a form body.
 */
public class OkHttpRequestBuilder {

    private final String method;
    private String url;
    private final Map<String, String> params = new LinkedHashMap<>();

    /** method is "GET" or "POST". */
    public OkHttpRequestBuilder(String method) {
        this.method = method;
    }

    public OkHttpRequestBuilder url(String url) {
        this.url = url;
        return this;
    }

    /** A null value is sent as an empty string. */
    public OkHttpRequestBuilder addParams(String key, String value) {
        params.put(key, value == null ? "" : value);
        return this;
    }

    /**
     * Throws IllegalArgumentException when the url is missing or not an http(s) url.
     */
    public RequestCall build() {
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        if (httpUrl == null) {
            throw new IllegalArgumentException("url is not a valid http or https url: " + url);
        }
        Request.Builder request = new Request.Builder();
        if ("POST".equals(method)) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                form.add(e.getKey(), e.getValue());
            }
            request.url(httpUrl).post(form.build());
        } else {
            HttpUrl.Builder query = httpUrl.newBuilder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                query.addQueryParameter(e.getKey(), e.getValue());
            }
            request.url(query.build()).get();
        }
        return new RequestCall(request.build());
    }
}
