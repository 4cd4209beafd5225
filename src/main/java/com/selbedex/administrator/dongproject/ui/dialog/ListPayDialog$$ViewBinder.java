/*
 * Connects ListPayDialog's six @Bind fields to views in its layout. bind looks up each resource ID
 * in the given source through the finder, casts the view to the field's declared type and stores
 * it on the target. unbind sets the same six fields back to null so the dialog stops holding the
 * views. bind must have run before ListPayDialog touches any of these fields.
 */
package com.selbedex.administrator.dongproject.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.selbedex.administrator.dongproject.R;

public class ListPayDialog$$ViewBinder<T extends ListPayDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required. The quoted field name is the label the finder reports when a view is
   * missing or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.indent_ticket_reduce, "field 'indent_ticket_reduce'");
    target.indent_ticket_reduce = finder.castView(view, R.id.indent_ticket_reduce, "field 'indent_ticket_reduce'");
    view = finder.findRequiredView(source, R.id.indent_ticket_add, "field 'indent_ticket_add'");
    target.indent_ticket_add = finder.castView(view, R.id.indent_ticket_add, "field 'indent_ticket_add'");
    view = finder.findRequiredView(source, R.id.indent_ticket_number, "field 'indent_ticket_number'");
    target.indent_ticket_number = finder.castView(view, R.id.indent_ticket_number, "field 'indent_ticket_number'");
    view = finder.findRequiredView(source, R.id.tv_one_pay_money, "field 'tvOnePayMoney'");
    target.tvOnePayMoney = finder.castView(view, R.id.tv_one_pay_money, "field 'tvOnePayMoney'");
    view = finder.findRequiredView(source, R.id.lay_chose_pay, "field 'layChosePay'");
    target.layChosePay = finder.castView(view, R.id.lay_chose_pay, "field 'layChosePay'");
    view = finder.findRequiredView(source, R.id.tv_red_100, "field 'red100'");
    target.red100 = finder.castView(view, R.id.tv_red_100, "field 'red100'");
  }

  @Override public void unbind(T target) {
    target.indent_ticket_reduce = null;
    target.indent_ticket_add = null;
    target.indent_ticket_number = null;
    target.tvOnePayMoney = null;
    target.layChosePay = null;
    target.red100 = null;
  }
}
