/*
 * Binds the four views ScreenListActivity needs (toolbar, app bar, pull-to-refresh frame and
 * recycler list) by looking each up by id and casting it to its field's type. unbind sets all four
 * fields back to null. The recyclerView field is paired with the rl_screenlist id rather than an
 * id matching its name, so renaming either side must keep that pairing.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.pelbevio.refresh.PtrClassicFrameLayout;
import com.selbedex.administrator.dongproject.R;

public class ScreenListActivity$$ViewBinder<T extends ScreenListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.app_bar, "field 'app_bar'");
    target.app_bar = finder.castView(view, R.id.app_bar, "field 'app_bar'");
    view = finder.findRequiredView(source, R.id.ptr_frame, "field 'ptr_frame'");
    target.ptr_frame = finder.castView(view, R.id.ptr_frame, "field 'ptr_frame'");
    view = finder.findRequiredView(source, R.id.rl_screenlist, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.rl_screenlist, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.app_bar = null;
    target.ptr_frame = null;
    target.recyclerView = null;
  }
}
