/*
 * Binds the three views of MyBestieCommentFragment: the refresh layout, the swipe-menu list and
 * the floating button. bind finds each required id in the source view, casts it and assigns it to
 * the target's field, and throws if an id is absent. unbind sets all three back to null.
 */
package com.selbedex.administrator.dongproject.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.selbedex.administrator.dongproject.R;
import com.melnykov.fab.FloatingActionButton;

import swipe.SwipeMenuRecyclerView;

public class MyBestieCommentFragment$$ViewBinder<T extends MyBestieCommentFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.channel_comment_refrsh, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.channel_comment_refrsh, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.channel_comment_recycler, "field 'channel'");
    target.channel = (SwipeMenuRecyclerView) finder.castView(view, R.id.channel_comment_recycler, "field 'channel'");
    view = finder.findRequiredView(source, R.id.channel_comment_fab, "field 'fab'");
    target.fab = (FloatingActionButton) finder.castView(view, R.id.channel_comment_fab, "field 'fab'");
  }

  @Override
  public void unbind(T target) {
    // After this the fragment's Handler callback in onRefresh finds mSwipeRefreshLayout null and
    // skips it.
    target.mSwipeRefreshLayout = null;
    target.channel = null;
    target.fab = null;
  }
}
