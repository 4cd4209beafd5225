/*
 * Connects ForgetPasswordActivity's widget fields to the views of its inflated layout and releases
 * them again. bind looks up each view by its id, casts it to the field's declared type and assigns
 * it straight to the target's field. unbind sets the same seven fields back to null.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.selbedex.administrator.dongproject.R;

public class ForgetPasswordActivity$$ViewBinder<T extends ForgetPasswordActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with the quoted field description if the id is absent from
   * the layout, so every id listed here must exist in R.layout.activity_forgetpassword.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.forgetpassword_getcode, "field 'getCode'");
    target.getCode = finder.castView(view, R.id.forgetpassword_getcode, "field 'getCode'");
    view = finder.findRequiredView(source, R.id.forgetpassword_phonenumber, "field 'phoneNumber'");
    target.phoneNumber = finder.castView(view, R.id.forgetpassword_phonenumber, "field 'phoneNumber'");
    view = finder.findRequiredView(source, R.id.forgetpassword_code, "field 'codeEdt'");
    target.codeEdt = finder.castView(view, R.id.forgetpassword_code, "field 'codeEdt'");
    view = finder.findRequiredView(source, R.id.activity_forgetpassword_password, "field 'password'");
    target.password = finder.castView(view, R.id.activity_forgetpassword_password, "field 'password'");
    view = finder.findRequiredView(source, R.id.forgetpassword_sure, "field 'sureBtn'");
    target.sureBtn = finder.castView(view, R.id.forgetpassword_sure, "field 'sureBtn'");
    view = finder.findRequiredView(source, R.id.forgetpassword_back, "field 'back'");
    target.back = finder.castView(view, R.id.forgetpassword_back, "field 'back'");
    view = finder.findRequiredView(source, R.id.forgetpassword_conceal, "field 'forgetpassword_conceal'");
    target.forgetpassword_conceal = finder.castView(view, R.id.forgetpassword_conceal, "field 'forgetpassword_conceal'");
  }

  /**
   * Nulling the fields drops the activity's references to views it no longer shows; any code that
   * reads them after this sees null.
   */
  @Override public void unbind(T target) {
    target.getCode = null;
    target.phoneNumber = null;
    target.codeEdt = null;
    target.password = null;
    target.sureBtn = null;
    target.back = null;
    target.forgetpassword_conceal = null;
  }
}
