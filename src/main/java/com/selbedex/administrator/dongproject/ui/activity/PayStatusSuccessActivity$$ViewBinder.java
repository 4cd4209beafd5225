/*
 * Binds the six views of the payment-success screen into the activity's fields and clears them
 * again. bind looks up each id in the source with findRequiredView, casts it to the field's type
 * and stores it. unbind sets the same fields back to null. The quoted string passed with each id
 * names the field for ButterKnife's failure message.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.ui.view.CToolBar;

public class PayStatusSuccessActivity$$ViewBinder<T extends PayStatusSuccessActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout that lacks any of these ids fails here instead of
   * leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.refund_btn_commit, "field 'refund_btn_commit'");
    target.refund_btn_commit = finder.castView(view, R.id.refund_btn_commit, "field 'refund_btn_commit'");
    view = finder.findRequiredView(source, R.id.tv_pay_number, "field 'tvPayNum'");
    target.tvPayNum = finder.castView(view, R.id.tv_pay_number, "field 'tvPayNum'");
    view = finder.findRequiredView(source, R.id.tv_pay_what, "field 'tvPayWhat'");
    target.tvPayWhat = finder.castView(view, R.id.tv_pay_what, "field 'tvPayWhat'");
    view = finder.findRequiredView(source, R.id.tv_pay_way, "field 'tvPayWay'");
    target.tvPayWay = finder.castView(view, R.id.tv_pay_way, "field 'tvPayWay'");
    view = finder.findRequiredView(source, R.id.tv_pay_time, "field 'tvPayTime'");
    target.tvPayTime = finder.castView(view, R.id.tv_pay_time, "field 'tvPayTime'");
  }

  /**
   * Releases the view references; the activity must not touch these fields after this call.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.refund_btn_commit = null;
    target.tvPayNum = null;
    target.tvPayWhat = null;
    target.tvPayWay = null;
    target.tvPayTime = null;
  }
}
