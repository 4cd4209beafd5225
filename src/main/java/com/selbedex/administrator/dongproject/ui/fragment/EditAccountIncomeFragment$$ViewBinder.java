/*
 * Wires the income form's views to its fragment. bind looks up seven views by ID in the given
 * source, casts each into the matching target field, and gives the date row and save button
 * debounced click listeners that both forward to target.onClick. unbind clears the same seven
 * fields. bind must run before the fragment touches these fields, and after unbind they are null
 * again.
 */
package com.selbedex.administrator.dongproject.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selbedex.administrator.dongproject.R;

public class EditAccountIncomeFragment$$ViewBinder<T extends com.selbedex.administrator.dongproject.ui.fragment.EditAccountIncomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the ID is absent from the layout, so
    // a layout missing any of these views breaks binding instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.tv_account_case, "field 'tvAccountCase'");
    target.tvAccountCase = (TextView) finder.castView(view, R.id.tv_account_case, "field 'tvAccountCase'");
    view = finder.findRequiredView(source, R.id.et_account_case, "field 'etAccountCase'");
    target.etAccountCase = (EditText) finder.castView(view, R.id.et_account_case, "field 'etAccountCase'");
    view = finder.findRequiredView(source, R.id.et_account_money, "field 'etAccountMoney'");
    target.etAccountMoney = (EditText) finder.castView(view, R.id.et_account_money, "field 'etAccountMoney'");
    view = finder.findRequiredView(source, R.id.et_account_remark, "field 'etAccountRemark'");
    target.etAccountRemark = (EditText) finder.castView(view, R.id.et_account_remark, "field 'etAccountRemark'");
    view = finder.findRequiredView(source, R.id.tv_account_date, "field 'tvAccountDate'");
    target.tvAccountDate = (TextView) finder.castView(view, R.id.tv_account_date, "field 'tvAccountDate'");
    view = finder.findRequiredView(source, R.id.rlyt_date, "field 'rlytDate' and method 'onClick'");
    target.rlytDate = (RelativeLayout) finder.castView(view, R.id.rlyt_date, "field 'rlytDate'");
    // Both listeners call the same target.onClick, which tells the two views apart by ID. The
    // debouncing base class drops a rapid second tap.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
    target.btnSave = (Button) finder.castView(view, R.id.btn_save, "field 'btnSave'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(final T target) {
    // Nulling every bound field lets the detached views be collected while the fragment instance
    // itself lives on.
    target.tvAccountCase = null;
    target.etAccountCase = null;
    target.etAccountMoney = null;
    target.etAccountRemark = null;
    target.tvAccountDate = null;
    target.rlytDate = null;
    target.btnSave = null;
  }
}
