/*
 * Small menu dialog pinned to the top-right of the window, with one contact-service entry.
 * configDialog places the window and initListener wires the entry. A click first calls
 * ContactListener, if one is set, and then dismisses the menu.
 */
package com.selbedex.administrator.dongproject.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;

import com.base.utils.DpUtil;
import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.base.BaseDialogFragment;

public class RefundTopRightDialog extends BaseDialogFragment implements View.OnClickListener {


    @Bind(R.id.tv_contact_service)
    TextView tvContactService;
    private ContactListener contactListener;

    /**
     * Optional; without a listener a tap still closes the menu.
     */
    public void setContactListener(ContactListener contactListener) {
        this.contactListener = contactListener;
    }


    @Override
    protected int initLayoutResId() {
        return R.layout.dialog_refund_top_right;
    }

    public static RefundTopRightDialog newInstance() {
        RefundTopRightDialog refundTopRightDialog = new RefundTopRightDialog();
        Bundle bundle = new Bundle();
        refundTopRightDialog.setArguments(bundle);
        return refundTopRightDialog;
    }


    @Override
    protected void configDialog(Dialog dialog) {
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(true);
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            // With TOP|RIGHT gravity, x and y are offsets from the right and top edges: 6 dp in
            // from the right and 38 dp down.
            params.gravity = Gravity.TOP | Gravity.RIGHT;
            params.y = DpUtil.dip2px(38);
            params.x = DpUtil.dip2px(6);
            dialog.getWindow().setAttributes(params);
        }
    }

    @Override
    protected void initListener() {
        tvContactService.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the contact entry calls the listener, but every click ends with dismiss.
        switch (view.getId()) {
            case R.id.tv_contact_service:
                if (contactListener != null) {
                    contactListener.itemClick();
                }
                break;
            default:
                break;
        }
        dismiss();
    }

    public interface ContactListener {
        void itemClick();
    }
}
