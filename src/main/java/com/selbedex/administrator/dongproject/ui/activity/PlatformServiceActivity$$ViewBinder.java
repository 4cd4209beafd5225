/*
 * Finds the toolbar and the RecyclerView by id and stores them, cast to their field types, in
 * PlatformServiceActivity. unbind nulls both fields. No click listeners are bound here, because
 * the activity sets the toolbar's left button callback itself.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.ui.view.CToolBar;

public class PlatformServiceActivity$$ViewBinder<T extends PlatformServiceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.platform_service_toolbar, "field 'platformServiceToolbar'");
    target.platformServiceToolbar = finder.castView(view, R.id.platform_service_toolbar, "field 'platformServiceToolbar'");
    view = finder.findRequiredView(source, R.id.platform_service_rlv, "field 'platformServiceRlv'");
    target.platformServiceRlv = finder.castView(view, R.id.platform_service_rlv, "field 'platformServiceRlv'");
  }

  @Override public void unbind(T target) {
    target.platformServiceToolbar = null;
    target.platformServiceRlv = null;
  }
}
