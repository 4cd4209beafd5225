/*
 * Connects the feedback screen's title view, text box and submit button to the OpinionActivity
 * fields of the same names. bind looks each view up by resource ID and casts it into the target.
 * unbind nulls all three so the activity stops referencing them.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selbedex.administrator.dongproject.R;

public class OpinionActivity$$ViewBinder<T extends OpinionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_fish, "field 'title_fish'");
    target.title_fish = finder.castView(view, R.id.title_fish, "field 'title_fish'");
    view = finder.findRequiredView(source, R.id.opinion_question_et, "field 'opinion_question_et'");
    target.opinion_question_et = finder.castView(view, R.id.opinion_question_et, "field 'opinion_question_et'");
    view = finder.findRequiredView(source, R.id.bt_commit_suggest, "field 'bt_commit_suggest'");
    target.bt_commit_suggest = finder.castView(view, R.id.bt_commit_suggest, "field 'bt_commit_suggest'");
  }

  @Override public void unbind(T target) {
    target.title_fish = null;
    target.opinion_question_et = null;
    target.bt_commit_suggest = null;
  }
}
