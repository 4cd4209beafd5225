/*
 * Binds the RecyclerView with id rl_wedding_home from a layout source into a
 * WeddingRecyclerFragment's field, and clears that field on unbind; the lookup is required, so a
 * layout without that id fails during bind instead of leaving the field null.
 */
package com.selbedex.administrator.dongproject.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.selbedex.administrator.dongproject.R;

@SuppressWarnings("ALL")
public class WeddingRecyclerFragment$$ViewBinder<T extends WeddingRecyclerFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.rl_wedding_home, "field 'rl_wedding_home'");
    target.rl_wedding_home = (RecyclerView) finder.castView(view, R.id.rl_wedding_home, "field 'rl_wedding_home'");
  }

  @Override
  public void unbind(T target) {
    target.rl_wedding_home = null;
  }
}
