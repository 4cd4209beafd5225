/*
 * Connects the pay-failure screen's toolbar and order-details text view to the target's fields.
 * Each is looked up as a required view by resource ID and cast to the field's type. unbind sets
 * both fields back to null.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.ui.view.CToolBar;

public class PayStatusErrorActivity$$ViewBinder<T extends com.selbedex.administrator.dongproject.ui.activity.PayStatusErrorActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The toolbar is found under the plain ID toolbar in this screen's layout.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (CToolBar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_order_details, "field 'tv_order_details'");
    target.tv_order_details = (TextView) finder.castView(view, R.id.tv_order_details, "field 'tv_order_details'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.tv_order_details = null;
  }
}
