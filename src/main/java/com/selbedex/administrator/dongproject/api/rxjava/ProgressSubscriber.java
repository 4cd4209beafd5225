/*
 * The dialog is shown in onStart and hidden in onCompleted and onError, and its cancel callback
 * leads to onCancelProgress, so each request has at most one dialog open. Errors that are not
 * ApiException reach only the base class, never the listener.
 */
package com.selbedex.administrator.dongproject.api.rxjava;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.selbedex.administrator.dongproject.exceptions.ApiException;
import com.selbedex.administrator.dongproject.ui.dialog.ProgressDialog;

/**
 * Like QuietSubscriber (the base toasts first, then ApiException failures go to the listener's
 * onError and results to its onNext), and shows a progress dialog while the request runs. Cancelling
 * the dialog (back key) unsubscribes and tells the listener CODE_CANCELLED.
 */
public class ProgressSubscriber<T> extends BaseSubscriber<T> implements ProgressCancelListener {
    /**
     * Code given to the listener's onError when the user cancels the dialog before the reply came.
     */
    public static final int CODE_CANCELLED = 99999;

    private final SubscriberOnNextListener<T> mListener;
    private ProgressDialog mDialog;

    public ProgressSubscriber(Context context, SubscriberOnNextListener<T> listener) {
        super(context);
        mListener = listener;
    }

    @Override
    public void onStart() {
        // RxJava calls onStart on the thread that calls subscribe, so the request must be started
        // on the main thread for the dialog to show.
        showProgressDialog();
    }

    @Override
    public void onCompleted() {
        dismissProgressDialog();
    }

    @Override
    public void onError(Throwable e) {
        dismissProgressDialog();
        // The dialog is already gone before the base class reacts to the error.
        super.onError(e);
        if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            mListener.onError(apiException.getErrorCode(), apiException.getMessage());
        }
    }

    @Override
    public void onNext(T t) {
        super.onNext(t);
        mListener.onNext(t);
    }

    @Override
    public void onCancelProgress() {
        // Guarded so the listener hears CODE_CANCELLED only once; after unsubscribe, the request's
        // results no longer reach this subscriber.
        if (!isUnsubscribed()) {
            unsubscribe();
            mListener.onError(CODE_CANCELLED, null);
        }
    }

    private void showProgressDialog() {
        // A dialog needs a live activity window.
        if (!(mContext instanceof Activity) || ((Activity) mContext).isFinishing()) {
            return;
        }
        // Built lazily; dismissProgressDialog nulls it, so a later show builds a fresh dialog.
        if (mDialog == null) {
            mDialog = new ProgressDialog(mContext);
            mDialog.setCancelable(true);
            mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    onCancelProgress();
                }
            });
        }
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    private void dismissProgressDialog() {
        // dismiss, unlike cancel, does not fire the cancel listener, so a normal finish never
        // reports CODE_CANCELLED.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mDialog = null;
    }
}
