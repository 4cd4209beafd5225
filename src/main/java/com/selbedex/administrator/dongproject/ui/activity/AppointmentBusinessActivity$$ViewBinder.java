/*
 * Connects the booking activity's view fields to the views in its layout. bind looks each view up
 * by resource id in the given source, casts it to the field's type and assigns it; unbind clears
 * the same fields. Both methods cover the same nine fields, so a field added to one must also be
 * added to the other.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.ui.view.CToolBar;

/**
 * Typed to the activity or any subclass, so it can assign the activity's package-visible fields
 * directly.
 */
public class AppointmentBusinessActivity$$ViewBinder<T extends com.selbedex.administrator.dongproject.ui.activity.AppointmentBusinessActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. findRequiredView fails with the quoted field
    // description when the id is absent from the source, and castView fails with it when the view
    // has a different type.
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (CToolBar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_big, "field 'bigText'");
    target.bigText = (TextView) finder.castView(view, R.id.tv_big, "field 'bigText'");
    view = finder.findRequiredView(source, R.id.tv_small, "field 'smallText'");
    target.smallText = (TextView) finder.castView(view, R.id.tv_small, "field 'smallText'");
    view = finder.findRequiredView(source, R.id.btn_order_pay, "field 'btn_order_pay'");
    target.btn_order_pay = (Button) finder.castView(view, R.id.btn_order_pay, "field 'btn_order_pay'");
    view = finder.findRequiredView(source, R.id.my_need_wedding_address, "field 'wedding_address'");
    target.wedding_address = (TextView) finder.castView(view, R.id.my_need_wedding_address, "field 'wedding_address'");
    view = finder.findRequiredView(source, R.id.my_need_wedding_time, "field 'wedding_time'");
    target.wedding_time = (TextView) finder.castView(view, R.id.my_need_wedding_time, "field 'wedding_time'");
    view = finder.findRequiredView(source, R.id.my_need_phone_number, "field 'phone_number'");
    target.phone_number = (EditText) finder.castView(view, R.id.my_need_phone_number, "field 'phone_number'");
    view = finder.findRequiredView(source, R.id.my_need_name, "field 'my_need_name'");
    target.my_need_name = (EditText) finder.castView(view, R.id.my_need_name, "field 'my_need_name'");
    view = finder.findRequiredView(source, R.id.et_address_detail, "field 'et_address_detail'");
    target.et_address_detail = (EditText) finder.castView(view, R.id.et_address_detail, "field 'et_address_detail'");
  }

  @Override
  public void unbind(T target) {
    // Nulling each field drops the references to the views once the layout is gone, so none of
    // these fields may be used after unbind.
    target.toolbar = null;
    target.bigText = null;
    target.smallText = null;
    target.btn_order_pay = null;
    target.wedding_address = null;
    target.wedding_time = null;
    target.phone_number = null;
    target.my_need_name = null;
    target.et_address_detail = null;
  }
}
