/*
 * Connects each view field of EvaluateListActivity to its view in a layout. bind looks up every id
 * in the given source and casts it to the field's type, while unbind sets the same six fields back
 * to null. The target must declare fields with these names and compatible types.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.ui.view.CToolBar;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

public class EvaluateListActivity$$ViewBinder<T extends EvaluateListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from source, so a layout missing any of these
    // six views fails here instead of leaving a null field. The text argument names the field in
    // that error.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (CToolBar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_nodata, "field 'tv_nodata'");
    target.tv_nodata = (TextView) finder.castView(view, R.id.tv_nodata, "field 'tv_nodata'");
    view = finder.findRequiredView(source, R.id.tv_add_time, "field 'tv_add_time'");
    target.tv_add_time = (TextView) finder.castView(view, R.id.tv_add_time, "field 'tv_add_time'");
    view = finder.findRequiredView(source, R.id.tv_avg_start, "field 'tv_avg_start'");
    target.tv_avg_start = (TextView) finder.castView(view, R.id.tv_avg_start, "field 'tv_avg_start'");
    view = finder.findRequiredView(source, R.id.rb_avg_start, "field 'rb_avg_start'");
    target.rb_avg_start = (RatingBar) finder.castView(view, R.id.rb_avg_start, "field 'rb_avg_start'");
    view = finder.findRequiredView(source, R.id.pull_recycler, "field 'pull_recycler'");
    target.pull_recycler = (PullToRefreshRecyclerView) finder.castView(view, R.id.pull_recycler, "field 'pull_recycler'");
  }

  @Override
  public void unbind(T target) {
    // After unbind every bound field is null, so the activity no longer holds references to its
    // views.
    target.toolbar = null;
    target.tv_nodata = null;
    target.tv_add_time = null;
    target.tv_avg_start = null;
    target.rb_avg_start = null;
    target.pull_recycler = null;
  }
}
