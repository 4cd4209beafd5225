/*
 * Connects StoryDetailsActivity's view fields to its layout. bind looks up each required view by
 * resource id in the source, casts it to the field's declared type and assigns it to the matching
 * field of the target. unbind then clears those same twelve fields so the views are no longer
 * held.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.selbedex.administrator.dongproject.R;

/**
 * T is bounded by StoryDetailsActivity so the binder can write that activity's package-visible
 * fields directly.
 */
public class StoryDetailsActivity$$ViewBinder<T extends StoryDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description is only used to name the field in the error ButterKnife raises when
    // the view is absent or has the wrong type.
    view = finder.findRequiredView(source, R.id.ptr_frame, "field 'ptr_frame'");
    target.ptr_frame = finder.castView(view, R.id.ptr_frame, "field 'ptr_frame'");
    // Some ids differ from their field names: channerde_listview fills commentView, and further
    // down llyt_bottom fills llyt_add_comment.
    view = finder.findRequiredView(source, R.id.channerde_listview, "field 'commentView'");
    target.commentView = finder.castView(view, R.id.channerde_listview, "field 'commentView'");
    view = finder.findRequiredView(source, R.id.add_comment_btn, "field 'addbtn'");
    target.addbtn = finder.castView(view, R.id.add_comment_btn, "field 'addbtn'");
    view = finder.findRequiredView(source, R.id.add_comment, "field 'addComment'");
    target.addComment = finder.castView(view, R.id.add_comment, "field 'addComment'");
    view = finder.findRequiredView(source, R.id.channder_layout, "field 'channder_layout'");
    target.channder_layout = finder.castView(view, R.id.channder_layout, "field 'channder_layout'");
    view = finder.findRequiredView(source, R.id.networke_layout, "field 'networkeLayout'");
    target.networkeLayout = finder.castView(view, R.id.networke_layout, "field 'networkeLayout'");
    view = finder.findRequiredView(source, R.id.reload_btn, "field 'reload_btn'");
    target.reload_btn = finder.castView(view, R.id.reload_btn, "field 'reload_btn'");
    view = finder.findRequiredView(source, R.id.ib_finsh, "field 'ib_finsh'");
    target.ib_finsh = finder.castView(view, R.id.ib_finsh, "field 'ib_finsh'");
    view = finder.findRequiredView(source, R.id.ib_addTakl, "field 'ib_addTakl'");
    target.ib_addTakl = finder.castView(view, R.id.ib_addTakl, "field 'ib_addTakl'");
    view = finder.findRequiredView(source, R.id.ib_to_message, "field 'ib_to_message'");
    target.ib_to_message = finder.castView(view, R.id.ib_to_message, "field 'ib_to_message'");
    view = finder.findRequiredView(source, R.id.img_red_point, "field 'img_red_point'");
    target.img_red_point = finder.castView(view, R.id.img_red_point, "field 'img_red_point'");
    view = finder.findRequiredView(source, R.id.llyt_bottom, "field 'llyt_add_comment'");
    target.llyt_add_comment = finder.castView(view, R.id.llyt_bottom, "field 'llyt_add_comment'");
  }

  /**
   * This must null exactly the fields that bind sets; a field bound above but missing here would
   * keep its view referenced after unbinding.
   */
  @Override public void unbind(T target) {
    target.ptr_frame = null;
    target.commentView = null;
    target.addbtn = null;
    target.addComment = null;
    target.channder_layout = null;
    target.networkeLayout = null;
    target.reload_btn = null;
    target.ib_finsh = null;
    target.ib_addTakl = null;
    target.ib_to_message = null;
    target.img_red_point = null;
    target.llyt_add_comment = null;
  }
}
