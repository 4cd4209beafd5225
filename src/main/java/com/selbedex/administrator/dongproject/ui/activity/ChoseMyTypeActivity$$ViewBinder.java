/*
 * Looks up the toolbar, the type grid and the next button by id, casts them and stores them on the
 * activity's fields, and unbind clears the three fields again. The field next_button is filled
 * from R.id.next_bt.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.selbedex.administrator.dongproject.R;

public class ChoseMyTypeActivity$$ViewBinder<T extends ChoseMyTypeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.chose_type_toolbar, "field 'chose_type_toolbar'");
    target.chose_type_toolbar = (RelativeLayout) finder.castView(view, R.id.chose_type_toolbar, "field 'chose_type_toolbar'");
    view = finder.findRequiredView(source, R.id.rlv_types, "field 'rlv_types'");
    target.rlv_types = (RecyclerView) finder.castView(view, R.id.rlv_types, "field 'rlv_types'");
    view = finder.findRequiredView(source, R.id.next_bt, "field 'next_button'");
    target.next_button = (Button) finder.castView(view, R.id.next_bt, "field 'next_button'");
  }

  @Override
  public void unbind(T target) {
    // Mirrors the three assignments in bind; a field added there needs clearing here as well.
    target.chose_type_toolbar = null;
    target.rlv_types = null;
    target.next_button = null;
  }
}
