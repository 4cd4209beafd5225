/*
 * Binds the home screen's four views onto a HomeActivity: bind looks each one up by id in the
 * source and casts it into the matching field, and unbind clears those same fields.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.selbedex.administrator.dongproject.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.melnykov.fab.FloatingActionButton;

/**
 * <p/>
 * Generated code from Butter Knife. Do not modify!
 */
public class HomeActivity$$ViewBinder<T extends HomeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is required, so findRequiredView throws if its id is absent. The quoted field name
   * is used only in that error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.home_recycler, "field 'myRecyclerView'");
    target.myRecyclerView = finder.castView(view, R.id.home_recycler, "field 'myRecyclerView'");
    view = finder.findRequiredView(source, R.id.home_refrsh, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.home_refrsh, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.home_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.home_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.fab, "field 'fab'");
    target.fab = finder.castView(view, R.id.fab, "field 'fab'");
  }

  /**
   * Sets every field that bind filled back to null, so the activity no longer holds the views.
   */
  @Override public void unbind(T target) {
    target.myRecyclerView = null;
    target.swipeRefreshLayout = null;
    target.mToolbar = null;
    target.fab = null;
  }
}
