/*
 * Connects the six views of SettingActivity, the back title and five MyView rows, to the target's
 * fields by id. unbind clears all six so the activity releases them. Each lookup uses
 * findRequiredView, which throws with the quoted field name if the id is absent, and castView,
 * which checks that the view can be assigned to the field's declared type.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.ui.view.MyView;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted strings only label errors; they do not affect which view is bound.
    view = finder.findRequiredView(source, R.id.title_fish, "field 'title_fish'");
    target.title_fish = finder.castView(view, R.id.title_fish, "field 'title_fish'");
    view = finder.findRequiredView(source, R.id.setting_aboutus, "field 'setting_aboutus'");
    target.setting_aboutus = finder.castView(view, R.id.setting_aboutus, "field 'setting_aboutus'");
    view = finder.findRequiredView(source, R.id.setting_change_pass, "field 'setting_change_pass'");
    target.setting_change_pass = finder.castView(view, R.id.setting_change_pass, "field 'setting_change_pass'");
    view = finder.findRequiredView(source, R.id.setting_clean, "field 'setting_clean'");
    target.setting_clean = finder.castView(view, R.id.setting_clean, "field 'setting_clean'");
    view = finder.findRequiredView(source, R.id.setting_encourage, "field 'setting_encourage'");
    target.setting_encourage = finder.castView(view, R.id.setting_encourage, "field 'setting_encourage'");
    view = finder.findRequiredView(source, R.id.setting_logout, "field 'setting_logout'");
    target.setting_logout = finder.castView(view, R.id.setting_logout, "field 'setting_logout'");
  }

  @Override public void unbind(T target) {
    target.title_fish = null;
    target.setting_aboutus = null;
    target.setting_change_pass = null;
    target.setting_clean = null;
    target.setting_encourage = null;
    target.setting_logout = null;
  }
}
