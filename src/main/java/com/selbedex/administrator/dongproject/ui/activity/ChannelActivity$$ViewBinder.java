/*
 * Copies the activity's views into its fields and clears them again. bind looks up each id in the
 * source through the Finder, casts the view to the field's type and stores it on the target.
 * unbind sets the same eleven fields back to null. The quoted text passed with each id names the
 * field, so a missing or wrongly typed view can be reported against that field.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelbevio.refresh.PtrClassicFrameLayout;
import com.selbedex.administrator.dongproject.R;

public class ChannelActivity$$ViewBinder<T extends ChannelActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, since each findRequiredView result is needed only
    // until the cast on the next line.
    View view;
    view = finder.findRequiredView(source, R.id.ptr_frame, "field 'ptr_frame'");
    target.ptr_frame = (PtrClassicFrameLayout) finder.castView(view, R.id.ptr_frame, "field 'ptr_frame'");
    view = finder.findRequiredView(source, R.id.channerl_recycler, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.channerl_recycler, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.ib_finsh, "field 'ib_finsh'");
    target.ib_finsh = (ImageButton) finder.castView(view, R.id.ib_finsh, "field 'ib_finsh'");
    // Field and id names do not always match: networke_layout comes from R.id.include and, further
    // down, titleView comes from R.id.wuyong_channerle.
    view = finder.findRequiredView(source, R.id.include, "field 'networke_layout'");
    target.networke_layout = (RelativeLayout) finder.castView(view, R.id.include, "field 'networke_layout'");
    view = finder.findRequiredView(source, R.id.reload_btn, "field 'reload_btn'");
    target.reload_btn = (TextView) finder.castView(view, R.id.reload_btn, "field 'reload_btn'");
    view = finder.findRequiredView(source, R.id.channer_layout, "field 'channer_layout'");
    target.channer_layout = (RelativeLayout) finder.castView(view, R.id.channer_layout, "field 'channer_layout'");
    view = finder.findRequiredView(source, R.id.wuyong_channerle, "field 'titleView'");
    target.titleView = (LinearLayout) finder.castView(view, R.id.wuyong_channerle, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.ib_to_inbox, "field 'ib_to_inbox'");
    target.ib_to_inbox = (ImageButton) finder.castView(view, R.id.ib_to_inbox, "field 'ib_to_inbox'");
    view = finder.findRequiredView(source, R.id.ib_addTakl, "field 'ib_addTakl'");
    target.ib_addTakl = (ImageButton) finder.castView(view, R.id.ib_addTakl, "field 'ib_addTakl'");
    view = finder.findRequiredView(source, R.id.img_red_point, "field 'img_red_point'");
    target.img_red_point = (ImageView) finder.castView(view, R.id.img_red_point, "field 'img_red_point'");
    view = finder.findRequiredView(source, R.id.tv_story_type, "field 'tv_story_type'");
    target.tv_story_type = (TextView) finder.castView(view, R.id.tv_story_type, "field 'tv_story_type'");
  }

  @Override
  public void unbind(T target) {
    // Each field set in bind is cleared here, so the target holds none of these views after
    // unbinding; a field added to bind needs a matching line here.
    target.ptr_frame = null;
    target.recyclerView = null;
    target.ib_finsh = null;
    target.networke_layout = null;
    target.reload_btn = null;
    target.channer_layout = null;
    target.titleView = null;
    target.ib_to_inbox = null;
    target.ib_addTakl = null;
    target.img_red_point = null;
    target.tv_story_type = null;
  }
}
