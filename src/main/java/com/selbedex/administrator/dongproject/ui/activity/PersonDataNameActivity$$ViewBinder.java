/*
 * Looks up the three title bar views and the name input by id, casts each one to its field's type
 * and stores it in PersonDataNameActivity. Unlike the pay screen's binder, it attaches no click
 * listeners, because this activity registers its own in setListener.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selbedex.administrator.dongproject.R;

public class PersonDataNameActivity$$ViewBinder<T extends PersonDataNameActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
    view = finder.findRequiredView(source, R.id.title_fish, "field 'title_fish'");
    target.title_fish = finder.castView(view, R.id.title_fish, "field 'title_fish'");
    view = finder.findRequiredView(source, R.id.title_add, "field 'title_add'");
    target.title_add = finder.castView(view, R.id.title_add, "field 'title_add'");
    view = finder.findRequiredView(source, R.id.persondataname_et, "field 'persondataname_et'");
    target.persondataname_et = finder.castView(view, R.id.persondataname_et, "field 'persondataname_et'");
  }

  /**
   * Nulls the same four fields that bind sets, so the activity no longer holds the views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.title_text = null;
    target.title_fish = null;
    target.title_add = null;
    target.persondataname_et = null;
  }
}
