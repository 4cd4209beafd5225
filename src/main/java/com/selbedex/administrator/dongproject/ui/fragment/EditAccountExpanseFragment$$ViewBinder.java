/*
 * Wires the fragment's form to its layout. bind looks up seven views by id, stores each in the
 * matching target field, and gives the date row and save button click listeners that forward to
 * the target's onClick. unbind clears the same seven fields, so the two methods must change
 * together when a bound view is added or removed.
 */
package com.selbedex.administrator.dongproject.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selbedex.administrator.dongproject.R;

public class EditAccountExpanseFragment$$ViewBinder<T extends EditAccountExpanseFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the source, naming the field in its
    // message, so a layout missing any of these views fails at bind time.
    view = finder.findRequiredView(source, R.id.tv_account_case, "field 'tvAccountCase'");
    target.tvAccountCase = finder.castView(view, R.id.tv_account_case, "field 'tvAccountCase'");
    view = finder.findRequiredView(source, R.id.et_account_case, "field 'etAccountCase'");
    target.etAccountCase = finder.castView(view, R.id.et_account_case, "field 'etAccountCase'");
    view = finder.findRequiredView(source, R.id.et_account_money, "field 'etAccountMoney'");
    target.etAccountMoney = finder.castView(view, R.id.et_account_money, "field 'etAccountMoney'");
    view = finder.findRequiredView(source, R.id.et_account_remark, "field 'etAccountRemark'");
    target.etAccountRemark = finder.castView(view, R.id.et_account_remark, "field 'etAccountRemark'");
    view = finder.findRequiredView(source, R.id.tv_account_date, "field 'tvAccountDate'");
    target.tvAccountDate = finder.castView(view, R.id.tv_account_date, "field 'tvAccountDate'");
    view = finder.findRequiredView(source, R.id.rlyt_date, "field 'rlytDate' and method 'onClick'");
    target.rlytDate = finder.castView(view, R.id.rlyt_date, "field 'rlytDate'");
    // DebouncingOnClickListener suppresses repeated clicks in quick succession, so a fast double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
    target.btnSave = finder.castView(view, R.id.btn_save, "field 'btnSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets the view hierarchy be released; code that reads these fields after
    // unbind sees null.
    target.tvAccountCase = null;
    target.etAccountCase = null;
    target.etAccountMoney = null;
    target.etAccountRemark = null;
    target.tvAccountDate = null;
    target.rlytDate = null;
    target.btnSave = null;
  }
}
