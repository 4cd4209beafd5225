package com.base.utils;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import com.selbedex.administrator.dongproject.utils.LoadingDialog;

/**
 * Loading dialogs for the chao HTTP callbacks, built on the app's LoadingDialog.
 */
public class DialogUtils {

    /**
     * Shows and returns a loading dialog with msg (title is used when msg is empty). The dialog
     * always spins, so indeterminate has no other choice; cancelable lets the back key close it.
     */
    public static Dialog show(Context context, String title, String msg, boolean indeterminate, boolean cancelable) {
        LoadingDialog dialog = new LoadingDialog(context);
        dialog.setMessage(TextUtils.isEmpty(msg) ? title : msg);
        dialog.setCancelable(cancelable);
        dialog.show();
        return dialog;
    }
}
