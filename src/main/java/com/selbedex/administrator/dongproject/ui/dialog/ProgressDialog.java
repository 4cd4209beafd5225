/*
 * Gives LoadingDialog a name in the dialog package; it is built on a Context and adds no behaviour
 * of its own.
 */
package com.selbedex.administrator.dongproject.ui.dialog;

import android.content.Context;

import com.selbedex.administrator.dongproject.utils.LoadingDialog;

/**
 * Spinner shown while something is being prepared (e.g. a share); the app's loading dialog.
 */
public class ProgressDialog extends LoadingDialog {

    public ProgressDialog(Context context) {
        super(context);
    }
}
