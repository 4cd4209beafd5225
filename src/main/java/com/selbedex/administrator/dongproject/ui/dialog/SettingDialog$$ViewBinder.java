/*
 * Binds SettingDialog's three @Bind fields (the clear, logout and cancel views). bind finds each
 * required view in the source and casts it into the target.
 */
package com.selbedex.administrator.dongproject.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.selbedex.administrator.dongproject.R;

public class SettingDialog$$ViewBinder<T extends SettingDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_clear, "field 'tvClear'");
    target.tvClear = finder.castView(view, R.id.tv_clear, "field 'tvClear'");
    view = finder.findRequiredView(source, R.id.tv_logout, "field 'tvLogout'");
    target.tvLogout = finder.castView(view, R.id.tv_logout, "field 'tvLogout'");
    view = finder.findRequiredView(source, R.id.bt_cancel, "field 'btCancel'");
    target.btCancel = finder.castView(view, R.id.bt_cancel, "field 'btCancel'");
  }

  /**
   * Clears all three references so the target no longer holds the views.
   */
  @Override public void unbind(T target) {
    target.tvClear = null;
    target.tvLogout = null;
    target.btCancel = null;
  }
}
