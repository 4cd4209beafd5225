/*
 * Binds EditAccountActivity's views for ButterKnife: edit_account_toolbar as CToolBar,
 * edit_account_tbl as TabLayout and vp_edit_account as ViewPager, each looked up as a required
 * view and cast to its field's type. bind fails if an id is missing or has the wrong type, and
 * unbind sets all three fields back to null.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.ui.view.CToolBar;

public class EditAccountActivity$$ViewBinder<T extends EditAccountActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_account_toolbar, "field 'editAccountToolbar'");
    target.editAccountToolbar = (CToolBar) finder.castView(view, R.id.edit_account_toolbar, "field 'editAccountToolbar'");
    view = finder.findRequiredView(source, R.id.edit_account_tbl, "field 'editAccountTbl'");
    target.editAccountTbl = (TabLayout) finder.castView(view, R.id.edit_account_tbl, "field 'editAccountTbl'");
    view = finder.findRequiredView(source, R.id.vp_edit_account, "field 'vpEditAccount'");
    target.vpEditAccount = (ViewPager) finder.castView(view, R.id.vp_edit_account, "field 'vpEditAccount'");
  }

  @Override public void unbind(T target) {
    target.editAccountToolbar = null;
    target.editAccountTbl = null;
    target.vpEditAccount = null;
  }
}
