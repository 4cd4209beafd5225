/*
 * Connects ExecuteMoneyActivity's bound fields and click handling to the views of its inflated
 * layout. bind looks up each required view by resource id, casts it to the field's declared type
 * and stores it on the target. The voucher row and the submit button also get click listeners that
 * both forward to the activity's single onClick. unbind later clears the same eleven fields, so
 * the activity drops its view references.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selbedex.administrator.dongproject.R;

/**
 * The type parameter lets the binder serve the activity or any subclass, since every assignment
 * goes through the target's package-visible fields.
 */
public class ExecuteMoneyActivity$$ViewBinder<T extends com.selbedex.administrator.dongproject.ui.activity.ExecuteMoneyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; only the cast result is kept on the target.
    View view;
    // findRequiredView fails with the quoted description if the layout lacks this id, so a renamed
    // or removed view shows up at bind time rather than as a later null field.
    view = finder.findRequiredView(source, R.id.execute_money_toolbar, "field 'executeMoneyToolbar'");
    target.executeMoneyToolbar = finder.castView(view, R.id.execute_money_toolbar, "field 'executeMoneyToolbar'");
    view = finder.findRequiredView(source, R.id.execute_money_osl_status_bar, "field 'executeMoneyOslStatusBar'");
    target.executeMoneyOslStatusBar = finder.castView(view, R.id.execute_money_osl_status_bar, "field 'executeMoneyOslStatusBar'");
    view = finder.findRequiredView(source, R.id.execute_money_el_service_info, "field 'executeMoneyElServiceInfo'");
    target.executeMoneyElServiceInfo = finder.castView(view, R.id.execute_money_el_service_info, "field 'executeMoneyElServiceInfo'");
    view = finder.findRequiredView(source, R.id.execute_money_gil_goods, "field 'executeMoneyGilGoods'");
    target.executeMoneyGilGoods = finder.castView(view, R.id.execute_money_gil_goods, "field 'executeMoneyGilGoods'");
    view = finder.findRequiredView(source, R.id.execute_money_el_detail, "field 'executeMoneyElDetail'");
    target.executeMoneyElDetail = finder.castView(view, R.id.execute_money_el_detail, "field 'executeMoneyElDetail'");
    view = finder.findRequiredView(source, R.id.execute_money_tv_voucher_count, "field 'executeMoneyTvVoucherCount'");
    target.executeMoneyTvVoucherCount = finder.castView(view, R.id.execute_money_tv_voucher_count, "field 'executeMoneyTvVoucherCount'");
    view = finder.findRequiredView(source, R.id.execute_money_sc_voucher, "field 'executeMoneyScVoucher'");
    target.executeMoneyScVoucher = finder.castView(view, R.id.execute_money_sc_voucher, "field 'executeMoneyScVoucher'");
    view = finder.findRequiredView(source, R.id.execute_money_tv_tips, "field 'executeMoneyTvTips'");
    target.executeMoneyTvTips = finder.castView(view, R.id.execute_money_tv_tips, "field 'executeMoneyTvTips'");
    view = finder.findRequiredView(source, R.id.execute_money_ll_voucher, "field 'executeMoneyLlVoucher'");
    target.executeMoneyLlVoucher = finder.castView(view, R.id.execute_money_ll_voucher, "field 'executeMoneyLlVoucher'");
    view = finder.findRequiredView(source, R.id.execute_money_tv_total, "field 'executeMoneyTvTotal'");
    target.executeMoneyTvTotal = finder.castView(view, R.id.execute_money_tv_total, "field 'executeMoneyTvTotal'");
    // This view is both a field and a click source, so its description names both, and the uncast
    // view is kept to attach the listener.
    view = finder.findRequiredView(source, R.id.execute_money_rl_voucher, "field 'executeMoneyRlVoucher' and method 'onClick'");
    target.executeMoneyRlVoucher = finder.castView(view, R.id.execute_money_rl_voucher, "field 'executeMoneyRlVoucher'");
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a double
    // tap does not open the dialog twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The submit button has no field; it is looked up only so its clicks reach onClick, where the
    // view id picks the branch.
    view = finder.findRequiredView(source, R.id.execute_money_btn_submit, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the field references are cleared; the click listeners stay attached to the views
   * themselves.
   */
  @Override
  public void unbind(T target) {
    target.executeMoneyToolbar = null;
    target.executeMoneyOslStatusBar = null;
    target.executeMoneyElServiceInfo = null;
    target.executeMoneyGilGoods = null;
    target.executeMoneyElDetail = null;
    target.executeMoneyTvVoucherCount = null;
    target.executeMoneyScVoucher = null;
    target.executeMoneyTvTips = null;
    target.executeMoneyLlVoucher = null;
    target.executeMoneyTvTotal = null;
    target.executeMoneyRlVoucher = null;
  }
}
