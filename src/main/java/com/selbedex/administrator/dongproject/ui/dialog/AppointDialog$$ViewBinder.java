/*
 * Binds the four views of the appoint dialog layout into AppointDialog's fields and clears them
 * again. bind looks up each id in the source and casts it to the field's type. The quoted field
 * name appears only in the error ButterKnife raises when a required view is missing or has the
 * wrong type.
 */
package com.selbedex.administrator.dongproject.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.ButterKnife;

import com.selbedex.administrator.dongproject.R;

public class AppointDialog$$ViewBinder<T extends AppointDialog>
	implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
	View view;
	view = finder.findRequiredView(source, R.id.da_ib_close, "field 'daIbClose'");
	target.daIbClose = finder.castView(view, R.id.da_ib_close, "field 'daIbClose'");
	view = finder.findRequiredView(source, R.id.da_ib_question, "field 'daIbQuestion'");
	target.daIbQuestion = finder.castView(view, R.id.da_ib_question, "field 'daIbQuestion'");
	view = finder.findRequiredView(source, R.id.da_et_number, "field 'daEtNumber'");
	target.daEtNumber = finder.castView(view, R.id.da_et_number, "field 'daEtNumber'");
	view = finder.findRequiredView(source, R.id.da_btn_sure, "field 'daBtnSure'");
	target.daBtnSure = finder.castView(view, R.id.da_btn_sure, "field 'daBtnSure'");
  }

  /**
   * Nulling every bound field drops the fragment's references to the views.
   */
  @Override public void unbind(T target) {
	target.daIbClose = null;
	target.daIbQuestion = null;
	target.daEtNumber = null;
	target.daBtnSure = null;
  }
}
