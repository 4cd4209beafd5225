/*
 * A base fragment that, in onCreate, stores the host activity as context, opens the same private
 * "cc" preferences as MiddleActivity and then calls the initFirst hook.
 */
package com.mironor.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

/**
 * 基础继承类
 */
public class MiddleFragment extends android.support.v4.app.Fragment {
    protected Context context;
    public SharedPreferences sp;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        sp = getActivity().getSharedPreferences("cc", 0);
        initFirst();
    }

    protected void initFirst() {

    }


}
