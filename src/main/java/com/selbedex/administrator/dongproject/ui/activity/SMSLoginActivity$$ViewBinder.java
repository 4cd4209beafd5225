/*
 * Resolves each of the eight views the SMS login activity declares, casts each to its field's type
 * and stores it on the activity; unbind clears the same fields. The finder's required lookup with
 * a field description is what reports a missing view id. bind has to run before the activity
 * touches these fields, and after unbind they are null again, which the activity's countdown
 * callbacks test before touching the code button.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selbedex.administrator.dongproject.R;

/**
 * Generic over subclasses of the activity, so a subclass reuses the same field wiring.
 */
public class SMSLoginActivity$$ViewBinder<T extends SMSLoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_pass_login, "field 'tv_pass_login'");
    target.tv_pass_login = finder.castView(view, R.id.tv_pass_login, "field 'tv_pass_login'");
    view = finder.findRequiredView(source, R.id.smslogin_tv_register, "field 'smslogin_tv_register'");
    target.smslogin_tv_register = finder.castView(view, R.id.smslogin_tv_register, "field 'smslogin_tv_register'");
    view = finder.findRequiredView(source, R.id.smslogin_tv_forget_pass, "field 'smslogin_tv_forget_pass'");
    target.smslogin_tv_forget_pass = finder.castView(view, R.id.smslogin_tv_forget_pass, "field 'smslogin_tv_forget_pass'");
    view = finder.findRequiredView(source, R.id.smslogin_bt_next, "field 'smslogin_bt_next'");
    target.smslogin_bt_next = finder.castView(view, R.id.smslogin_bt_next, "field 'smslogin_bt_next'");
    // The field name differs from the view id here, so the description string names the field, not
    // the id.
    view = finder.findRequiredView(source, R.id.smslogin_getcode, "field 'getCode'");
    target.getCode = finder.castView(view, R.id.smslogin_getcode, "field 'getCode'");
    view = finder.findRequiredView(source, R.id.smslogin_phone_number, "field 'smslogin_phone_number'");
    target.smslogin_phone_number = finder.castView(view, R.id.smslogin_phone_number, "field 'smslogin_phone_number'");
    view = finder.findRequiredView(source, R.id.smslogin_inputcode, "field 'smslogin_inputcode'");
    target.smslogin_inputcode = finder.castView(view, R.id.smslogin_inputcode, "field 'smslogin_inputcode'");
    view = finder.findRequiredView(source, R.id.img_check_icon, "field 'img_check_icon'");
    target.img_check_icon = finder.castView(view, R.id.img_check_icon, "field 'img_check_icon'");
  }

  /**
   * Setting every bound field to null drops the view references so that later callbacks see null
   * instead of detached views.
   */
  @Override public void unbind(T target) {
    target.tv_pass_login = null;
    target.smslogin_tv_register = null;
    target.smslogin_tv_forget_pass = null;
    target.smslogin_bt_next = null;
    target.getCode = null;
    target.smslogin_phone_number = null;
    target.smslogin_inputcode = null;
    target.img_check_icon = null;
  }
}
