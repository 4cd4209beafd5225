/*
 * Binds RefundActivity's view fields for ButterKnife. bind looks up each layout id in the given
 * source, casts the view to the field's widget type and stores it on the target. unbind clears the
 * same ten fields. bind must run before the activity reads any of these fields, and the two
 * methods must name the same fields.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.ui.view.CToolBar;

public class RefundActivity$$ViewBinder<T extends RefundActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required: findRequiredView raises an error naming the quoted field when the
    // id is absent from source. A layout that lacks one of these ids therefore fails during bind
    // instead of leaving a null field behind.
    view = finder.findRequiredView(source, R.id.refund_toolbar, "field 'refundToolbar'");
    // castView applies the cast and reports the same field description when the found view has
    // another type, for example if refund_toolbar were not a CToolBar.
    target.refundToolbar = (CToolBar) finder.castView(view, R.id.refund_toolbar, "field 'refundToolbar'");
    view = finder.findRequiredView(source, R.id.refund_Explain, "field 'refund_Explain'");
    target.refund_Explain = (ImageButton) finder.castView(view, R.id.refund_Explain, "field 'refund_Explain'");
    view = finder.findRequiredView(source, R.id.refund_btn_commit, "field 'refund_btn_commit'");
    target.refund_btn_commit = (Button) finder.castView(view, R.id.refund_btn_commit, "field 'refund_btn_commit'");
    view = finder.findRequiredView(source, R.id.tv_refund_why, "field 'tvRefundWhy'");
    target.tvRefundWhy = (TextView) finder.castView(view, R.id.tv_refund_why, "field 'tvRefundWhy'");
    view = finder.findRequiredView(source, R.id.tv_refund_number, "field 'tvRefundNum'");
    target.tvRefundNum = (TextView) finder.castView(view, R.id.tv_refund_number, "field 'tvRefundNum'");
    view = finder.findRequiredView(source, R.id.et_get_money_name, "field 'etName'");
    target.etName = (EditText) finder.castView(view, R.id.et_get_money_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_get_money_phone, "field 'etPhone'");
    target.etPhone = (EditText) finder.castView(view, R.id.et_get_money_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.et_get_money_way, "field 'etWay'");
    target.etWay = (EditText) finder.castView(view, R.id.et_get_money_way, "field 'etWay'");
    view = finder.findRequiredView(source, R.id.et_get_money_info, "field 'etInfo'");
    target.etInfo = (EditText) finder.castView(view, R.id.et_get_money_info, "field 'etInfo'");
    view = finder.findRequiredView(source, R.id.lay_chose_way, "field 'layChoseWay'");
    target.layChoseWay = (LinearLayout) finder.castView(view, R.id.lay_chose_way, "field 'layChoseWay'");
  }

  @Override
  public void unbind(T target) {
    // Clears every reference that bind set, so the activity holds no views after unbinding; adding
    // a field to bind means adding it here too.
    target.refundToolbar = null;
    target.refund_Explain = null;
    target.refund_btn_commit = null;
    target.tvRefundWhy = null;
    target.tvRefundNum = null;
    target.etName = null;
    target.etPhone = null;
    target.etWay = null;
    target.etInfo = null;
    target.layChoseWay = null;
  }
}
