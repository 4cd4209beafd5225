/*
 * Notice dialog, 300 dp wide, that shows one message and closes when the confirm view is tapped.
 * setNotifyContent keeps the text in a field and also copies it into the arguments Bundle that
 * newInstance creates. initView uses the field first and falls back to the Bundle. Touching
 * outside does not close it, but cancelling does.
 */
package com.selbedex.administrator.dongproject.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.base.utils.DpUtil;
import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.base.BaseDialogFragment;

public class NotifyContentDialog extends BaseDialogFragment implements View.OnClickListener {
    private static final String KEY_NOTIFY_CONTENT = "notify_content";
    private String notifyContent;
    @Bind(R.id.tv_notify_content)
    TextView tvNotifyContent;
    @Bind(R.id.tv_sure)
    TextView tvSure;

    public NotifyContentDialog() {
    }

    /**
     * The text is copied into the arguments only when they exist, so an instance made without
     * newInstance keeps it in the field alone.
     */
    public void setNotifyContent(String notifyContent) {
        this.notifyContent = notifyContent;
        if (getArguments() != null) {
            getArguments().putString(KEY_NOTIFY_CONTENT, notifyContent);
        }
    }

    public static NotifyContentDialog newInstance() {
        Bundle bundle = new Bundle();
        NotifyContentDialog notifyContentDialog = new NotifyContentDialog();
        notifyContentDialog.setArguments(bundle);
        return notifyContentDialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        int showWidth = DpUtil.dip2px(300);
        if (dialog != null) {
            dialog.getWindow().setLayout(showWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);

    }

    @Override
    protected int initLayoutResId() {
        return R.layout.layout_notify_content_dialog;
    }


    @Override
    protected void initView() {
        if (notifyContent == null && getArguments() != null) {
            notifyContent = getArguments().getString(KEY_NOTIFY_CONTENT);
        }
        // Empty or null text leaves the layout's default text in place.
        if(!TextUtils.isEmpty(notifyContent)){
            tvNotifyContent.setText(notifyContent);
        }
    }

    @Override
    protected void initListener() {
        tvSure.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        dismiss();
    }
}
