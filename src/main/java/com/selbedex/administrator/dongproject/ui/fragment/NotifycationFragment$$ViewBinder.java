/*
 * Binds NotifycationFragment's three views into its fields: the pull-to-refresh frame, the
 * RecyclerView and the empty-message ViewStub. unbind nulls them again. Each lookup fails with the
 * quoted field text if the id is absent or the view has a different type.
 */
package com.selbedex.administrator.dongproject.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;

import butterknife.ButterKnife;

import com.pelbevio.refresh.PtrClassicFrameLayout;
import com.selbedex.administrator.dongproject.R;

public class NotifycationFragment$$ViewBinder<T extends NotifycationFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.ptr_frame, "field 'ptr_frame'");
    target.ptr_frame = (PtrClassicFrameLayout) finder.castView(view, R.id.ptr_frame, "field 'ptr_frame'");
    view = (View) finder.findRequiredView(source, R.id.notify_recycleview, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.notify_recycleview, "field 'recyclerView'");
    // The ViewStub itself is bound, not the layout it inflates; NotifycationFragment inflates it
    // later when it has no data to show.
    view = (View) finder.findRequiredView(source, R.id.notify_nomsg, "field 'nomsgview'");
    target.nomsgview = (ViewStub) finder.castView(view, R.id.notify_nomsg, "field 'nomsgview'");
  }

  @Override public void unbind(T target) {
    target.ptr_frame = null;
    target.recyclerView = null;
    target.nomsgview = null;
  }
}
