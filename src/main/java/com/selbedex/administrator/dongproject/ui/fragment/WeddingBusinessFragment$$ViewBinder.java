/*
 * Looks up the required RecyclerView with id rl_wedding_home in the source and casts it into the
 * fragment's field. unbind sets that field back to null so the fragment no longer refers to the
 * old view.
 */
package com.selbedex.administrator.dongproject.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.selbedex.administrator.dongproject.R;

public class WeddingBusinessFragment$$ViewBinder<T extends WeddingBusinessFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_wedding_home, "field 'rl_wedding_home'");
    target.rl_wedding_home = finder.castView(view, R.id.rl_wedding_home, "field 'rl_wedding_home'");
  }

  @Override
  public void unbind(T target) {
    target.rl_wedding_home = null;
  }
}
