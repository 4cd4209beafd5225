/*
 * Presents a bottom sheet for choosing a payment method and reports the choice to a
 * ChosePayWayListener. configDialog anchors the window at the bottom with a slide animation, and
 * onStart widens it to 90 percent of the screen. initListener routes all three bound views to one
 * onClick. The listener is optional and must be set through setListener before a tap in order to
 * receive anything.
 */
package com.selbedex.administrator.dongproject.ui.dialog;

import android.app.Dialog;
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

public class ChosePayWayDialog extends BaseDialogFragment implements View.OnClickListener{

	public ChosePayWayDialog() {
		// Required empty public constructor
	}

	private ChosePayWayListener listener;

	public ChosePayWayListener getListener() {
		return listener;
	}

	public void setListener(ChosePayWayListener listener) {
		this.listener = listener;
	}

	public interface ChosePayWayListener {
		void choseAlipay();

		void choseWX();
	}

	@Bind(R.id.chose_alipay)
	RelativeLayout layAlipay;
	@Bind(R.id.chose_wx)
	RelativeLayout layWX;
	@Bind(R.id.bt_chose_cancel)
	Button         btCancel;

	public static ChosePayWayDialog newInstance() {
		Bundle bundle = new Bundle();
		ChosePayWayDialog payWayDialog = new ChosePayWayDialog();
		payWayDialog.setArguments(bundle);
		return payWayDialog;
	}

	@Override public void onStart() {
		super.onStart();
		Dialog dialog = getDialog();
		int showWidth = ScreenUtils.getScreenWidth(getContext());
		// With a 1080 px wide screen this yields 972 px; the height follows the content.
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

	@Override
	protected int initLayoutResId() {
		return R.layout.pay_window;
	}

	@Override
	protected void initListener() {
		layAlipay.setOnClickListener(this);
		layWX.setOnClickListener(this);
		btCancel.setOnClickListener(this);

	}

	@Override
	public void onClick(View view) {
		// Cancel has no case of its own and falls to default, so it only reaches the dismiss
		// below.
		switch (view.getId()) {
			case R.id.chose_wx:
				if (listener != null) {
					listener.choseWX();
				}
				break;
			case R.id.chose_alipay:
				if (listener != null) {
					listener.choseAlipay();
				}
				break;
			default:
				break;
		}
		// This runs after every branch, so the dialog closes on each tap whether or not a listener
		// was set.
		dismiss();
	}
}
