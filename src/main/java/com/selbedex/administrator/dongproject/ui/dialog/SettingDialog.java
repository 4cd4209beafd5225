/*
 * Bottom sheet that offers either a clear-cache or a logout action, plus a cancel button. setmTag
 * chooses which action is visible and must be called before initView reads it, while setListener
 * receives the choice. Every click, including cancel, dismisses the sheet after any listener call.
 */
package com.selbedex.administrator.dongproject.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.base.BaseDialogFragment;
import com.muzhi.mtools.utils.ScreenUtils;

public class SettingDialog extends BaseDialogFragment implements View.OnClickListener {

    private String mTag;
    private SettingClickListener listener;
    @Bind(R.id.tv_clear)
    TextView tvClear;
    @Bind(R.id.tv_logout)
    TextView tvLogout;
    @Bind(R.id.bt_cancel)
    Button btCancel;

    /**
     * Read only by initView.
     */
    public void setmTag(String mTag) {
        this.mTag = mTag;
    }

    public void setListener(SettingClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected int initLayoutResId() {
        return R.layout.item_setting_clear_logout;
    }

    public static SettingDialog newInstance() {
        Bundle bundle = new Bundle();
        SettingDialog settingDialog = new SettingDialog();
        settingDialog.setArguments(bundle);
        return settingDialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        int showWidth = ScreenUtils.getScreenWidth(getContext());
        // Width is 90% of the screen, e.g. 1080 px gives 972. Bottom gravity and the slide
        // animation come from configDialog.
        showWidth = (int) (showWidth * 0.9);
        if (dialog != null) {
            dialog.getWindow().setLayout(showWidth, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    protected void configDialog(Dialog dialog) {
        if (dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().getAttributes().windowAnimations = R.style.downUpDialogPushAnim;
        }
    }

    @Override
    protected void initView() {
        // Only "clear" and "logout" are recognised. Any other tag, including null, leaves both
        // entries as the layout defines them.
        if ("clear".equals(mTag)) {
            tvClear.setVisibility(View.VISIBLE);
            tvLogout.setVisibility(View.GONE);
        } else if ("logout".equals(mTag)) {
            tvClear.setVisibility(View.GONE);
            tvLogout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initListener() {
        tvClear.setOnClickListener(this);
        tvLogout.setOnClickListener(this);
        btCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Cancel has no case of its own and reaches dismiss through default. When no listener is
        // set, the callback is simply skipped.
        switch (view.getId()) {
            case R.id.tv_clear:
                if (listener != null) {
                    //清除缓存
                    listener.clearClick();
                }
                break;
            case R.id.tv_logout:
                //退出
                if (listener != null) {
                    listener.logoutClick();
                }
                break;
            default:
                break;
        }
        dismiss();
    }

    /**
     * Callbacks for the two actions; cancel produces no call.
     */
    public interface SettingClickListener {
        void clearClick();

        void logoutClick();
    }
}
