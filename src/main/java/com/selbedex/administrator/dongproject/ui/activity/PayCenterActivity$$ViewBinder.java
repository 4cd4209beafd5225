/*
 * Wires PayCenterActivity's views and its pay button for ButterKnife. bind looks up each required
 * view in the source by resource id, casts it to the field's declared type and assigns it to the
 * target. It then attaches a debounced click listener to the pay button that forwards to the
 * target's onClick. unbind clears the same fields so the activity stops holding the views after
 * teardown.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selbedex.administrator.dongproject.R;

public class PayCenterActivity$$ViewBinder<T extends 
com.selbedex.administrator.dongproject.ui.activity.PayCenterActivity> 
implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T 
  target, Object source) {
    View view;
    // findRequiredView fails when the id is missing, and the quoted text names the field or method
    // in that failure message; castView uses the same text when the view has the wrong type.
    view = finder.findRequiredView(source, R.id.pay_center_toolbar, "field 'payCenterToolbar'");
    target.payCenterToolbar = finder.castView(view, R.id.pay_center_toolbar, "field 'payCenterToolbar'");
    view = finder.findRequiredView(source, R.id.pay_center_tv_tips, "field 'payCenterTvTips'");
    target.payCenterTvTips = finder.castView(view, R.id.pay_center_tv_tips, "field 'payCenterTvTips'");
    view = finder.findRequiredView(source, R.id.pay_center_osl_status, "field 'payCenterOslStatus'");
    target.payCenterOslStatus = finder.castView(view, R.id.pay_center_osl_status, 
    "field 'payCenterOslStatus'");
    view = finder.findRequiredView(source, R.id.pay_center_gil_goods, "field 'payCenterGilGoods'");
    target.payCenterGilGoods = finder.castView(view, R.id.pay_center_gil_goods, "field 'payCenterGilGoods'");
    view = finder.findRequiredView(source, R.id.pay_center_el_detail, "field 'payCenterElDetail'");
    target.payCenterElDetail = finder.castView(view, R.id.pay_center_el_detail, "field 'payCenterElDetail'");
    view = finder.findRequiredView(source, R.id.pay_center_tv_should_pay, "field 'payCenterTvShouldPay'");
    target.payCenterTvShouldPay = finder.castView(view, R.id.pay_center_tv_should_pay, 
    "field 'payCenterTvShouldPay'");
    view = finder.findRequiredView(source, R.id.pay_center_crg, "field 'payCenterCrg'");
    target.payCenterCrg = finder.castView(view, R.id.pay_center_crg, "field 'payCenterCrg'");
    view = finder.findRequiredView(source, R.id.pay_center_rl_total, "field 'rlTotal'");
    target.rlTotal = finder.castView(view, R.id.pay_center_rl_total, "field 'rlTotal'");
    view = finder.findRequiredView(source, R.id.pay_center_tv_sum, "field 'tvSum'");
    target.tvSum = finder.castView(view, R.id.pay_center_tv_sum, "field 'tvSum'");
    view = finder.findRequiredView(source, R.id.pay_sure, "method 'onClick'");
    // DebouncingOnClickListener drops clicks that arrive too soon after an accepted one, which
    // lowers the chance of starting a payment twice from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the view fields are cleared; the listener set in bind stays attached to the pay button
    // view.
    target.payCenterToolbar = null;
    target.payCenterTvTips = null;
    target.payCenterOslStatus = null;
    target.payCenterGilGoods = null;
    target.payCenterElDetail = null;
    target.payCenterTvShouldPay = null;
    target.payCenterCrg = null;
    target.rlTotal = null;
    target.tvSum = null;
  }
}
