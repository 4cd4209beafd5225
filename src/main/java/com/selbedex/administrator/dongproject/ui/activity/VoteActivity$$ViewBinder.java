/*
 * Attaches the vote screen's views to a VoteActivity: bind finds each view by resource id through
 * the ButterKnife finder, casts it to the field's type and stores it on the target, and unbind
 * clears the same two fields.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.ui.view.CToolBar;

public class VoteActivity$$ViewBinder<T extends VoteActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.vote_toolbar, "field 'voteToolbar'");
    target.voteToolbar = (CToolBar) finder.castView(view, R.id.vote_toolbar, "field 'voteToolbar'");
    view = (View) finder.findRequiredView(source, R.id.vote_recycleview, "field 'voteRecycleView'");
    target.voteRecycleView = (RecyclerView) finder.castView(view, R.id.vote_recycleview, "field 'voteRecycleView'");
  }

  /**
   * Clearing both fields drops the activity's references to the views, so bind must run again
   * before they are read.
   */
  @Override public void unbind(T target) {
    target.voteToolbar = null;
    target.voteRecycleView = null;
  }
}
