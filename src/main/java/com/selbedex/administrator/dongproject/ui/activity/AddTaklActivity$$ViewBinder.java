/*
 * Binds the post-editing screen's views into an AddTaklActivity. bind looks up each of seven
 * required views by resource id in source, casts it to the field's type and assigns it. unbind
 * sets the same seven fields back to null. bind must run before the activity touches any of these
 * fields, and a layout that lacks one of the ids makes findRequiredView throw.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selbedex.administrator.dongproject.R;

public class AddTaklActivity$$ViewBinder<T extends AddTaklActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text is used only to name the field in the error raised when the id is not found
    // in source.
    view = finder.findRequiredView(source, R.id.title_fish, "field 'titleFish'");
    target.titleFish = finder.castView(view, R.id.title_fish, "field 'titleFish'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.title_text, "field 'titleName'");
    view = finder.findRequiredView(source, R.id.add_story_img, "field 'add_story_img'");
    target.add_story_img = finder.castView(view, R.id.add_story_img, "field 'add_story_img'");
    view = finder.findRequiredView(source, R.id.addtak_text, "field 'contentText'");
    target.contentText = finder.castView(view, R.id.addtak_text, "field 'contentText'");
    view = finder.findRequiredView(source, R.id.title_add_content, "field 'titleimage'");
    target.titleimage = finder.castView(view, R.id.title_add_content, "field 'titleimage'");
    view = finder.findRequiredView(source, R.id.tv_channel_id, "field 'tv_channel_id'");
    target.tv_channel_id = finder.castView(view, R.id.tv_channel_id, "field 'tv_channel_id'");
    view = finder.findRequiredView(source, R.id.ed_add_story_title, "field 'ed_story_title'");
    target.ed_story_title = finder.castView(view, R.id.ed_add_story_title, "field 'ed_story_title'");
  }

  @Override
  public void unbind(T target) {
    // After unbind these fields read as null, so any code that runs later must not use them.
    target.titleFish = null;
    target.titleName = null;
    target.add_story_img = null;
    target.contentText = null;
    target.titleimage = null;
    target.tv_channel_id = null;
    target.ed_story_title = null;
  }
}
