/*
 * Binds the pull-to-refresh list and the back image of WeddingTypeListActivity's layout to its
 * fields. bind finds and casts each required view by id, and unbind nulls both fields.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.selbedex.administrator.dongproject.R;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

public class WeddingTypeListActivity$$ViewBinder<T extends WeddingTypeListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wedding_recycler, "field 'weddingRecyclerview'");
    target.weddingRecyclerview = finder.castView(view, R.id.wedding_recycler, "field 'weddingRecyclerview'");
    view = finder.findRequiredView(source, R.id.iv_finish, "field 'returnIv'");
    target.returnIv = finder.castView(view, R.id.iv_finish, "field 'returnIv'");
  }

  /**
   * After this, code in the activity that runs late must expect weddingRecyclerview to be null.
   */
  @Override public void unbind(T target) {
    target.weddingRecyclerview = null;
    target.returnIv = null;
  }
}
