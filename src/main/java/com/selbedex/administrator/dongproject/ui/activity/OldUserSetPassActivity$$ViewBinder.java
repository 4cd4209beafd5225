/*
 * Connects the password-setting screen's widgets to its fields. bind finds each of five views by
 * resource ID in the source and casts it into the matching field of the target activity. unbind
 * sets those same five fields back to null. Each description string names the field, and the
 * finder reports that name when a required view is absent.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selbedex.administrator.dongproject.R;

public class OldUserSetPassActivity$$ViewBinder<T extends OldUserSetPassActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_input_passworld, "field 'et_input_passworld'");
    target.et_input_passworld = finder.castView(view, R.id.et_input_passworld, "field 'et_input_passworld'");
    view = finder.findRequiredView(source, R.id.et_input_passworld2, "field 'et_input_passworld2'");
    target.et_input_passworld2 = finder.castView(view, R.id.et_input_passworld2, "field 'et_input_passworld2'");
    view = finder.findRequiredView(source, R.id.bt_set_passworld, "field 'bt_set_passworld'");
    target.bt_set_passworld = finder.castView(view, R.id.bt_set_passworld, "field 'bt_set_passworld'");
    view = finder.findRequiredView(source, R.id.old_user_bar, "field 'old_user_bar'");
    target.old_user_bar = finder.castView(view, R.id.old_user_bar, "field 'old_user_bar'");
    view = finder.findRequiredView(source, R.id.tv_hit_small, "field 'tv_hit_small'");
    target.tv_hit_small = finder.castView(view, R.id.tv_hit_small, "field 'tv_hit_small'");
  }

  /**
   * Clears every field that bind filled, so the activity stops referencing its views. bind must
   * run again before those fields are used.
   */
  @Override public void unbind(T target) {
    target.et_input_passworld = null;
    target.et_input_passworld2 = null;
    target.bt_set_passworld = null;
    target.old_user_bar = null;
    target.tv_hit_small = null;
  }
}
