/*
 * Binds the questionnaire screen's title bar, question list and submit button into the activity's
 * fields, and nulls them on unbind. Each view is required, so a layout missing any of the three
 * ids makes bind fail instead of leaving a null field for later code to hit.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.selbedex.administrator.dongproject.R;

public class QuestionSurveyActivity$$ViewBinder<T extends QuestionSurveyActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The casts take the field types, so question_bar must be a RelativeLayout, question_rv_list a
   * RecyclerView and question_bt_submit a Button in the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.question_bar, "field 'question_bar'");
    target.question_bar = finder.castView(view, R.id.question_bar, "field 'question_bar'");
    view = finder.findRequiredView(source, R.id.question_rv_list, "field 'question_rv_list'");
    target.question_rv_list = finder.castView(view, R.id.question_rv_list, "field 'question_rv_list'");
    view = finder.findRequiredView(source, R.id.question_bt_submit, "field 'question_bt_submit'");
    target.question_bt_submit = finder.castView(view, R.id.question_bt_submit, "field 'question_bt_submit'");
  }

  @Override public void unbind(T target) {
    target.question_bar = null;
    target.question_rv_list = null;
    target.question_bt_submit = null;
  }
}
