/*
 * Connects a TopRightDialog to its inflated layout. bind looks up each of the five views by id in
 * source, casts it to the field's type and stores it on the target. unbind sets the same five
 * fields back to null. The quoted description strings are what findRequiredView and castView
 * report when a view is missing or has the wrong type.
 */
package com.selbedex.administrator.dongproject.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selbedex.administrator.dongproject.R;

public class TopRightDialog$$ViewBinder<T extends TopRightDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_refund, "field 'tvRefund'");
    target.tvRefund = finder.castView(view, R.id.tv_refund, "field 'tvRefund'");
    view = finder.findRequiredView(source, R.id.tv_complain, "field 'tvComplain'");
    target.tvComplain = finder.castView(view, R.id.tv_complain, "field 'tvComplain'");
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'tvBalance'");
    target.tvBalance = finder.castView(view, R.id.tv_balance, "field 'tvBalance'");
    view = finder.findRequiredView(source, R.id.tv_line1, "field 'tvLine1'");
    target.tvLine1 = finder.castView(view, R.id.tv_line1, "field 'tvLine1'");
    view = finder.findRequiredView(source, R.id.tv_line2, "field 'tvLine2'");
    target.tvLine2 = finder.castView(view, R.id.tv_line2, "field 'tvLine2'");
  }

  /**
   * Clearing the fields drops the dialog's references to the views of a layout that is no longer
   * shown.
   */
  @Override public void unbind(T target) {
    target.tvRefund = null;
    target.tvComplain = null;
    target.tvBalance = null;
    target.tvLine1 = null;
    target.tvLine2 = null;
  }
}
