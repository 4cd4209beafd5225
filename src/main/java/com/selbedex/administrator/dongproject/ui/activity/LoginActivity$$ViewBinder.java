/*
 * Injects and clears the six view fields of a LoginActivity. bind looks up each view by its
 * resource id in the given source, casts it to the field's type and assigns it, and unbind sets
 * the same fields back to null.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import butterknife.ButterKnife;

import com.selbedex.administrator.dongproject.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field description when an id is absent from source, so
   * every listed id must exist in the inflated layout.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.loginButton = finder.castView(finder.findRequiredView(source, R.id.login_btn, "field 'loginButton'"), R.id.login_btn, "field 'loginButton'");
    target.identifyPass = finder.castView(finder.findRequiredView(source, R.id.login_pass, "field 'identifyPass'"), R.id.login_pass, "field 'identifyPass'");
    target.phoneNumber = finder.castView(finder.findRequiredView(source, R.id.login_phone_number, "field 'phoneNumber'"), R.id.login_phone_number, "field 'phoneNumber'");
    target.bt_register = finder.castView(finder.findRequiredView(source, R.id.tv_register, "field 'bt_register'"), R.id.tv_register, "field 'bt_register'");
    target.forget_pass = finder.castView(finder.findRequiredView(source, R.id.tv_forget_pass, "field 'forget_pass'"), R.id.tv_forget_pass, "field 'forget_pass'");
    target.tv_smslogin = finder.castView(finder.findRequiredView(source, R.id.tv_smslogin, "field 'tv_smslogin'"), R.id.tv_smslogin, "field 'tv_smslogin'");
  }

  /**
   * Nulling the fields drops the activity's references to its views; any use of them after unbind
   * meets a null.
   */
  @Override public void unbind(T target) {
    target.loginButton = null;
    target.identifyPass = null;
    target.phoneNumber = null;
    target.bt_register = null;
    target.forget_pass = null;
    target.tv_smslogin = null;
  }
}
