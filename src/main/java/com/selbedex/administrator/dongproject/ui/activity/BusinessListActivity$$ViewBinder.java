/*
 * Connects the seven views of the service merchant list screen to the fields of a
 * BusinessListActivity and releases them again. bind looks up each view by resource ID through the
 * ButterKnife Finder and fails, naming the field, if a view is not found or has the wrong type.
 * unbind nulls the same seven fields. Nothing is kept between calls, so the activity may use these
 * fields only between bind and unbind.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelbevio.refresh.PtrClassicFrameLayout;
import com.selbedex.administrator.dongproject.R;

public class BusinessListActivity$$ViewBinder<T extends BusinessListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.business_list_bar, "field 'business_list_bar'");
    target.business_list_bar = (RelativeLayout) finder.castView(view, R.id.business_list_bar, "field 'business_list_bar'");
    // ptr_frame must be a PtrClassicFrameLayout, because the activity calls its refresh and
    // load-more methods.
    view = (View) finder.findRequiredView(source, R.id.ptr_frame, "field 'ptr_frame'");
    target.ptr_frame = (PtrClassicFrameLayout) finder.castView(view, R.id.ptr_frame, "field 'ptr_frame'");
    view = (View) finder.findRequiredView(source, R.id.business_list_rlv, "field 'business_list_rlv'");
    target.business_list_rlv = (RecyclerView) finder.castView(view, R.id.business_list_rlv, "field 'business_list_rlv'");
    view = (View) finder.findRequiredView(source, R.id.btn_chat, "field 'btn_chat'");
    target.btn_chat = (Button) finder.castView(view, R.id.btn_chat, "field 'btn_chat'");
    view = (View) finder.findRequiredView(source, R.id.btn_call_phone, "field 'btn_call_phone'");
    target.btn_call_phone = (Button) finder.castView(view, R.id.btn_call_phone, "field 'btn_call_phone'");
    // The IDs lay_history and tv_history fill fields with different names, layHis and tvHis; the
    // description strings name the fields.
    view = (View) finder.findRequiredView(source, R.id.lay_history, "field 'layHis'");
    target.layHis = (LinearLayout) finder.castView(view, R.id.lay_history, "field 'layHis'");
    view = (View) finder.findRequiredView(source, R.id.tv_history, "field 'tvHis'");
    target.tvHis = (TextView) finder.castView(view, R.id.tv_history, "field 'tvHis'");
  }

  /**
   * Nulls each field set in bind, so the activity no longer holds the views.
   */
  @Override public void unbind(T target) {
    target.business_list_bar = null;
    target.ptr_frame = null;
    target.business_list_rlv = null;
    target.btn_chat = null;
    target.btn_call_phone = null;
    target.layHis = null;
    target.tvHis = null;
  }
}
