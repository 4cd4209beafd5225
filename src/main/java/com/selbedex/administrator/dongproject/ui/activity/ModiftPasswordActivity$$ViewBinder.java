/*
 * Connects ModiftPasswordActivity's six widget fields to views in its layout by id and casts each
 * one to the field's type. unbind clears the same fields.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.selbedex.administrator.dongproject.R;

public class ModiftPasswordActivity$$ViewBinder<T extends ModiftPasswordActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails, naming the quoted field, if an id is missing, so each id here must
   * exist in R.layout.activity_modift_password. The toolbar field must be a CToolBar for the cast
   * to succeed.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.modify_password_edtphone, "field 'edtPhone'");
    target.edtPhone = finder.castView(view, R.id.modify_password_edtphone, "field 'edtPhone'");
    view = finder.findRequiredView(source, R.id.modify_password_edtcode, "field 'edtCode'");
    target.edtCode = finder.castView(view, R.id.modify_password_edtcode, "field 'edtCode'");
    view = finder.findRequiredView(source, R.id.modify_password_edtpassword, "field 'edtPassword'");
    target.edtPassword = finder.castView(view, R.id.modify_password_edtpassword, "field 'edtPassword'");
    view = finder.findRequiredView(source, R.id.modify_password_sure, "field 'sure'");
    target.sure = finder.castView(view, R.id.modify_password_sure, "field 'sure'");
    view = finder.findRequiredView(source, R.id.get_code, "field 'getCode'");
    target.getCode = finder.castView(view, R.id.get_code, "field 'getCode'");
    view = finder.findRequiredView(source, R.id.toolbar_modify_pwd, "field 'toolBar'");
    target.toolBar = finder.castView(view, R.id.toolbar_modify_pwd, "field 'toolBar'");
  }

  /**
   * After this runs, the activity's view fields are null.
   */
  @Override public void unbind(T target) {
    target.edtPhone = null;
    target.edtCode = null;
    target.edtPassword = null;
    target.sure = null;
    target.getCode = null;
    target.toolBar = null;
  }
}
