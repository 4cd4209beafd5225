/*
 * Shows a dialog with one message and one button label, both passed as string resource ids through
 * newInstance and its arguments Bundle. onCreate reads the ids back into fields, initView puts
 * them on the layout's two TextViews, and tapping the button only dismisses the dialog. onStart
 * sizes the window to 60% of the screen width and to the height of its content. Because the ids
 * live in the fragment arguments, they can be read again when the fragment is recreated.
 */
package com.selbedex.administrator.dongproject.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.base.BaseDialogFragment;
import com.muzhi.mtools.utils.ScreenUtils;

/**
 * 文件说明: 错误提示对话框
 */

public class TipDialogFragment extends BaseDialogFragment {
    /**
     * These Bundle keys are shared by newInstance and onCreate. If one side is renamed alone,
     * getInt finds no value and returns 0.
     */
    private static final String PARAM_TIP = "tip", PARAM_BUTTON = "button";

    private int tipRes;
    private int buttonRes;

    public static TipDialogFragment
    newInstance(@StringRes int tipRes, @StringRes int buttonRes) {
        Bundle args = new Bundle();
        args.putInt(PARAM_TIP, tipRes);
        args.putInt(PARAM_BUTTON, buttonRes);
        TipDialogFragment fragment = new TipDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tipRes = getArguments().getInt(PARAM_TIP);
        buttonRes = getArguments().getInt(PARAM_BUTTON);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        int showWidth = ScreenUtils.getScreenWidth(getContext());
        // The cast truncates the result. For example, a 1080 px wide screen gives (int)(1080 *
        // 0.6) = 648 px.
        showWidth = (int) (showWidth * 0.6);
        if (null != dialog) {
            dialog.getWindow().setLayout(showWidth,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    protected int initLayoutResId() {
        return R.layout.dialog_tip;
    }

    @Override
    protected void initView() {
        TextView tvTip = (TextView) contentView.findViewById(R.id.dialog_tip_tv_tip);
        TextView button = (TextView) contentView.findViewById(R.id.dialog_tip_tvb);
        tvTip.setText(tipRes);
        button.setText(buttonRes);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
