/*
 * Binds the toolbar and the service-log RecyclerView of ServiceTextActivity by id and clears both
 * in unbind. A missing id makes findRequiredView throw, with the quoted field name in the message.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.ui.view.CToolBar;

public class ServiceTextActivity$$ViewBinder<T extends ServiceTextActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.rl_service, "field 'rl_service'");
    target.rl_service = finder.castView(view, R.id.rl_service, "field 'rl_service'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.rl_service = null;
  }
}
