/*
 * Binds NotifyContentDialog's two @Bind fields. bind finds each required view by ID in the source
 * and casts it into the target; unbind sets both fields to null.
 */
package com.selbedex.administrator.dongproject.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.selbedex.administrator.dongproject.R;

public class NotifyContentDialog$$ViewBinder<T extends NotifyContentDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_notify_content, "field 'tvNotifyContent'");
    target.tvNotifyContent = finder.castView(view, R.id.tv_notify_content, "field 'tvNotifyContent'");
    view = finder.findRequiredView(source, R.id.tv_sure, "field 'tvSure'");
    target.tvSure = finder.castView(view, R.id.tv_sure, "field 'tvSure'");
  }

  @Override public void unbind(T target) {
    target.tvNotifyContent = null;
    target.tvSure = null;
  }
}
