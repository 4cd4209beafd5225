/*
 * Connects the EditUserInfoActivity fields annotated with @Bind to the views in its layout, and
 * later clears them again. bind looks up each view by resource ID in the given source, casts it to
 * the field's declared type and assigns it to the target. unbind sets the same nine fields back to
 * null, so it should only be called after bind.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selbedex.administrator.dongproject.R;

public class EditUserInfoActivity$$ViewBinder<T extends com.selbedex.administrator.dongproject.ui.activity.EditUserInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call gets a description string that ButterKnife puts into the exception
   * it throws when the layout has no view with that ID. castView then checks the found view
   * against the field type, for example RelativeLayout for the title bar and EditText for the name
   * fields. A layout that is missing one of these IDs therefore makes binding fail instead of
   * leaving the field null.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.edit_user_info_bar, "field 'edit_user_info_bar'");
    target.edit_user_info_bar = (RelativeLayout) finder.castView(view, R.id.edit_user_info_bar, "field 'edit_user_info_bar'");
    view = (View) finder.findRequiredView(source, R.id.iv_big_head_img, "field 'iv_big_head_img'");
    target.iv_big_head_img = (ImageView) finder.castView(view, R.id.iv_big_head_img, "field 'iv_big_head_img'");
    view = (View) finder.findRequiredView(source, R.id.activity_chose_photo, "field 'activity_chose_photo'");
    target.activity_chose_photo = (ImageButton) finder.castView(view, R.id.activity_chose_photo, "field 'activity_chose_photo'");
    view = (View) finder.findRequiredView(source, R.id.et_user_likename, "field 'et_user_likename'");
    target.et_user_likename = (EditText) finder.castView(view, R.id.et_user_likename, "field 'et_user_likename'");
    view = (View) finder.findRequiredView(source, R.id.et_person_name, "field 'et_person_name'");
    target.et_person_name = (EditText) finder.castView(view, R.id.et_person_name, "field 'et_person_name'");
    view = (View) finder.findRequiredView(source, R.id.et_bride_name, "field 'et_bride_name'");
    target.et_bride_name = (EditText) finder.castView(view, R.id.et_bride_name, "field 'et_bride_name'");
    view = (View) finder.findRequiredView(source, R.id.tv_wedding_time, "field 'tv_wedding_time'");
    target.tv_wedding_time = (TextView) finder.castView(view, R.id.tv_wedding_time, "field 'tv_wedding_time'");
    view = (View) finder.findRequiredView(source, R.id.tv_wedding_address, "field 'tv_wedding_address'");
    target.tv_wedding_address = (TextView) finder.castView(view, R.id.tv_wedding_address, "field 'tv_wedding_address'");
    view = (View) finder.findRequiredView(source, R.id.et_detail_address, "field 'et_detail_address'");
    target.et_detail_address = (EditText) finder.castView(view, R.id.et_detail_address, "field 'et_detail_address'");
  }

  /**
   * Drops every view reference set by bind so the target no longer holds the layout's views. After
   * this the activity code must not touch these fields.
   */
  @Override
  public void unbind(T target) {
    target.edit_user_info_bar = null;
    target.iv_big_head_img = null;
    target.activity_chose_photo = null;
    target.et_user_likename = null;
    target.et_person_name = null;
    target.et_bride_name = null;
    target.tv_wedding_time = null;
    target.tv_wedding_address = null;
    target.et_detail_address = null;
  }
}
