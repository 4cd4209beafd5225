/*
 * Finds the toolbar and the WebView by id, casts each one and stores it in ProblemActivity's
 * fields; unbind nulls both fields. ProblemActivity attaches the toolbar's listener itself, so no
 * listener is bound here.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.ui.view.CToolBar;

public class ProblemActivity$$ViewBinder<T extends ProblemActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.problem_toolbar, "field 'problemToolbar'");
    target.problemToolbar = finder.castView(view, R.id.problem_toolbar, "field 'problemToolbar'");
    view = finder.findRequiredView(source, R.id.problem_wv, "field 'problemWv'");
    target.problemWv = finder.castView(view, R.id.problem_wv, "field 'problemWv'");
  }

  @Override public void unbind(T target) {
    target.problemToolbar = null;
    target.problemWv = null;
  }
}
