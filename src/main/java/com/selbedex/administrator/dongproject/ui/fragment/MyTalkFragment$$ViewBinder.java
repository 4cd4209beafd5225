/*
 * Binds MyTalkFragment's refresh layout, swipe-menu list and floating button by id, and clears
 * them on unbind.
 */
package com.selbedex.administrator.dongproject.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.selbedex.administrator.dongproject.R;
import com.melnykov.fab.FloatingActionButton;

import swipe.SwipeMenuRecyclerView;

public class MyTalkFragment$$ViewBinder<T extends MyTalkFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is required: a missing id fails at bind time with the quoted field name, and
   * castView fails if the view is not of the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_talk_refrsh, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.my_talk_refrsh, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.my_talk_recycler, "field 'mSwipeMenuRecyclerView'");
    target.mSwipeMenuRecyclerView = finder.castView(view, R.id.my_talk_recycler, "field 'mSwipeMenuRecyclerView'");
    view = finder.findRequiredView(source, R.id.my_talk_fab, "field 'fab'");
    target.fab = finder.castView(view, R.id.my_talk_fab, "field 'fab'");
  }

  /**
   * Once this runs, MyTalkFragment's delayed refresh finds mSwipeRefreshLayout null and skips its
   * reload.
   */
  @Override public void unbind(final T target) {
    target.mSwipeRefreshLayout = null;
    target.mSwipeMenuRecyclerView = null;
    target.fab = null;
  }
}
