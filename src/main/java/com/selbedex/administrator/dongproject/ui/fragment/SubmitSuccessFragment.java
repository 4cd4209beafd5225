/*
 * Shows the submit-success popup; it only supplies the text, and SuccessTipFragment builds and
 * styles the dialog.
 */
package com.selbedex.administrator.dongproject.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;

/**
 * "提交成功" popup shown after a vote was submitted; the screen closes it after a moment.
 */
public class SubmitSuccessFragment extends SuccessTipFragment {

    /**
     * A public no-arg constructor lets the system re-create the fragment.
     */
    public SubmitSuccessFragment() {
    }

    @SuppressLint("ValidFragment")
    public SubmitSuccessFragment(Context context) {
    }

    @Override
    protected String getTip() {
        return "提交成功";
    }
}
