/*
 * Binds the register screen's views into a RegisterActivity for ButterKnife: bind looks up each
 * required view in the source by resource id, casts it and stores it in the matching field of the
 * target, and unbind sets those same fields back to null. bind has to run before the activity
 * reads any of these fields. Each field's view is fetched and cast in two steps sharing one local,
 * so the order of the pairs does not matter.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selbedex.administrator.dongproject.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each description string such as "field 'registerPhone'" is only used by the finder to name the
   * missing or wrongly typed view when it reports an error. A layout lacking any of the ten ids
   * therefore fails here, not later at first use.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.register_phone, "field 'registerPhone'");
    // castView converts to the field's declared type (EditText, TextView, Button or ImageView), so
    // an id pointing at an incompatible view class fails during binding.
    target.registerPhone = finder.castView(view, R.id.register_phone, "field 'registerPhone'");
    view = finder.findRequiredView(source, R.id.activity_register_inputcode, "field 'inputCode'");
    target.inputCode = finder.castView(view, R.id.activity_register_inputcode, "field 'inputCode'");
    view = finder.findRequiredView(source, R.id.register_password, "field 'registerPassword'");
    target.registerPassword = finder.castView(view, R.id.register_password, "field 'registerPassword'");
    view = finder.findRequiredView(source, R.id.register_password2, "field 'registerPassword2'");
    target.registerPassword2 = finder.castView(view, R.id.register_password2, "field 'registerPassword2'");
    view = finder.findRequiredView(source, R.id.register_getcode, "field 'getCode'");
    target.getCode = finder.castView(view, R.id.register_getcode, "field 'getCode'");
    view = finder.findRequiredView(source, R.id.tv_login, "field 'loginTv'");
    target.loginTv = finder.castView(view, R.id.tv_login, "field 'loginTv'");
    view = finder.findRequiredView(source, R.id.tv_forget_pass_world, "field 'tv_forget_pass_world'");
    target.tv_forget_pass_world = finder.castView(view, R.id.tv_forget_pass_world, "field 'tv_forget_pass_world'");
    view = finder.findRequiredView(source, R.id.register_register_btn, "field 'register_register_btn'");
    target.register_register_btn = finder.castView(view, R.id.register_register_btn, "field 'register_register_btn'");
    view = finder.findRequiredView(source, R.id.img_check_icon, "field 'img_check_icon'");
    target.img_check_icon = finder.castView(view, R.id.img_check_icon, "field 'img_check_icon'");
    view = finder.findRequiredView(source, R.id.tv_user_register_know, "field 'tvRegisterKnow'");
    target.tvRegisterKnow = finder.castView(view, R.id.tv_user_register_know, "field 'tvRegisterKnow'");
  }

  /**
   * Clears exactly the ten fields that bind assigned, so after unbind the activity must not touch
   * them. Null checks such as those in the countdown timer's onTick and onFinish are written
   * against this.
   */
  @Override public void unbind(T target) {
    target.registerPhone = null;
    target.inputCode = null;
    target.registerPassword = null;
    target.registerPassword2 = null;
    target.getCode = null;
    target.loginTv = null;
    target.tv_forget_pass_world = null;
    target.register_register_btn = null;
    target.img_check_icon = null;
    target.tvRegisterKnow = null;
  }
}
