/*
 * Binds the two views of WeddingListActivity's layout to its fields. bind looks up each id in
 * source and casts the view to the field's type, and unbind sets both fields back to null so the
 * activity no longer holds them.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.ui.view.CToolBar;

public class WeddingListActivity$$ViewBinder<T extends WeddingListActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is not in the layout.
    view = finder.findRequiredView(source, R.id.wedding_list_toolbar, "field 'weddingListToolbar'");
    target.weddingListToolbar = finder.castView(view, R.id.wedding_list_toolbar, "field 'weddingListToolbar'");
    view = finder.findRequiredView(source, R.id.wedding_list_rlv_area, "field 'weddingListRlvArea'");
    target.weddingListRlvArea = finder.castView(view, R.id.wedding_list_rlv_area, "field 'weddingListRlvArea'");
  }

  @Override public void unbind(T target) {
    target.weddingListToolbar = null;
    target.weddingListRlvArea = null;
  }
}
