/*
 * Looks up seven views by id in a layout source and stores each one, cast to its widget type, in
 * the matching field of a WeddingStoryFragment; unbind clears all seven fields. Each lookup is
 * required, so bind fails if any id is missing or if its view has a different type. Field names do
 * not always follow the ids: contentlayout receives the no_network_layout view.
 */
package com.selbedex.administrator.dongproject.ui.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selbedex.administrator.dongproject.R;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

@SuppressWarnings("ALL")
public class WeddingStoryFragment$$ViewBinder<T extends WeddingStoryFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The bosom_recycler id must hold a pull-to-refresh wrapper, not a plain RecyclerView, or the
    // cast below fails.
    view = (View) finder.findRequiredView(source, R.id.bosom_recycler, "field 'bosomRecyclerView'");
    target.bosomRecyclerView = (PullToRefreshRecyclerView) finder.castView(view, R.id.bosom_recycler, "field 'bosomRecyclerView'");
    view = (View) finder.findRequiredView(source, R.id.no_network_layout, "field 'contentlayout'");
    target.contentlayout = (RelativeLayout) finder.castView(view, R.id.no_network_layout, "field 'contentlayout'");
    view = (View) finder.findRequiredView(source, R.id.networke_layout, "field 'networke_layout'");
    target.networke_layout = (RelativeLayout) finder.castView(view, R.id.networke_layout, "field 'networke_layout'");
    view = (View) finder.findRequiredView(source, R.id.reload_btn, "field 'reload_btn'");
    target.reload_btn = (TextView) finder.castView(view, R.id.reload_btn, "field 'reload_btn'");
    view = (View) finder.findRequiredView(source, R.id.ib_addTakl, "field 'ib_addTakl'");
    target.ib_addTakl = (ImageButton) finder.castView(view, R.id.ib_addTakl, "field 'ib_addTakl'");
    view = (View) finder.findRequiredView(source, R.id.ib_goto_inbox, "field 'ib_goto_inbox'");
    target.ib_goto_inbox = (ImageButton) finder.castView(view, R.id.ib_goto_inbox, "field 'ib_goto_inbox'");
    view = (View) finder.findRequiredView(source, R.id.img_red_point, "field 'img_red_point'");
    target.img_red_point = (ImageView) finder.castView(view, R.id.img_red_point, "field 'img_red_point'");
  }

  /**
   * Nulls every field set in bind so the fragment no longer holds the views, and any later read of
   * these fields sees null.
   */
  @Override
  public void unbind(T target) {
    target.bosomRecyclerView = null;
    target.contentlayout = null;
    target.networke_layout = null;
    target.reload_btn = null;
    target.ib_addTakl = null;
    target.ib_goto_inbox = null;
    target.img_red_point = null;
  }
}
