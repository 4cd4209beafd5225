/*
 * Binds NoAccountActivity's five view fields through ButterKnife. bind finds each id in the
 * source, casts the view to the field type and assigns it to the target. unbind resets the same
 * fields to null.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.ui.view.ToolBar;

public class NoAccountActivity$$ViewBinder<T extends NoAccountActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // These are required lookups, so the layout must contain every one of these ids. The quoted
    // name identifies the field when a lookup or a cast fails.
    view = finder.findRequiredView(source, R.id.more_tb, "field 'moreTb'");
    target.moreTb = (ToolBar) finder.castView(view, R.id.more_tb, "field 'moreTb'");
    view = finder.findRequiredView(source, R.id.llyt_tips, "field 'llytTips'");
    target.llytTips = (LinearLayout) finder.castView(view, R.id.llyt_tips, "field 'llytTips'");
    view = finder.findRequiredView(source, R.id.iv_add, "field 'ivAdd'");
    target.ivAdd = (ImageView) finder.castView(view, R.id.iv_add, "field 'ivAdd'");
    view = finder.findRequiredView(source, R.id.rlyt_add, "field 'rlytAdd'");
    target.rlytAdd = (RelativeLayout) finder.castView(view, R.id.rlyt_add, "field 'rlytAdd'");
    view = finder.findRequiredView(source, R.id.activity_no_account, "field 'activityNoAccount'");
    target.activityNoAccount = (RelativeLayout) finder.castView(view, R.id.activity_no_account, "field 'activityNoAccount'");
  }

  @Override
  public void unbind(T target) {
    target.moreTb = null;
    target.llytTips = null;
    target.ivAdd = null;
    target.rlytAdd = null;
    target.activityNoAccount = null;
  }
}
