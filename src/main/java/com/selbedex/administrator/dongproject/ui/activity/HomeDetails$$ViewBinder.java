/*
 * Binds the six views of the shop details screen onto a HomeDetails: the photo, four text views
 * and the toolbar. bind finds each view by id in the source and casts it into its field, and
 * unbind sets the same six fields back to null.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selbedex.administrator.dongproject.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * <p/>
 * Generated code from Butter Knife. Do not modify!
 */
public class HomeDetails$$ViewBinder<T extends HomeDetails> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout missing any of these ids makes binding throw.
   * The quoted field name is used only in that error message. Each found view is cast into the
   * field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.detail_photo_iv, "field 'detail_photo_iv'");
    target.detail_photo_iv = finder.castView(view, R.id.detail_photo_iv, "field 'detail_photo_iv'");
    view = finder.findRequiredView(source, R.id.detail_company_tv, "field 'detail_company_tv'");
    target.detail_company_tv = finder.castView(view, R.id.detail_company_tv, "field 'detail_company_tv'");
    view = finder.findRequiredView(source, R.id.detail_address_change_tv, "field 'detail_address_change_tv'");
    target.detail_address_change_tv = finder.castView(view, R.id.detail_address_change_tv, "field 'detail_address_change_tv'");
    view = finder.findRequiredView(source, R.id.detail_phone_change_tv, "field 'detail_phone_change_tv'");
    target.detail_phone_change_tv = finder.castView(view, R.id.detail_phone_change_tv, "field 'detail_phone_change_tv'");
    view = finder.findRequiredView(source, R.id.detail_time_change_tv, "field 'detail_time_change_tv'");
    target.detail_time_change_tv = finder.castView(view, R.id.detail_time_change_tv, "field 'detail_time_change_tv'");
    view = finder.findRequiredView(source, R.id.detalis_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.detalis_toolbar, "field 'mToolbar'");
  }

  /**
   * Clears the same six fields that bind filled, so the activity no longer holds the views.
   */
  @Override public void unbind(T target) {
    target.detail_photo_iv = null;
    target.detail_company_tv = null;
    target.detail_address_change_tv = null;
    target.detail_phone_change_tv = null;
    target.detail_time_change_tv = null;
    target.mToolbar = null;
  }
}
