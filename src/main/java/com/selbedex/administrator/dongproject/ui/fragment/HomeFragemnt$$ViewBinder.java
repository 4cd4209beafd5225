/*
 * Binds four required views of a HomeFragemnt by id into its fields, casting each to the field's
 * declared type. unbind sets all four back to null. No click listeners are attached here; the
 * fragment sets its own listeners in code.
 */
package com.selbedex.administrator.dongproject.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.selbedex.administrator.dongproject.R;

public class HomeFragemnt$$ViewBinder<T extends HomeFragemnt> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView is given a description naming the field it fills.
    view = finder.findRequiredView(source, R.id.networke_layout, "field 'networke_layout'");
    target.networke_layout = finder.castView(view, R.id.networke_layout, "field 'networke_layout'");
    view = finder.findRequiredView(source, R.id.reload_btn, "field 'reload_btn'");
    target.reload_btn = finder.castView(view, R.id.reload_btn, "field 'reload_btn'");
    view = finder.findRequiredView(source, R.id.toolbar_home, "field 'toolBar'");
    target.toolBar = finder.castView(view, R.id.toolbar_home, "field 'toolBar'");
    view = finder.findRequiredView(source, R.id.home_recycler, "field 'homeRecycle'");
    target.homeRecycle = finder.castView(view, R.id.home_recycler, "field 'homeRecycle'");
  }

  @Override public void unbind(T target) {
    target.networke_layout = null;
    target.reload_btn = null;
    target.toolBar = null;
    target.homeRecycle = null;
  }
}
