/*
 * Connects ForgetPassworldActivity's view fields to its inflated layout. bind looks up each
 * required view by its resource ID through the ButterKnife Finder, casts it to the field's
 * declared type and stores it on the target, and unbind later clears the same nine fields. The
 * quoted field names only describe the field in the error raised when a lookup or cast fails.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selbedex.administrator.dongproject.R;

public class ForgetPassworldActivity$$ViewBinder<T extends com.selbedex.administrator.dongproject.ui.activity.ForgetPassworldActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup. Each pair of lines finds the view first and then casts it, so a
    // missing ID or a wrong widget type stops binding at that field and leaves every later field
    // unset.
    View view;
    view = finder.findRequiredView(source, R.id.forgetpassword_phonenumber, "field 'phonenumber'");
    target.phonenumber = finder.castView(view, R.id.forgetpassword_phonenumber, "field 'phonenumber'");
    view = finder.findRequiredView(source, R.id.forgetpassword_getcode, "field 'getcode'");
    target.getcode = finder.castView(view, R.id.forgetpassword_getcode, "field 'getcode'");
    view = finder.findRequiredView(source, R.id.forgetpassword_code, "field 'inputCode'");
    target.inputCode = finder.castView(view, R.id.forgetpassword_code, "field 'inputCode'");
    view = finder.findRequiredView(source, R.id.activity_forgetpassword_password, "field 'password'");
    target.password = finder.castView(view, R.id.activity_forgetpassword_password, "field 'password'");
    view = finder.findRequiredView(source, R.id.activity_forgetpassword_password2, "field 'password2'");
    target.password2 = finder.castView(view, R.id.activity_forgetpassword_password2, "field 'password2'");
    view = finder.findRequiredView(source, R.id.tv_forget_login, "field 'forgetLogin'");
    target.forgetLogin = finder.castView(view, R.id.tv_forget_login, "field 'forgetLogin'");
    view = finder.findRequiredView(source, R.id.tv_forget_register, "field 'tv_forget_register'");
    target.tv_forget_register = finder.castView(view, R.id.tv_forget_register, "field 'tv_forget_register'");
    view = finder.findRequiredView(source, R.id.forgetpassword_sure, "field 'forgetpassword_sure'");
    target.forgetpassword_sure = finder.castView(view, R.id.forgetpassword_sure, "field 'forgetpassword_sure'");
    view = finder.findRequiredView(source, R.id.img_check_icon, "field 'img_check_icon'");
    target.img_check_icon = finder.castView(view, R.id.img_check_icon, "field 'img_check_icon'");
  }

  @Override
  public void unbind(T target) {
    // Sets every field bound above back to null, so the activity no longer holds the views. After
    // this, getcode is null, and the activity's timer callbacks check for that before touching it.
    target.phonenumber = null;
    target.getcode = null;
    target.inputCode = null;
    target.password = null;
    target.password2 = null;
    target.forgetLogin = null;
    target.tv_forget_register = null;
    target.forgetpassword_sure = null;
    target.img_check_icon = null;
  }
}
