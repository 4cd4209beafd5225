/*
 * Binds the three views CustomizeListActivity uses for ButterKnife: the list_toolbar layout, the
 * ptr_frame pull-to-refresh container and the rl_screenlist RecyclerView. bind fails if an id is
 * missing or has the wrong view type, and unbind sets all three fields back to null.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.pelbevio.refresh.PtrClassicFrameLayout;
import com.selbedex.administrator.dongproject.R;

public class CustomizeListActivity$$ViewBinder<T extends CustomizeListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each description string names the target field, so a failed lookup reports which field could
    // not be bound.
    view = finder.findRequiredView(source, R.id.list_toolbar, "field 'toolBar'");
    target.toolBar = (RelativeLayout) finder.castView(view, R.id.list_toolbar, "field 'toolBar'");
    view = finder.findRequiredView(source, R.id.ptr_frame, "field 'ptr_frame'");
    target.ptr_frame = (PtrClassicFrameLayout) finder.castView(view, R.id.ptr_frame, "field 'ptr_frame'");
    view = finder.findRequiredView(source, R.id.rl_screenlist, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.rl_screenlist, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.toolBar = null;
    target.ptr_frame = null;
    target.recyclerView = null;
  }
}
