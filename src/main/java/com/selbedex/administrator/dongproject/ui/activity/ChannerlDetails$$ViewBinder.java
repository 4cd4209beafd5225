/*
 * Binds each annotated view field of a ChannerlDetails activity to its view in the layout, and
 * clears those fields again. bind looks up sixteen ids in the source through the Finder, which
 * raises an error for any required view that is absent, and then casts each view to the type of
 * the field it fills. unbind sets the same sixteen fields to null, so the activity stops holding
 * the views. Both methods walk the fields in the same order as their @Bind declarations in the
 * activity.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.selbedex.administrator.dongproject.R;

/**
 * The type parameter lets one binder fill ChannerlDetails or any subclass. It works only because
 * each field it writes is visible to this package and is assigned directly.
 */
public class ChannerlDetails$$ViewBinder<T extends ChannerlDetails> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is used only in the error message when the id is missing from the
    // inflated layout.
    view = finder.findRequiredView(source, R.id.channerde_content, "field 'content'");
    // castView infers its return type from the field being assigned, so a view whose class does
    // not match the field fails here, not later in the activity.
    target.content = finder.castView(view, R.id.channerde_content, "field 'content'");
    view = finder.findRequiredView(source, R.id.channnerde_riadview, "field 'imageGrid'");
    target.imageGrid = finder.castView(view, R.id.channnerde_riadview, "field 'imageGrid'");
    view = finder.findRequiredView(source, R.id.channerde_listview, "field 'commentView'");
    target.commentView = finder.castView(view, R.id.channerde_listview, "field 'commentView'");
    view = finder.findRequiredView(source, R.id.custom_scroll_view, "field 'scrollview'");
    target.scrollview = finder.castView(view, R.id.custom_scroll_view, "field 'scrollview'");
    view = finder.findRequiredView(source, R.id.channerde_cn_hoder, "field 'hoder'");
    target.hoder = finder.castView(view, R.id.channerde_cn_hoder, "field 'hoder'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'title'");
    target.title = finder.castView(view, R.id.title_text, "field 'title'");
    view = finder.findRequiredView(source, R.id.title_fish, "field 'fish'");
    target.fish = finder.castView(view, R.id.title_fish, "field 'fish'");
    view = finder.findRequiredView(source, R.id.title_add_jubao, "field 'report'");
    target.report = finder.castView(view, R.id.title_add_jubao, "field 'report'");
    view = finder.findRequiredView(source, R.id.add_comment_btn, "field 'addbtn'");
    target.addbtn = finder.castView(view, R.id.add_comment_btn, "field 'addbtn'");
    view = finder.findRequiredView(source, R.id.add_comment, "field 'addComment'");
    target.addComment = finder.castView(view, R.id.add_comment, "field 'addComment'");
    view = finder.findRequiredView(source, R.id.channerde_likes_number, "field 'isLikes'");
    target.isLikes = finder.castView(view, R.id.channerde_likes_number, "field 'isLikes'");
    view = finder.findRequiredView(source, R.id.channerde_cn_name, "field 'channerde_cn_name'");
    target.channerde_cn_name = finder.castView(view, R.id.channerde_cn_name, "field 'channerde_cn_name'");
    view = finder.findRequiredView(source, R.id.thumb_button, "field 'likesbtn'");
    target.likesbtn = finder.castView(view, R.id.thumb_button, "field 'likesbtn'");
    view = finder.findRequiredView(source, R.id.channder_layout, "field 'channder_layout'");
    target.channder_layout = finder.castView(view, R.id.channder_layout, "field 'channder_layout'");
    view = finder.findRequiredView(source, R.id.networke_layout, "field 'networkeLayout'");
    target.networkeLayout = finder.castView(view, R.id.networke_layout, "field 'networkeLayout'");
    view = finder.findRequiredView(source, R.id.reload_btn, "field 'reload_btn'");
    target.reload_btn = finder.castView(view, R.id.reload_btn, "field 'reload_btn'");
  }

  /**
   * Run this when the activity's views go away; afterwards any use of these fields in the activity
   * finds null.
   */
  @Override
  public void unbind(T target) {
    target.content = null;
    target.imageGrid = null;
    target.commentView = null;
    target.scrollview = null;
    target.hoder = null;
    target.title = null;
    target.fish = null;
    target.report = null;
    target.addbtn = null;
    target.addComment = null;
    target.isLikes = null;
    target.channerde_cn_name = null;
    target.likesbtn = null;
    target.channder_layout = null;
    target.networkeLayout = null;
    target.reload_btn = null;
  }
}
