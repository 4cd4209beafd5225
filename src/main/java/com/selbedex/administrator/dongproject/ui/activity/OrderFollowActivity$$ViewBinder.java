/*
 * Connects OrderFollowActivity's eight view fields (six follow-step rows, a toolbar and a
 * pull-to-refresh frame) to views in its layout via ButterKnife. bind looks up each id in the
 * source and casts the view to the field type before storing it on the target. unbind nulls the
 * same eight fields. The activity may use these fields only between the two calls.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.pelbevio.refresh.PtrClassicFrameLayout;
import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.ui.view.CToolBar;
import com.selbedex.administrator.dongproject.ui.view.trade.FollowItemLayout;

public class OrderFollowActivity$$ViewBinder<T extends OrderFollowActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The lookups are required: a missing id or a view of another class fails here with the quoted
    // field name, so the layout and the field types must stay in step.
    view = finder.findRequiredView(source, R.id.of_fil_objectives, "field 'ofFilObjectives'");
    target.ofFilObjectives = (FollowItemLayout) finder.castView(view, R.id.of_fil_objectives, "field 'ofFilObjectives'");
    view = finder.findRequiredView(source, R.id.of_fil_tools, "field 'ofFilTools'");
    target.ofFilTools = (FollowItemLayout) finder.castView(view, R.id.of_fil_tools, "field 'ofFilTools'");
    view = finder.findRequiredView(source, R.id.of_toolbar, "field 'ofToolbar'");
    target.ofToolbar = (CToolBar) finder.castView(view, R.id.of_toolbar, "field 'ofToolbar'");
    view = finder.findRequiredView(source, R.id.of_fil_purchasing, "field 'ofFilPurchasing'");
    target.ofFilPurchasing = (FollowItemLayout) finder.castView(view, R.id.of_fil_purchasing, "field 'ofFilPurchasing'");
    view = finder.findRequiredView(source, R.id.of_fil_flower, "field 'ofFilFlower'");
    target.ofFilFlower = (FollowItemLayout) finder.castView(view, R.id.of_fil_flower, "field 'ofFilFlower'");
    view = finder.findRequiredView(source, R.id.of_fil_overall, "field 'ofFilOverall'");
    target.ofFilOverall = (FollowItemLayout) finder.castView(view, R.id.of_fil_overall, "field 'ofFilOverall'");
    view = finder.findRequiredView(source, R.id.of_fil_spot, "field 'ofFilSpot'");
    target.ofFilSpot = (FollowItemLayout) finder.castView(view, R.id.of_fil_spot, "field 'ofFilSpot'");
    // The refresh frame is cast to PtrClassicFrameLayout because the activity installs its header
    // and refresh handler on it.
    view = finder.findRequiredView(source, R.id.of_pfl, "field 'ofPfl'");
    target.ofPfl = (PtrClassicFrameLayout) finder.castView(view, R.id.of_pfl, "field 'ofPfl'");
  }

  @Override
  public void unbind(T target) {
    target.ofFilObjectives = null;
    target.ofFilTools = null;
    target.ofToolbar = null;
    target.ofFilPurchasing = null;
    target.ofFilFlower = null;
    target.ofFilOverall = null;
    target.ofFilSpot = null;
    target.ofPfl = null;
  }
}
