/*
 * Binds the eight view fields of OrderPayDialogUtil to views found under a given root, and later
 * clears them. bind looks up each id in source through the Finder, which fails when a required id
 * is absent, then casts the view to the field's declared type. unbind nulls the same fields so the
 * target stops holding the views. OrderPayDialogUtil calls this through ButterKnife.bind(this,
 * dialog), so source there is the dialog.
 */
package com.selbedex.administrator.dongproject.utils;

import android.view.View;

import butterknife.ButterKnife;

import com.selbedex.administrator.dongproject.R;

public class OrderPayDialogUtil$$ViewBinder<T extends com.selbedex.administrator.dongproject.utils.OrderPayDialogUtil> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every view here is required, so a layout lacking any of these ids makes bind throw instead
    // of leaving a field null.
    view = finder.findRequiredView(source, R.id.indent_ticket_reduce, "field 'indent_ticket_reduce'");
    target.indent_ticket_reduce = finder.castView(view, R.id.indent_ticket_reduce, "field 'indent_ticket_reduce'");
    view = finder.findRequiredView(source, R.id.indent_ticket_add, "field 'indent_ticket_add'");
    target.indent_ticket_add = finder.castView(view, R.id.indent_ticket_add, "field 'indent_ticket_add'");
    view = finder.findRequiredView(source, R.id.tv_coupon_num, "field 'tv_coupon_num'");
    target.tv_coupon_num = finder.castView(view, R.id.tv_coupon_num, "field 'tv_coupon_num'");
    view = finder.findRequiredView(source, R.id.tv_pay_price, "field 'tv_pay_price'");
    target.tv_pay_price = finder.castView(view, R.id.tv_pay_price, "field 'tv_pay_price'");
    view = finder.findRequiredView(source, R.id.indent_ticket_number, "field 'indent_ticket_number'");
    target.indent_ticket_number = finder.castView(view, R.id.indent_ticket_number, "field 'indent_ticket_number'");
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btn_ok'");
    target.btn_ok = finder.castView(view, R.id.btn_ok, "field 'btn_ok'");
    view = finder.findRequiredView(source, R.id.iv_all_money, "field 'iv_all_money'");
    target.iv_all_money = finder.castView(view, R.id.iv_all_money, "field 'iv_all_money'");
    view = finder.findRequiredView(source, R.id.iv_noall_money, "field 'iv_noall_money'");
    target.iv_noall_money = finder.castView(view, R.id.iv_noall_money, "field 'iv_noall_money'");
  }

  /**
   * Nulls exactly the fields bind set, so any use of them before binding again fails with a
   * NullPointerException.
   */
  @Override public void unbind(T target) {
    target.indent_ticket_reduce = null;
    target.indent_ticket_add = null;
    target.tv_coupon_num = null;
    target.tv_pay_price = null;
    target.indent_ticket_number = null;
    target.btn_ok = null;
    target.iv_all_money = null;
    target.iv_noall_money = null;
  }
}
