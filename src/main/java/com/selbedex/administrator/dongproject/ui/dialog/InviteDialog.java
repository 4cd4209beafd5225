/*
 * Lets the user pick one of five share targets from a bottom sheet and forwards the pick to a
 * ShareClickListener. configDialog anchors the window at the bottom with a slide animation, and
 * onStart sets its width to 90 percent of the screen. initListener sends all six bound views to a
 * single onClick, which maps each row id to one callback and then dismisses. The listener is
 * optional and is read at click time, so it can be set any time before the tap.
 */
package com.selbedex.administrator.dongproject.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.base.BaseDialogFragment;
import com.muzhi.mtools.utils.ScreenUtils;

/**
 * invite dialog with share targets
 */
public class InviteDialog extends BaseDialogFragment implements View.OnClickListener{

	@Bind(R.id.chose_Circle)
	RelativeLayout choseCircle;
	@Bind(R.id.chose_wx)
	RelativeLayout choseWX;
	@Bind(R.id.chose_qq)
	RelativeLayout choseQQ;
	@Bind(R.id.chose_space)
	RelativeLayout choseSpace;
	@Bind(R.id.chose_weibo)
	RelativeLayout choseWeiBo;
	@Bind(R.id.bt_chose_cancel)
	Button         btChoseCancel;

	private ShareClickListener shareClickListener;
	/**
	 * This is filled in onAttach from the attaching context.
	 */
	private Context mContext;



	public void setShareClickListener(ShareClickListener shareClickListener) {
		this.shareClickListener = shareClickListener;
	}

	public interface ShareClickListener {
		void wechatClick();

		void wechatMomentsClick();

		void qqClick();

		void qZoneClick();

		void sinaClick();
	}

	public InviteDialog() {
		// Required empty public constructor
	}

	public static InviteDialog newInstance() {
		Bundle bundle = new Bundle();
		InviteDialog inviteDialog = new InviteDialog();
		inviteDialog.setArguments(bundle);
		return inviteDialog;
	}

	@Override public void onAttach(Context context) {
		super.onAttach(context);
		mContext=context;
	}

	@Override protected int initLayoutResId() {
		return R.layout.item_popw_invite;
	}

	@Override public void onStart() {
		super.onStart();
		Dialog dialog = getDialog();
		int showWidth = ScreenUtils.getScreenWidth(getContext());
		// For example, a 720 px screen gives 648 px; the height wraps the content.
		showWidth = (int) (showWidth * 0.9);
		if (dialog != null) {
			dialog.getWindow()
			      .setLayout(showWidth, WindowManager.LayoutParams.WRAP_CONTENT);
		}
	}

	@Override
	protected void configDialog(Dialog dialog) {
		super.configDialog(dialog);
		if (dialog.getWindow() != null) {
			dialog.getWindow().setGravity(Gravity.BOTTOM);
			dialog.getWindow()
			      .getAttributes().windowAnimations = R.style.downUpDialogPushAnim;
		}
	}

	@Override protected void initListener() {
		choseCircle.setOnClickListener(this);
		choseQQ.setOnClickListener(this);
		choseSpace.setOnClickListener(this);
		choseWeiBo.setOnClickListener(this);
		choseWX.setOnClickListener(this);
		btChoseCancel.setOnClickListener(this);

	}

	@Override public void onClick(View view) {
		switch (view.getId()) {
			// chose_Circle maps to wechatMomentsClick, not wechatClick; the WX row has its own
			// case below.
			case R.id.chose_Circle:
				if (shareClickListener != null) {
					shareClickListener.wechatMomentsClick();
				}
				break;
			case R.id.chose_wx:
				if (shareClickListener != null) {
					shareClickListener.wechatClick();
				}
				break;
			case R.id.chose_qq:
				if (shareClickListener != null) {
					shareClickListener.qqClick();
				}
				break;
			case R.id.chose_space:
				if (shareClickListener != null) {
					shareClickListener.qZoneClick();
				}
				break;
			case R.id.chose_weibo:
				if (shareClickListener != null) {
					shareClickListener.sinaClick();
				}
				break;
			// Reached by the cancel button, which has no callback and only closes the dialog.
			default:
				break;
		}
		// Dismiss runs after every case, so choosing a share target also closes the dialog.
		dismiss();
	}
}
