/*
 * Shows a dialog that asks for a service number and hands it to a callback supplied by the caller.
 * Its views are bound through the generated view binder, and onStart sizes its window to three
 * quarters of the screen width. initListener wires the close, help and confirm buttons. On
 * confirm, the dialog closes, the trimmed text is checked with checkForm, and only then is
 * OnClickListener.onClick called, so setOnClickListener must be called before the user confirms.
 */
package com.selbedex.administrator.dongproject.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.Bind;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.base.BaseDialogFragment;
import com.selbedex.administrator.dongproject.common.manager.NavigatManager;
import com.selbedex.administrator.dongproject.utils.StringUtils;
import com.selbedex.administrator.dongproject.utils.ToastUtil;
import com.muzhi.mtools.utils.ScreenUtils;

public class AppointDialog extends BaseDialogFragment {
	@Bind(R.id.da_ib_close)
	ImageButton             daIbClose;
	@Bind(R.id.da_ib_question)
	ImageButton             daIbQuestion;
	@Bind(R.id.da_et_number)
	EditText                daEtNumber;
	@Bind(R.id.da_btn_sure)
	Button                  daBtnSure;

	private OnClickListener clickListener;

	public AppointDialog() {
		// Required empty public constructor
	}

	public static AppointDialog newInstance() {
		Bundle args = new Bundle();
		AppointDialog fragment = new AppointDialog();
		fragment.setArguments(args);
		return fragment;
	}

	@Override protected int initLayoutResId() {
		return R.layout.dialog_appoint;
	}

	@Override public void onStart() {
		super.onStart();
		Dialog dialog = getDialog();
		int showWidth = ScreenUtils.getScreenWidth(getContext());
		// The cast truncates: a 1080 px screen gives 810 px, and a 1081 px screen gives 810.75,
		// which becomes 810.
		showWidth = (int) (showWidth * 0.75);
		if (dialog != null) {
			dialog.getWindow().setLayout(showWidth, WindowManager.LayoutParams.WRAP_CONTENT);
		}
	}

	@Override protected void initListener() {
		daIbClose.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				dismiss();
			}
		});
		daBtnSure.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				// The dialog is dismissed before validation, so an empty entry closes it and only
				// shows the toast. Without a listener, nothing is read or checked.
				dismiss();
				if (clickListener != null) {
					String serviceNumber = daEtNumber.getText().toString().trim();
					if (checkForm(serviceNumber)) {
						clickListener.onClick(serviceNumber);
					}
				}
			}
		});
		daIbQuestion.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				NavigatManager.gotoAppointDesc(context);
			}
		});
	}

	/**
	 * check form
	 * @return form is correct
	 */
	private boolean checkForm(String serviceNumber) {
		// The input arrives already trimmed, so a number made only of spaces fails here.
		boolean isValid = true;

		if (StringUtils.isEmpty(serviceNumber)) {
			ToastUtil.showToast(getContext(), R.string.pay_toast_empty_service_number);
			isValid = false;
		}

		return isValid;
	}

	/**
	 * click listener
	 */
	public interface OnClickListener {
		/**
		 * click sure btn
		 * @param serviceNumber service number
		 */
		void onClick(String serviceNumber);
	}

	/**
	 * set click listener
	 * {@link OnClickListener}
	 * @param onClickListener {@link OnClickListener}
	 */
	public void setOnClickListener(OnClickListener onClickListener) {
		clickListener = onClickListener;
	}
}
