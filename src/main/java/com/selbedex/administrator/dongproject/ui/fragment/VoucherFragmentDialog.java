/*
 * Shows a reward pop-up whose layout and text depend on a type code passed through the arguments.
 * Type 3 uses the registration layout; any other value uses the shared layout, where 2 sets
 * donation text and 1 sets invitation text. newInstance packs type, number and nickname into a
 * Bundle, and onCreate reads them back. initLayoutResId, initView, onStart and initListener all
 * branch on mType, so they depend on the arguments having been read. Both "look" buttons open the
 * card screen and dismiss; both close buttons only dismiss.
 */
package com.selbedex.administrator.dongproject.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.base.BaseDialogFragment;
import com.selbedex.administrator.dongproject.common.manager.NavigatManager;
import com.muzhi.mtools.utils.ScreenUtils;

/**
 * 弹出框Dialog(包含两种，注册奖励和其他奖励)
 */
public class VoucherFragmentDialog extends BaseDialogFragment implements View.OnClickListener {

    // 3==reg  2==donor  1inviter
    private static final String PARAM_TYPE = "type";
    private static final String PARAM_NUMBER = "number";
    private static final String PARAM_NICKNAME = "nickname";
    /**
     * These defaults hold only until onCreate overwrites them from the arguments. getInt returns 0
     * for a missing key, and 0 falls into the non-registration branch with no content text set.
     */
    private int mType = 3;
    private int mNumber = 1;
    private String mNickname = "";
    private TextView tvOthContent, tvbRegGoLook,tvbOthGoLook;
    private ImageButton ibRegClose,ibOthClose;
    /**
     * Set in onAttach and used by initView for string formatting, so initView relies on the dialog
     * already being attached.
     */
    private Context context;

    /**
     * Use this factory rather than the constructor, so the values are kept in the arguments Bundle
     * for onCreate to read.
     */
    public static VoucherFragmentDialog newInstance(int type, int number, String nickname) {
        Bundle bundle = new Bundle();
        bundle.putInt(PARAM_TYPE, type);
        bundle.putInt(PARAM_NUMBER, number);
        bundle.putString(PARAM_NICKNAME, nickname);
        VoucherFragmentDialog voucherFragmentDialog = new VoucherFragmentDialog();
        voucherFragmentDialog.setArguments(bundle);
        return voucherFragmentDialog;
    }

    @Override
    protected int initLayoutResId() {
        if (mType == 3) {
            return R.layout.dialog_fragment_voucher_reg;
        }else
            return R.layout.dialog_fragment_voucher_oth;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mType = getArguments().getInt(PARAM_TYPE);//得到传递进来的参数
        mNumber = getArguments().getInt(PARAM_NUMBER);
        mNickname = getArguments().getString(PARAM_NICKNAME);
    }

    @Override
    protected void initView() {
        // Only the view pair that belongs to the inflated layout is looked up; the other pair's
        // fields stay null.
        if (mType == 3) {
            tvbRegGoLook = (TextView) contentView.findViewById(R.id.dialog_fragment_voucher_reg_tvb_look);
            ibRegClose = (ImageButton) contentView.findViewById(R.id.dialog_fragment_voucher_reg_ib_close);
        }else {
            tvbOthGoLook = (TextView) contentView.findViewById(R.id.dialog_fragment_voucher_oth_tvb_look);
            tvOthContent = (TextView) contentView.findViewById(R.id.dialog_fragment_voucher_oth_tv_content);
            ibOthClose = (ImageButton) contentView.findViewById(R.id.dialog_fragment_voucher_oth_ib_close);
            // Types other than 1 and 2 keep whatever content text the layout defines.
            if (mType == 2) {
                tvOthContent.setText(R.string.voucher_tip_donate);
            }else if (mType == 1) {
                // The number is scaled by 100 before formatting. For example, number 3 shows 300
                // next to the nickname.
                int money = mNumber*100;
                tvOthContent.setText(String.format(context.getResources().getString(R.string.voucher_tip_invite),mNickname,money));
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog returns null when the fragment is not shown as a dialog, so the window is only
        // touched when one exists.
        if (dialog != null) {
            dialog.getWindow().setGravity(Gravity.TOP);
            if (mType == 3) {
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            } else {
                // Non-registration dialogs take 70% of the screen width. A 1080 px screen gives
                // 756 after the int cast truncates. The registration dialog simply wraps its
                // content.
                int showWidth = ScreenUtils.getScreenWidth(getContext());
                showWidth = (int) (showWidth * 0.7);
                dialog.getWindow().setLayout(showWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    @Override
    protected void configDialog(Dialog dialog) {
        // Sets the push animation style that the window uses when it enters and leaves.
        dialog.getWindow().getAttributes().windowAnimations = R.style.voucherDialogPushAnim;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = activity;
    }

    @Override
    protected void initListener() {
        // These null checks pick whichever button pair initView found, matching the inflated
        // layout.
        if (tvbRegGoLook != null && ibRegClose != null) {
            tvbRegGoLook.setOnClickListener(this);
            ibRegClose.setOnClickListener(this);
        }
        if (tvbOthGoLook != null && ibOthClose != null) {
            tvbOthGoLook.setOnClickListener(this);
            ibOthClose.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_fragment_voucher_reg_tvb_look:
                NavigatManager.gotoCard(getContext());
                dismiss();
                break;
            case R.id.dialog_fragment_voucher_reg_ib_close:
                dismiss();
                break;
            case R.id.dialog_fragment_voucher_oth_tvb_look:
                NavigatManager.gotoCard(getContext());
                dismiss();
                break;
            case R.id.dialog_fragment_voucher_oth_ib_close:
                dismiss();
                break;
        }

    }
}
