/*
 * Shows a two-button confirmation dialog built directly on DialogFragment, with its own layout, an
 * optional title and optional button labels. Callers create it with newInstance, set the texts and
 * a BtClickListener, then show it. onCreateView applies the texts once, and onClick forwards the
 * tapped side to the listener and closes the dialog. The texts and the listener live only in
 * fields, not in the arguments bundle, so a dialog rebuilt by the framework through the empty
 * constructor has neither.
 */
package com.selbedex.administrator.dongproject.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.base.utils.DpUtil;
import com.selbedex.administrator.dongproject.R;

public class CloseDialog extends DialogFragment implements View.OnClickListener {


    public void setTitleStr(String titleStr) {
        this.titleStr = titleStr;
    }

    public void setLeftStr(String leftStr) {
        this.leftStr = leftStr;
    }

    public void setRightStr(String rightStr) {
        this.rightStr = rightStr;
    }

    /**
     * A null string keeps the text defined in the layout. Setters called after onCreateView have
     * no visible effect.
     */
    private String titleStr, leftStr, rightStr;

    public CloseDialog() {
        // Required empty public constructor
    }

    public static CloseDialog newInstance() {
        Bundle bundle = new Bundle();
        CloseDialog closeDialog = new CloseDialog();
        closeDialog.setArguments(bundle);
        return closeDialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getContext(), R.style.CommodityDialog);
        // Back can still cancel the dialog, but a tap outside its window cannot.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_close_dialog, container, false);
        if (titleStr != null) {
            ((TextView) view.findViewById(R.id.tv_title_str)).setText(titleStr);
        }
        if (rightStr != null) {
            ((TextView) view.findViewById(R.id.tv_right_click)).setText(rightStr);
        }
        if (leftStr != null) {
            ((TextView) view.findViewById(R.id.tv_left_click)).setText(leftStr);
        }
        view.findViewById(R.id.tv_left_click).setOnClickListener(this);
        view.findViewById(R.id.tv_right_click).setOnClickListener(this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // The width is fixed by passing 300 through DpUtil.dip2px rather than taken as a fraction
        // of the screen; the height wraps the content.
        int showWidth = DpUtil.dip2px(300);
        if (dialog != null) {
            dialog.getWindow()
                    .setLayout(showWidth, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    private BtClickListener listener;

    public BtClickListener getListener() {
        return listener;
    }

    public void setListener(BtClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // Only the two text views are registered, and either one closes the dialog after its
        // callback.
        switch (view.getId()) {

            case R.id.tv_left_click:
                if (listener != null) {
                    listener.leftClick();
                }
                break;
            case R.id.tv_right_click:
                if (listener != null) {
                    listener.rightClick();
                }
                break;
        }
        dismiss();


    }

    /**
     * Left and right correspond to the tv_left_click and tv_right_click views.
     */
    public interface BtClickListener {
        /**
         * 左边的点击
         */
        void leftClick();

        /**
         * 右边的点击
         */
        void rightClick();
    }

}
