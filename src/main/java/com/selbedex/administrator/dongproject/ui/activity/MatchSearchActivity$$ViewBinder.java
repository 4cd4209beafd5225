/*
 * Binds the match search screen's views to the fields of a MatchSearchActivity. bind looks up ten
 * required views by resource id in the given source and casts each one into its field. unbind sets
 * the same ten fields back to null. bind must run before the activity touches any of these fields,
 * because they stay null until then.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selbedex.administrator.dongproject.R;

public class MatchSearchActivity$$ViewBinder<T extends com.selbedex.administrator.dongproject.ui.activity.MatchSearchActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView reports the quoted field name when an id cannot be found in the source, so a
   * layout missing any of these ids stops binding at that field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.llyt_data, "field 'dataLlyt'");
    target.dataLlyt = finder.castView(view, R.id.llyt_data, "field 'dataLlyt'");
    view = finder.findRequiredView(source, R.id.llyt_no_result, "field 'noDataLlyt'");
    target.noDataLlyt = finder.castView(view, R.id.llyt_no_result, "field 'noDataLlyt'");
    view = finder.findRequiredView(source, R.id.ibtn_return, "field 'returnIbtn'");
    target.returnIbtn = finder.castView(view, R.id.ibtn_return, "field 'returnIbtn'");
    view = finder.findRequiredView(source, R.id.tv_case_name, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.tv_case_name, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.tv_case_no, "field 'noTv'");
    target.noTv = finder.castView(view, R.id.tv_case_no, "field 'noTv'");
    view = finder.findRequiredView(source, R.id.tv_case_vote, "field 'voteNumTv'");
    target.voteNumTv = finder.castView(view, R.id.tv_case_vote, "field 'voteNumTv'");
    view = finder.findRequiredView(source, R.id.tv_vote, "field 'voteTv'");
    target.voteTv = finder.castView(view, R.id.tv_vote, "field 'voteTv'");
    // The id tv_case_img is cast into an ImageView field, so the view behind it must be an image
    // view or castView fails.
    view = finder.findRequiredView(source, R.id.tv_case_img, "field 'caseImg'");
    target.caseImg = finder.castView(view, R.id.tv_case_img, "field 'caseImg'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'searchEt'");
    target.searchEt = finder.castView(view, R.id.et_search, "field 'searchEt'");
    view = finder.findRequiredView(source, R.id.iv_search, "field 'searchIv'");
    target.searchIv = finder.castView(view, R.id.iv_search, "field 'searchIv'");
  }

  /**
   * Clears exactly the fields that bind set, dropping the activity's references to its views. They
   * must not be used again until bind runs.
   */
  @Override
  public void unbind(T target) {
    target.dataLlyt = null;
    target.noDataLlyt = null;
    target.returnIbtn = null;
    target.nameTv = null;
    target.noTv = null;
    target.voteNumTv = null;
    target.voteTv = null;
    target.caseImg = null;
    target.searchEt = null;
    target.searchIv = null;
  }
}
