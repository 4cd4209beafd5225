// Stand-in for okhttputils (com.zhy:okhttputils, not served by Maven Central), written on okhttp3.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;

/**
 * Stand-in for okhttputils' StringCallback (com.zhy:okhttputils, not served by Maven Central), with
 * the library's older signatures: the answer to RequestCall.execute, delivered on the main thread.
 */
public abstract class StringCallback {

    /** The request failed or the server answered with a non-2xx status. */
    public abstract void onError(Call call, Exception e);

    /** The response body as text. */
    public abstract void onResponse(String response);
}
