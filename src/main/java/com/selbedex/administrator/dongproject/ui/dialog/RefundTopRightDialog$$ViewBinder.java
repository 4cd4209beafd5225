/*
 * Binds RefundTopRightDialog's single @Bind field, tvContactService, by looking up its required
 * view in the source; unbind sets it back to null.
 */
package com.selbedex.administrator.dongproject.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.selbedex.administrator.dongproject.R;

public class RefundTopRightDialog$$ViewBinder<T extends RefundTopRightDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_contact_service, "field 'tvContactService'");
    target.tvContactService = finder.castView(view, R.id.tv_contact_service, "field 'tvContactService'");
  }

  @Override public void unbind(T target) {
    target.tvContactService = null;
  }
}
