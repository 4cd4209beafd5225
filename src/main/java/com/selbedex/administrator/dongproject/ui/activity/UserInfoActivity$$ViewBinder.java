/*
 * Binds the seven UserInfoActivity fields marked with @Bind to views found in the given source,
 * casting each to its declared type, and nulls them again on unbind. Every view is required: a
 * missing id or a wrong type stops binding with an error that names the field. The back button is
 * not bound here, because the activity looks it up itself inside the title bar.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selbedex.administrator.dongproject.R;

public class UserInfoActivity$$ViewBinder<T extends UserInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_info_bar, "field 'user_info_bar'");
    target.user_info_bar = (RelativeLayout) finder.castView(view, R.id.user_info_bar, "field 'user_info_bar'");
    view = finder.findRequiredView(source, R.id.user_head_big_img, "field 'user_head_big_img'");
    target.user_head_big_img = (ImageView) finder.castView(view, R.id.user_head_big_img, "field 'user_head_big_img'");
    view = finder.findRequiredView(source, R.id.ib_edit_info, "field 'ib_edit_info'");
    target.ib_edit_info = (ImageButton) finder.castView(view, R.id.ib_edit_info, "field 'ib_edit_info'");
    view = finder.findRequiredView(source, R.id.user_name_tv, "field 'user_name_tv'");
    target.user_name_tv = (TextView) finder.castView(view, R.id.user_name_tv, "field 'user_name_tv'");
    view = finder.findRequiredView(source, R.id.wedding_names_tv, "field 'wedding_names_tv'");
    target.wedding_names_tv = (TextView) finder.castView(view, R.id.wedding_names_tv, "field 'wedding_names_tv'");
    // This field holds the wedding date text, which UserInfoActivity fills from the profile's
    // date.
    view = finder.findRequiredView(source, R.id.tool_wedding_time, "field 'tool_wedding_time'");
    target.tool_wedding_time = (TextView) finder.castView(view, R.id.tool_wedding_time, "field 'tool_wedding_time'");
    view = finder.findRequiredView(source, R.id.wedding_address_tv, "field 'wedding_address_tv'");
    target.wedding_address_tv = (TextView) finder.castView(view, R.id.wedding_address_tv, "field 'wedding_address_tv'");
  }

  /**
   * After this, a callback that still writes to these fields, such as a late network result, finds
   * them null.
   */
  @Override
  public void unbind(T target) {
    target.user_info_bar = null;
    target.user_head_big_img = null;
    target.ib_edit_info = null;
    target.user_name_tv = null;
    target.wedding_names_tv = null;
    target.tool_wedding_time = null;
    target.wedding_address_tv = null;
  }
}
