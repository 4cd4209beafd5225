/*
 * Binds the Alipay row, the WX row and the cancel button of the pay-way layout into
 * ChosePayWayDialog, and nulls them in unbind. A missing id, or a view that is not a
 * RelativeLayout or Button, makes the ButterKnife lookup fail with the quoted field name.
 */
package com.selbedex.administrator.dongproject.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.selbedex.administrator.dongproject.R;

public class ChosePayWayDialog$$ViewBinder<T extends ChosePayWayDialog>
	implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
	View view;
	view = finder.findRequiredView(source, R.id.chose_alipay, "field 'layAlipay'");
	target.layAlipay = finder.castView(view, R.id.chose_alipay, "field 'layAlipay'");
	view = finder.findRequiredView(source, R.id.chose_wx , "field 'layWX'");
	target.layWX = finder.castView(view, R.id.chose_wx, "field 'layWX'");
	view = finder.findRequiredView(source, R.id.bt_chose_cancel, "field 'btCancel'");
	target.btCancel = finder.castView(view, R.id.bt_chose_cancel, "field 'btCancel'");
  }

  @Override public void unbind(T target) {
	target.layAlipay = null;
	target.layWX = null;
	target.btCancel = null;
  }
}
