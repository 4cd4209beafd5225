/*
 * Binds the seven views of MyNeedActivity's layout into its fields, and later clears them. bind
 * looks up each id in source through the finder's required lookup, then casts the view to the
 * field's declared type. unbind sets the same seven fields back to null so the activity no longer
 * holds its views. bind must run before any of these fields is read.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selbedex.administrator.dongproject.R;

public class MyNeedActivity$$ViewBinder<T extends MyNeedActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup pairs an id with its field; the quoted text only describes the field when a
    // lookup or cast fails.
    view = finder.findRequiredView(source, R.id.my_need_bar, "field 'my_need_bar'");
    target.my_need_bar = finder.castView(view, R.id.my_need_bar, "field 'my_need_bar'");
    view = finder.findRequiredView(source, R.id.my_need_wedding_address, "field 'wedding_address'");
    target.wedding_address = finder.castView(view, R.id.my_need_wedding_address, "field 'wedding_address'");
    view = finder.findRequiredView(source, R.id.my_need_wedding_time, "field 'wedding_time'");
    target.wedding_time = finder.castView(view, R.id.my_need_wedding_time, "field 'wedding_time'");
    view = finder.findRequiredView(source, R.id.my_need_phone_number, "field 'phone_number'");
    target.phone_number = finder.castView(view, R.id.my_need_phone_number, "field 'phone_number'");
    view = finder.findRequiredView(source, R.id.my_need_name, "field 'my_need_name'");
    target.my_need_name = finder.castView(view, R.id.my_need_name, "field 'my_need_name'");
    view = finder.findRequiredView(source, R.id.et_address_detail, "field 'et_address_detail'");
    target.et_address_detail = finder.castView(view, R.id.et_address_detail, "field 'et_address_detail'");
    view = finder.findRequiredView(source, R.id.my_need_money_text, "field 'money_text'");
    target.money_text = finder.castView(view, R.id.my_need_money_text, "field 'money_text'");
  }

  @Override public void unbind(T target) {
    // Clears exactly the fields that bind assigned.
    target.my_need_bar = null;
    target.wedding_address = null;
    target.wedding_time = null;
    target.phone_number = null;
    target.my_need_name = null;
    target.et_address_detail = null;
    target.money_text = null;
  }
}
