/*
 * Injects the three views that Report2Activity needs from its layout and releases them afterwards.
 * bind looks up each required id in the given source, casts the view to the field's type and
 * stores it on the target. unbind sets the same three fields back to null so the activity stops
 * holding the views.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.ui.view.CToolBar;

public class Report2Activity$$ViewBinder<T extends Report2Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is a required one, so Butter Knife reports an error naming the quoted field if
    // the layout lacks that id.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.btn_sumbit_report, "field 'btn_sumbit_report'");
    target.btn_sumbit_report = finder.castView(view, R.id.btn_sumbit_report, "field 'btn_sumbit_report'");
    view = finder.findRequiredView(source, R.id.rl_report_list, "field 'rl_report_list'");
    target.rl_report_list = finder.castView(view, R.id.rl_report_list, "field 'rl_report_list'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.btn_sumbit_report = null;
    target.rl_report_list = null;
  }
}
