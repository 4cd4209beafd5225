/*
 * Binds and releases the three views ScreenActivity needs, looking each up by resource id in the
 * given source and casting it to the type of the matching field. bind has to run before the
 * activity touches those fields. unbind sets all three fields back to null, so the activity stops
 * referencing those views.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.ui.view.CToolBar;

public class ScreenActivity$$ViewBinder<T extends ScreenActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name in its message if the layout has no view
    // with this id.
    view = finder.findRequiredView(source, R.id.my_bestie_toolbar, "field 'mCToolBar'");
    target.mCToolBar = finder.castView(view, R.id.my_bestie_toolbar, "field 'mCToolBar'");
    view = finder.findRequiredView(source, R.id.screen_recyclerView, "field 'screen_recyclerView'");
    target.screen_recyclerView = finder.castView(view, R.id.screen_recyclerView, "field 'screen_recyclerView'");
    view = finder.findRequiredView(source, R.id.btn_screen_submit, "field 'btn_screen_submit'");
    target.btn_screen_submit = finder.castView(view, R.id.btn_screen_submit, "field 'btn_screen_submit'");
  }

  @Override public void unbind(T target) {
    target.mCToolBar = null;
    target.screen_recyclerView = null;
    target.btn_screen_submit = null;
  }
}
