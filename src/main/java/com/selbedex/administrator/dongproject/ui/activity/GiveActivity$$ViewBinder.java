/*
 * Connects GiveActivity's view fields to the views in its layout. bind looks up each required view
 * by resource id in the source, casts it to the field's declared type and stores it on the target.
 * unbind clears the same five fields, so bind has to run before the activity reads any of them.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.ui.view.ShoppingCar;

public class GiveActivity$$ViewBinder<T extends GiveActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup carries a description naming the field, so a missing or wrongly typed view is
    // reported against the field it was meant to fill.
    view = (View) finder.findRequiredView(source, R.id.title_text, "field 'title_name'");
    target.title_name = (TextView) finder.castView(view, R.id.title_text, "field 'title_name'");
    view = (View) finder.findRequiredView(source, R.id.title_fish, "field 'back'");
    target.back = (TextView) finder.castView(view, R.id.title_fish, "field 'back'");
    view = (View) finder.findRequiredView(source, R.id.activity_give_suregive, "field 'suregive'");
    target.suregive = (TextView) finder.castView(view, R.id.activity_give_suregive, "field 'suregive'");
    view = (View) finder.findRequiredView(source, R.id.give_phonenumber, "field 'phoneNumber'");
    target.phoneNumber = (EditText) finder.castView(view, R.id.give_phonenumber, "field 'phoneNumber'");
    view = (View) finder.findRequiredView(source, R.id.give_sc, "field 'giveSc'");
    target.giveSc = (ShoppingCar) finder.castView(view, R.id.give_sc, "field 'giveSc'");
  }

  @Override public void unbind(T target) {
    // Nulling the fields drops the activity's references to its views, so any use of these fields
    // after unbind meets a null reference.
    target.title_name = null;
    target.back = null;
    target.suregive = null;
    target.phoneNumber = null;
    target.giveSc = null;
  }
}
