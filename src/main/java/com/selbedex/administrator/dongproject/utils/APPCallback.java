/*
 * String HTTP callback that reports any request failure as a long Snackbar asking the user to
 * check the network, shown on the view the subclass supplies.
 */
package com.selbedex.administrator.dongproject.utils;

import android.support.design.widget.Snackbar;
import android.view.View;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public abstract class APPCallback extends StringCallback {

    @Override
    public void onError(Call call, Exception e) {
        Snackbar.make(getView(), "请检查您网络", Snackbar.LENGTH_LONG).show();
    }

    public abstract View getView();
}
