/*
 * Shows the giving-success popup; it only supplies the text, and SuccessTipFragment builds and
 * styles the dialog.
 */
package com.selbedex.administrator.dongproject.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;

/**
 * "赠送成功" popup shown after coupons were given; the screen closes it after a moment.
 */
public class GivingSuccessFragment extends SuccessTipFragment {

    /**
     * A public no-arg constructor lets the system re-create the fragment.
     */
    public GivingSuccessFragment() {
    }

    @SuppressLint("ValidFragment")
    public GivingSuccessFragment(Context context) {
    }

    @Override
    protected String getTip() {
        return "赠送成功";
    }
}
