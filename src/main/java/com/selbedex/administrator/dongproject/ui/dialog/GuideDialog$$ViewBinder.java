/*
 * Binds the single ib_know button of the guide layout into GuideDialog.ibKnow and clears it on
 * unbind. ButterKnife fails with the quoted field name if the view is absent.
 */
package com.selbedex.administrator.dongproject.ui.dialog;

import android.view.View;
import android.widget.ImageButton;

import butterknife.ButterKnife;

import com.selbedex.administrator.dongproject.R;

public class GuideDialog$$ViewBinder<T extends GuideDialog>
	implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
	View view;
	view = finder.findRequiredView(source, R.id.ib_know, "field 'ibKnow'");
	target.ibKnow =
		finder.castView(view, R.id.ib_know, "field 'ibKnow'");
  }

  @Override public void unbind(T target) {
	target.ibKnow = null;
  }
}
