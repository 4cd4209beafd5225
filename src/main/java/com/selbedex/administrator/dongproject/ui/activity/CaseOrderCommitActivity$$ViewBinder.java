/*
 * Wires CaseOrderCommitActivity's view fields and its submit button to the views of a layout. bind
 * looks up each id in source through finder, casts the view to the field's declared type and
 * stores it on target. It then attaches a click listener to the submit button that calls
 * target.onClick(). unbind clears the same seven fields so the activity no longer holds those
 * views; the button listener stays in place because no field refers to it. bind must run before
 * the activity touches any of these fields.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selbedex.administrator.dongproject.R;

public class CaseOrderCommitActivity$$ViewBinder<T extends CaseOrderCommitActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from source, and
    // castView fails the same way when the view's type doesn't match the field, so a layout change
    // shows up at bind time rather than as a null later on.
    view = finder.findRequiredView(source, R.id.commit_toolbar, "field 'commitToolbar'");
    target.commitToolbar = finder.castView(view, R.id.commit_toolbar, "field 'commitToolbar'");
    view = finder.findRequiredView(source, R.id.commit_et_email, "field 'commitEtEmail'");
    target.commitEtEmail = finder.castView(view, R.id.commit_et_email, "field 'commitEtEmail'");
    view = finder.findRequiredView(source, R.id.commit_gwt_goods, "field 'commitGwtGoods'");
    target.commitGwtGoods = finder.castView(view, R.id.commit_gwt_goods, "field 'commitGwtGoods'");
    view = finder.findRequiredView(source, R.id.commit_sc, "field 'commitSc'");
    target.commitSc = finder.castView(view, R.id.commit_sc, "field 'commitSc'");
    view = finder.findRequiredView(source, R.id.commit_tv_price, "field 'commitTvPrice'");
    target.commitTvPrice = finder.castView(view, R.id.commit_tv_price, "field 'commitTvPrice'");
    view = finder.findRequiredView(source, R.id.commit_tv_pay_money, "field 'commitTvPayMoney'");
    target.commitTvPayMoney = finder.castView(view, R.id.commit_tv_pay_money, "field 'commitTvPayMoney'");
    view = finder.findRequiredView(source, R.id.commit_order_ll_bottom, "field 'commitOrderLlBottom'");
    target.commitOrderLlBottom = finder.castView(view, R.id.commit_order_ll_bottom, "field 'commitOrderLlBottom'");
    view = finder.findRequiredView(source, R.id.commit_btn_commit, "method 'onClick'");
    // The debouncing listener drops repeat taps that arrive before it re-arms, so a quick double
    // tap is unlikely to submit the order twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick();
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.commitToolbar = null;
    target.commitEtEmail = null;
    target.commitGwtGoods = null;
    target.commitSc = null;
    target.commitTvPrice = null;
    target.commitTvPayMoney = null;
    target.commitOrderLlBottom = null;
  }
}
