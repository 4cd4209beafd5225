/*
 * Wires the activity's annotated view fields to views found in source by resource id, then clears
 * them again. bind looks up each id as a required view and casts it to the field's declared type.
 * unbind nulls the same seven fields, so the two methods must always name the same set.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.selbedex.administrator.dongproject.R;

public class ChangePasswordActivity$$ViewBinder<T extends ChangePasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView and castView pair shares one id and one description, and ButterKnife
    // uses that description to name the field when the view is missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.toolbar_change_back, "field 'changeBack'");
    target.changeBack = finder.castView(view, R.id.toolbar_change_back, "field 'changeBack'");
    view = finder.findRequiredView(source, R.id.change_password_phonenumber, "field 'phoneNumber'");
    target.phoneNumber = finder.castView(view, R.id.change_password_phonenumber, "field 'phoneNumber'");
    view = finder.findRequiredView(source, R.id.change_password_getcode, "field 'getCode'");
    target.getCode = finder.castView(view, R.id.change_password_getcode, "field 'getCode'");
    view = finder.findRequiredView(source, R.id.change_password_code, "field 'inputCode'");
    target.inputCode = finder.castView(view, R.id.change_password_code, "field 'inputCode'");
    view = finder.findRequiredView(source, R.id.change_password_password, "field 'password'");
    target.password = finder.castView(view, R.id.change_password_password, "field 'password'");
    view = finder.findRequiredView(source, R.id.change_password_sure, "field 'sureChange'");
    target.sureChange = finder.castView(view, R.id.change_password_sure, "field 'sureChange'");
    view = finder.findRequiredView(source, R.id.img_check_icon, "field 'img_check_icon'");
    target.img_check_icon = finder.castView(view, R.id.img_check_icon, "field 'img_check_icon'");
  }

  @Override public void unbind(T target) {
    // Nulling the fields releases the views once the activity is done with its layout; any field
    // added to bind needs a matching line here.
    target.changeBack = null;
    target.phoneNumber = null;
    target.getCode = null;
    target.inputCode = null;
    target.password = null;
    target.sureChange = null;
    target.img_check_icon = null;
  }
}
