/*
 * Wires seven views of the wedding task screen into the activity's fields and clears them again.
 * bind looks up each view by id in the given source, casts it to the field's declared type and
 * stores it on the target. unbind sets the same seven fields back to null.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.ui.view.ObservableScrollView;
import com.selbedex.administrator.dongproject.ui.view.ToolBar;

public class WeddingTaskActivity$$ViewBinder<T extends com.selbedex.administrator.dongproject.ui.activity.WeddingTaskActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ctb_title, "field 'ctbTitle'");
    target.ctbTitle = finder.castView(view, R.id.ctb_title, "field 'ctbTitle'");
    view = finder.findRequiredView(source, R.id.tv_task_num, "field 'tvTaskNum'");
    target.tvTaskNum = finder.castView(view, R.id.tv_task_num, "field 'tvTaskNum'");
    view = finder.findRequiredView(source, R.id.tv_finished_num, "field 'tvFinishedNum'");
    target.tvFinishedNum = finder.castView(view, R.id.tv_finished_num, "field 'tvFinishedNum'");
    view = finder.findRequiredView(source, R.id.tv_unfinish_num, "field 'tvUnfinishNum'");
    target.tvUnfinishNum = finder.castView(view, R.id.tv_unfinish_num, "field 'tvUnfinishNum'");
    view = finder.findRequiredView(source, R.id.exlv_task, "field 'exlvTask'");
    target.exlvTask = finder.castView(view, R.id.exlv_task, "field 'exlvTask'");
    view = finder.findRequiredView(source, R.id.sv_wedding_task, "field 'svWeddingTask'");
    target.svWeddingTask = finder.castView(view, R.id.sv_wedding_task, "field 'svWeddingTask'");
    view = finder.findRequiredView(source, R.id.llyt_head, "field 'headLlyt'");
    target.headLlyt = finder.castView(view, R.id.llyt_head, "field 'headLlyt'");
  }

  @Override
  public void unbind(T target) {
    target.ctbTitle = null;
    target.tvTaskNum = null;
    target.tvFinishedNum = null;
    target.tvUnfinishNum = null;
    target.exlvTask = null;
    target.svWeddingTask = null;
    target.headLlyt = null;
  }
}
