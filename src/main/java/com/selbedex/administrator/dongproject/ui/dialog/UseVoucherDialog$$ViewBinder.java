/*
 * Connects a UseVoucherDialog to its layout. bind looks up the five display views, casts them and
 * stores them in the target's fields. It also wires the close and pay buttons to the target's
 * onClick. unbind sets those five fields back to null. A missing id, or a view of the wrong type,
 * makes the matching finder call fail with the quoted description.
 */
package com.selbedex.administrator.dongproject.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.ui.view.CustomRadioGroup;
import com.selbedex.administrator.dongproject.ui.view.ShoppingCar;

public class UseVoucherDialog$$ViewBinder<T extends UseVoucherDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.duv_tv_voucher_count, "field 'duvTvVoucherCount'");
    target.duvTvVoucherCount = finder.castView(view, R.id.duv_tv_voucher_count, "field 'duvTvVoucherCount'");
    view = finder.findRequiredView(source, R.id.duv_sc, "field 'duvSc'");
    target.duvSc = finder.castView(view, R.id.duv_sc, "field 'duvSc'");
    view = finder.findRequiredView(source, R.id.duv_tv_use_tip, "field 'duvTvUseTip'");
    target.duvTvUseTip = finder.castView(view, R.id.duv_tv_use_tip, "field 'duvTvUseTip'");
    view = finder.findRequiredView(source, R.id.duv_rg, "field 'duvRg'");
    target.duvRg = finder.castView(view, R.id.duv_rg, "field 'duvRg'");
    view = finder.findRequiredView(source, R.id.duv_tv_pay_money, "field 'duvTvPayMoney'");
    target.duvTvPayMoney = finder.castView(view, R.id.duv_tv_pay_money, "field 'duvTvPayMoney'");
    view = finder.findRequiredView(source, R.id.duv_ib_close, "method 'onClick'");
    // DebouncingOnClickListener drops a tap that arrives before the previous tap has finished
    // being handled. Only the taps it lets through reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.duv_btn_pay, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared here. The button listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.duvTvVoucherCount = null;
    target.duvSc = null;
    target.duvTvUseTip = null;
    target.duvRg = null;
    target.duvTvPayMoney = null;
  }
}
