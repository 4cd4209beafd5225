/*
 * Connects the pay result layout's views to PayCompleteActivity's fields, wires the detail link to
 * its onClick handler, and clears those fields on unbind. bind looks up each view by id through
 * the Finder, which treats a missing id as an error and uses the description string to name the
 * field in that message. It then casts the view to the field's type.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selbedex.administrator.dongproject.R;

public class PayCompleteActivity$$ViewBinder<T extends PayCompleteActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pay_entry_tv_hint, "field 'payEntryTvHint'");
    target.payEntryTvHint = finder.castView(view, R.id.pay_entry_tv_hint, "field 'payEntryTvHint'");
    view = finder.findRequiredView(source, R.id.pay_entry_tv_order_money, "field 'payEntryTvOrderMoney'");
    target.payEntryTvOrderMoney = finder.castView(view, R.id.pay_entry_tv_order_money, "field 'payEntryTvOrderMoney'");
    view = finder.findRequiredView(source, R.id.pay_entry_tv_order_id, "field 'payEntryTvOrderId'");
    target.payEntryTvOrderId = finder.castView(view, R.id.pay_entry_tv_order_id, "field 'payEntryTvOrderId'");
    view = finder.findRequiredView(source, R.id.pay_entry_tv_order_time, "field 'payEntryTvOrderTime'");
    target.payEntryTvOrderTime = finder.castView(view, R.id.pay_entry_tv_order_time, "field 'payEntryTvOrderTime'");
    view = finder.findRequiredView(source, R.id.pay_entry_tv_order_method, "field 'payEntryTvOrderMethod'");
    target.payEntryTvOrderMethod = finder.castView(view, R.id.pay_entry_tv_order_method, "field 'payEntryTvOrderMethod'");
    // This view is both stored in a field and given a click listener, so its description names
    // both.
    view = finder.findRequiredView(source, R.id.pay_entry_tv_detail, "field 'payEntryTvDetail' and method 'onClick'");
    target.payEntryTvDetail = finder.castView(view, R.id.pay_entry_tv_detail, "field 'payEntryTvDetail'");
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(
        );
      }
    });
  }

  /**
   * Clears every field that bind sets, so the activity stops holding the views; the click listener
   * stays on the view.
   */
  @Override public void unbind(T target) {
    target.payEntryTvHint = null;
    target.payEntryTvOrderMoney = null;
    target.payEntryTvOrderId = null;
    target.payEntryTvOrderTime = null;
    target.payEntryTvOrderMethod = null;
    target.payEntryTvDetail = null;
  }
}
