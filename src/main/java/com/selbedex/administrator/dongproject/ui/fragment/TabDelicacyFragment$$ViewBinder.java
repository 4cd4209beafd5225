/*
 * Wires TabDelicacyFragment's recycler, refresh layout and floating button fields to the views
 * with the home_recycler, home_refrsh and fab ids in source, casting each view to its field type.
 * unbind nulls all three fields. The field names differ from the id names, so each quoted
 * description names the field.
 */
package com.selbedex.administrator.dongproject.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.selbedex.administrator.dongproject.R;

public class TabDelicacyFragment$$ViewBinder<T extends com.selbedex.administrator.dongproject.ui.fragment.TabDelicacyFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.home_recycler, "field 'myRecyclerView'");
    target.myRecyclerView = finder.castView(view, R.id.home_recycler, "field 'myRecyclerView'");
    view = finder.findRequiredView(source, R.id.home_refrsh, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.home_refrsh, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.fab, "field 'fab'");
    target.fab = finder.castView(view, R.id.fab, "field 'fab'");
  }

  @Override public void unbind(T target) {
    target.myRecyclerView = null;
    target.swipeRefreshLayout = null;
    target.fab = null;
  }
}
