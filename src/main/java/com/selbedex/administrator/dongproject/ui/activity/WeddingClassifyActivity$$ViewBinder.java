/*
 * Attaches the wedding category screen's title text, close text and list view to a
 * WeddingClassifyActivity by resource id through the ButterKnife finder, casting each to its field
 * type; unbind clears the three fields.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selbedex.administrator.dongproject.R;

public class WeddingClassifyActivity$$ViewBinder<T extends WeddingClassifyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.title_text, "field 'titleTv'");
    target.titleTv = (TextView) finder.castView(view, R.id.title_text, "field 'titleTv'");
    view = (View) finder.findRequiredView(source, R.id.title_fish, "field 'finishTv'");
    target.finishTv = (TextView) finder.castView(view, R.id.title_fish, "field 'finishTv'");
    view = (View) finder.findRequiredView(source, R.id.lv_wedding_classify, "field 'weddingClassifyLv'");
    target.weddingClassifyLv = (ListView) finder.castView(view, R.id.lv_wedding_classify, "field 'weddingClassifyLv'");
  }

  /**
   * After this the fields are null, so the activity must not touch them until bind runs again.
   */
  @Override public void unbind(T target) {
    target.titleTv = null;
    target.finishTv = null;
    target.weddingClassifyLv = null;
  }
}
