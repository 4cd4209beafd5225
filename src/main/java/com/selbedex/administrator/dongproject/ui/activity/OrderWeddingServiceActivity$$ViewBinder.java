/*
 * Connects five views of the wedding service order screen to the target's fields: the title bar,
 * the confirm button, and the time, address and phone text views. Each is looked up as a required
 * view by resource ID and cast to the field's type. unbind sets all five fields back to null.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selbedex.administrator.dongproject.R;

public class OrderWeddingServiceActivity$$ViewBinder<T extends com.selbedex.administrator.dongproject.ui.activity.OrderWeddingServiceActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_wedding_service_bar, "field 'order_wedding_service_bar'");
    target.order_wedding_service_bar = (RelativeLayout) finder.castView(view, R.id.order_wedding_service_bar, "field 'order_wedding_service_bar'");
    // The field is named bt_sure but its view ID is order_wedding_service_bt_sure. The quoted name
    // in the message follows the field name.
    view = finder.findRequiredView(source, R.id.order_wedding_service_bt_sure, "field 'bt_sure'");
    target.bt_sure = (Button) finder.castView(view, R.id.order_wedding_service_bt_sure, "field 'bt_sure'");
    view = finder.findRequiredView(source, R.id.tv_order_time, "field 'tv_order_time'");
    target.tv_order_time = (TextView) finder.castView(view, R.id.tv_order_time, "field 'tv_order_time'");
    view = finder.findRequiredView(source, R.id.tv_order_address, "field 'tv_order_address'");
    target.tv_order_address = (TextView) finder.castView(view, R.id.tv_order_address, "field 'tv_order_address'");
    view = finder.findRequiredView(source, R.id.tv_order_phone, "field 'tv_order_phone'");
    target.tv_order_phone = (TextView) finder.castView(view, R.id.tv_order_phone, "field 'tv_order_phone'");
  }

  @Override public void unbind(T target) {
    target.order_wedding_service_bar = null;
    target.bt_sure = null;
    target.tv_order_time = null;
    target.tv_order_address = null;
    target.tv_order_phone = null;
  }
}
