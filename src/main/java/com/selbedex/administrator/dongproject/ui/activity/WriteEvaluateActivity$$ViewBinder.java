/*
 * Connects the eight view fields of WriteEvaluateActivity to views in its layout. bind looks up
 * each id in source through the Finder, casts the view to the field's declared type and stores it
 * on the target. unbind sets the same fields back to null. bind must run before the activity uses
 * any of these fields.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;

import butterknife.ButterKnife;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.ui.view.CToolBar;

public class WriteEvaluateActivity$$ViewBinder<T extends com.selbedex.administrator.dongproject.ui.activity.WriteEvaluateActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: if no view has the id, or the view has the wrong type, the Finder
   * fails and the quoted field name identifies which field broke. The eight pairs are independent,
   * so their order does not matter.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.btn_order_pay, "field 'btn_order_pay'");
    target.btn_order_pay = finder.castView(view, R.id.btn_order_pay, "field 'btn_order_pay'");
    view = finder.findRequiredView(source, R.id.rl_evaluate, "field 'rl_evaluate'");
    target.rl_evaluate = finder.castView(view, R.id.rl_evaluate, "field 'rl_evaluate'");
    view = finder.findRequiredView(source, R.id.rb_avg_start, "field 'rb_avg_start'");
    target.rb_avg_start = finder.castView(view, R.id.rb_avg_start, "field 'rb_avg_start'");
    view = finder.findRequiredView(source, R.id.rb_server_start, "field 'rb_server_start'");
    target.rb_server_start = finder.castView(view, R.id.rb_server_start, "field 'rb_server_start'");
    view = finder.findRequiredView(source, R.id.rb_contact_start, "field 'rb_contact_start'");
    target.rb_contact_start = finder.castView(view, R.id.rb_contact_start, "field 'rb_contact_start'");
    view = finder.findRequiredView(source, R.id.rb_case_start, "field 'rb_case_start'");
    target.rb_case_start = finder.castView(view, R.id.rb_case_start, "field 'rb_case_start'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'et_content'");
    target.et_content = finder.castView(view, R.id.et_content, "field 'et_content'");
  }

  /**
   * Must clear exactly the fields bind set. A field added to bind but not here would keep its view
   * reachable after unbinding.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.btn_order_pay = null;
    target.rl_evaluate = null;
    target.rb_avg_start = null;
    target.rb_server_start = null;
    target.rb_contact_start = null;
    target.rb_case_start = null;
    target.et_content = null;
  }
}
