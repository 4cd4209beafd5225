/*
 * Binds the toolbar and refund list of RefundDetailsActivity to their views; both views are
 * required, so bind fails if either id is missing from the layout.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.selbedex.administrator.dongproject.R;

public class RefundDetailsActivity$$ViewBinder<T extends RefundDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.rv_refund, "field 'rv_refund'");
    target.rv_refund = finder.castView(view, R.id.rv_refund, "field 'rv_refund'");
  }

  @Override
  public void unbind(T target) {
    // Clears both view references so the activity no longer holds the views after unbind.
    target.toolbar = null;
    target.rv_refund = null;
  }
}
