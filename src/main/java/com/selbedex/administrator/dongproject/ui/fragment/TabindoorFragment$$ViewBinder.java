/*
 * ButterKnife binding for TabindoorFragment: bind looks up the recycler, swipe layout and floating
 * button by id in source, casts each and stores it in the fragment's fields. findRequiredView
 * fails with the quoted field name if an id is absent. unbind nulls all three, which the
 * fragment's null checks rely on after its views are released.
 */
package com.selbedex.administrator.dongproject.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.selbedex.administrator.dongproject.R;

public class TabindoorFragment$$ViewBinder<T extends com.selbedex.administrator.dongproject.ui.fragment.TabindoorFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.home_recycler, "field 'myRecyclerView'");
    target.myRecyclerView = finder.castView(view, R.id.home_recycler, "field 'myRecyclerView'");
    view = finder.findRequiredView(source, R.id.home_refrsh, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.home_refrsh, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.fab, "field 'fab'");
    target.fab = finder.castView(view, R.id.fab, "field 'fab'");
  }

  @Override
  public void unbind(T target) {
    target.myRecyclerView = null;
    target.swipeRefreshLayout = null;
    target.fab = null;
  }
}
