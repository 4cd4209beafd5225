/*
 * Binds the works screen's toolbar layout, order button, store name label and pull-to-refresh list
 * into the activity's fields, with each lookup required so a missing id throws. unbind clears the
 * same four fields to null.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selbedex.administrator.dongproject.R;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

public class WorksExhibitionActivity$$ViewBinder<T extends com.selbedex.administrator.dongproject.ui.activity.WorksExhibitionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the target field in the error ButterKnife raises when a view is
    // missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolBar'");
    target.toolBar = finder.castView(view, R.id.toolbar, "field 'toolBar'");
    view = finder.findRequiredView(source, R.id.bt_ordered, "field 'bt_ordered'");
    target.bt_ordered = finder.castView(view, R.id.bt_ordered, "field 'bt_ordered'");
    view = finder.findRequiredView(source, R.id.store_name, "field 'store_name'");
    target.store_name = finder.castView(view, R.id.store_name, "field 'store_name'");
    view = finder.findRequiredView(source, R.id.works_recycler, "field 'worksRecyclerView'");
    target.worksRecyclerView = finder.castView(view, R.id.works_recycler, "field 'worksRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.toolBar = null;
    target.bt_ordered = null;
    target.store_name = null;
    target.worksRecyclerView = null;
  }
}
