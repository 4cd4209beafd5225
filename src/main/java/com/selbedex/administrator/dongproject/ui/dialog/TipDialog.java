/*
 * A DialogFragment that shows one tip message. The message resource id is stored in the arguments,
 * so it comes back when the system re-creates the fragment. onCreateView fills the shared tip
 * layout, and onCreateDialog sets up the window and the back key. The back listener is a plain
 * field, so a re-created instance has none until the owner sets it again.
 */
package com.selbedex.administrator.dongproject.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.DialogFragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.selbedex.administrator.dongproject.R;

/**
 * Tip that shows one message (a string resource) with no button; the owner closes it. The back
 * key is handed to the OnBackListener (if any) instead of just closing the tip.
 */
public class TipDialog extends DialogFragment {

    /**
     * Key in the arguments for the message's string resource id.
     */
    private static final String PARAM_MESSAGE = "message";

    private OnBackListener mBackListener;

    public static TipDialog newInstance(@StringRes int messageResId) {
        Bundle args = new Bundle();
        args.putInt(PARAM_MESSAGE, messageResId);
        TipDialog dialog = new TipDialog();
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Can be called before or after show, because the key listener reads the field on each key
     * event.
     */
    public void setBackListener(OnBackListener listener) {
        mBackListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_tip, container, false);
        TextView tip = (TextView) view.findViewById(R.id.dialog_tip_tv_tip);
        // 0 is never a valid resource id, so it means no message; the layout's own text is then
        // left as it is.
        int message = getArguments() != null ? getArguments().getInt(PARAM_MESSAGE) : 0;
        if (message != 0) {
            tip.setText(message);
        }
        // The shared tip layout has a button; this tip closes on its own, so it is hidden.
        View button = view.findViewById(R.id.dialog_tip_tvb);
        // The null check lets a tip layout without this button be used as well.
        if (button != null) {
            button.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Outside touches are ignored, so the tip closes only through the owner or the back key.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                // Only the key release is handled, so onBack runs once per press. Returning true
                // stops the dialog's own back handling from cancelling it. With no listener, false
                // lets the dialog close in the usual way.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP
                        && mBackListener != null) {
                    mBackListener.onBack(dialogInterface);
                    return true;
                }
                return false;
            }
        });
        return dialog;
    }

    public interface OnBackListener {
        void onBack(DialogInterface dialog);
    }
}
