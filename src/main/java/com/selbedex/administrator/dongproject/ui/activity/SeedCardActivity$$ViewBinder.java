/*
 * Wires the five view fields of SeedCardActivity to views found by id in the given source, and
 * clears them again. bind looks up each id with findRequiredView, which throws an exception naming
 * the field if the id is missing, then casts the view to the field's type. unbind nulls the same
 * five fields so the activity stops holding its views.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selbedex.administrator.dongproject.R;

public class SeedCardActivity$$ViewBinder<T extends SeedCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description appears only in the error message when this id is missing or the view
    // has the wrong type.
    view = finder.findRequiredView(source, R.id.card_ib_less, "field 'ib_less'");
    target.ib_less = finder.castView(view, R.id.card_ib_less, "field 'ib_less'");
    view = finder.findRequiredView(source, R.id.card_num, "field 'card_num'");
    target.card_num = finder.castView(view, R.id.card_num, "field 'card_num'");
    view = finder.findRequiredView(source, R.id.card_et_input_tel, "field 'input_tel'");
    target.input_tel = finder.castView(view, R.id.card_et_input_tel, "field 'input_tel'");
    view = finder.findRequiredView(source, R.id.card_bt_seed, "field 'bt_seed'");
    target.bt_seed = finder.castView(view, R.id.card_bt_seed, "field 'bt_seed'");
    view = finder.findRequiredView(source, R.id.seed_card_bar, "field 'seed_bar'");
    target.seed_bar = finder.castView(view, R.id.seed_card_bar, "field 'seed_bar'");
  }

  @Override public void unbind(T target) {
    target.ib_less = null;
    target.card_num = null;
    target.input_tel = null;
    target.bt_seed = null;
    target.seed_bar = null;
  }
}
