/*
 * Pops up a small menu anchored to the top-right corner, with refund, complain and balance
 * entries. Each entry forwards its tap to a TopDialogClick callback and then closes the dialog.
 * Callers create the dialog with newInstance, then set the two visibility flags and the callback
 * through the setters. initView reads the flags and onClick reads the callback, so both must be
 * set before those run. configDialog sets the position and lets a touch outside close the dialog,
 * and onStart keeps the window at the size of its content.
 */
package com.selbedex.administrator.dongproject.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;

import com.base.utils.DpUtil;
import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.base.BaseDialogFragment;

/**
 * 文件说明: 右上角弹窗
 */

public class TopRightDialog extends BaseDialogFragment implements View.OnClickListener {

    @Bind(R.id.tv_refund)
    TextView tvRefund;
    @Bind(R.id.tv_complain)
    TextView tvComplain;
    @Bind(R.id.tv_balance)
    TextView tvBalance;
    @Bind(R.id.tv_line1)
    TextView tvLine1;
    @Bind(R.id.tv_line2)
    TextView tvLine2;

    /**
     * Both flags default to false. Unless setShowRefund(true) is called, the refund entry and
     * tvLine1 are hidden.
     */
    private boolean showRefund;
    private boolean showBalanceRefund;
    private TopDialogClick dialogClickListener;

    public void setShowRefund(boolean showRefund) {
        this.showRefund = showRefund;
    }

    public void setShowBalanceRefund(boolean showBalanceRefund) {
        this.showBalanceRefund = showBalanceRefund;
    }

    public void setDialogClickListener(TopDialogClick dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }

    public static TopRightDialog newInstance() {
        TopRightDialog topRightDialog = new TopRightDialog();
        Bundle bundle = new Bundle();
        topRightDialog.setArguments(bundle);
        return topRightDialog;
    }

    @Override
    protected int initLayoutResId() {
        return R.layout.dialog_refund;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (null != dialog.getWindow()) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    protected void configDialog(Dialog dialog) {
        if (null != dialog) {
            dialog.setCanceledOnTouchOutside(true);
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            // With TOP|RIGHT gravity, x and y are offsets in from the right and top edges. The
            // window therefore sits DpUtil.dip2px(38.0f) down from the top and DpUtil.dip2px(6.0f)
            // in from the right.
            params.gravity = Gravity.TOP | Gravity.RIGHT;
            params.y = DpUtil.dip2px(38.0f);
            params.x = DpUtil.dip2px(6.0f);
            dialog.getWindow().setAttributes(params);
        }
    }

    @Override
    protected void initView() {
        // tvLine1 follows showRefund and tvLine2 follows showBalanceRefund. tvComplain is not
        // touched here, so it keeps whatever visibility the layout gives it.
        tvRefund.setVisibility(showRefund ? View.VISIBLE : View.GONE);
        tvLine1.setVisibility(showRefund ? View.VISIBLE : View.GONE);
        tvBalance.setVisibility(showBalanceRefund ? View.VISIBLE : View.GONE);
        tvLine2.setVisibility(showBalanceRefund ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initListener() {
        tvRefund.setOnClickListener(this);
        tvBalance.setOnClickListener(this);
        tvComplain.setOnClickListener(this);
    }


    public interface TopDialogClick {
        void refundClick();

        void balanceClick();

        void complainClick();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_refund:
                if (dialogClickListener!=null){
                    dialogClickListener.refundClick();  //退款
                }
                break;
            case R.id.tv_complain:
                if (dialogClickListener!=null){
                    dialogClickListener.complainClick();   //投诉
                }
                break;
            case R.id.tv_balance:
                if (dialogClickListener!=null){
                    dialogClickListener.balanceClick();   //余额退款
                }
                break;
        }
        // This runs on every click, including when no listener is set, so each entry closes the
        // menu after reporting.
        dismiss();
    }
}
