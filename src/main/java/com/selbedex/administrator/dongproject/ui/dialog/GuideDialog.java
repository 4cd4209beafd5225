/*
 * Displays a full-window guide overlay that the user closes with its button. configDialog
 * stretches the window to match the parent in both directions and keeps it open on outside taps,
 * and initListener makes ibKnow dismiss it.
 */
package com.selbedex.administrator.dongproject.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;

import butterknife.Bind;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.base.BaseDialogFragment;

public class GuideDialog extends BaseDialogFragment {

    @Bind(R.id.ib_know)
    ImageButton ibKnow;

    @Override
    protected int initLayoutResId() {
        return R.layout.layout_guide_dialog;
    }

    public static GuideDialog newInstance() {
        GuideDialog guideDialog = new GuideDialog();
        Bundle bundle = new Bundle();
        guideDialog.setArguments(bundle);
        return guideDialog;
    }

    @Override
    protected void configDialog(Dialog dialog) {
        // This override does not call super.configDialog, so any setup in the base implementation
        // is skipped for this dialog.
        dialog.setCanceledOnTouchOutside(false);
        if (dialog.getWindow() != null) {
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.BOTTOM;
            // The attributes are written back with setAttributes so the changed width, height and
            // gravity take effect.
            dialog.getWindow().setAttributes(params);
        }
    }

    @Override
    protected void initListener() {
        ibKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }


}
