/*
 * Looks up each of the seven views the details screen needs by resource id on the given source and
 * stores it, cast to its widget type, in the matching field of the target activity; unbind clears
 * those same fields. The fields stay null until bind runs, so the activity must not use them
 * before that. Each lookup uses findRequiredView, so a layout lacking one of these ids fails
 * inside bind instead of leaving a null field.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.ui.view.CToolBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ChannerlDetailsActivity$$ViewBinder<T extends com.selbedex.administrator.dongproject.ui.activity.ChannerlDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The description string passed with each lookup and cast names the target field, so a failed
   * lookup or a wrong widget type reports which field it was for.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.channerde_listview, "field 'commentView'");
    target.commentView = (XRecyclerView) finder.castView(view, R.id.channerde_listview, "field 'commentView'");
    view = finder.findRequiredView(source, R.id.add_comment_btn, "field 'addbtn'");
    target.addbtn = (TextView) finder.castView(view, R.id.add_comment_btn, "field 'addbtn'");
    view = finder.findRequiredView(source, R.id.add_comment, "field 'addComment'");
    target.addComment = (EditText) finder.castView(view, R.id.add_comment, "field 'addComment'");
    view = finder.findRequiredView(source, R.id.channder_layout, "field 'channder_layout'");
    target.channder_layout = (RelativeLayout) finder.castView(view, R.id.channder_layout, "field 'channder_layout'");
    view = finder.findRequiredView(source, R.id.networke_layout, "field 'networkeLayout'");
    target.networkeLayout = (RelativeLayout) finder.castView(view, R.id.networke_layout, "field 'networkeLayout'");
    view = finder.findRequiredView(source, R.id.reload_btn, "field 'reload_btn'");
    target.reload_btn = (TextView) finder.castView(view, R.id.reload_btn, "field 'reload_btn'");
    view = finder.findRequiredView(source, R.id.mood_toolbar, "field 'moodToolbar'");
    target.moodToolbar = (CToolBar) finder.castView(view, R.id.mood_toolbar, "field 'moodToolbar'");
  }

  /**
   * Sets every field assigned in bind back to null, so the activity no longer holds these views
   * after unbinding.
   */
  @Override public void unbind(T target) {
    target.commentView = null;
    target.addbtn = null;
    target.addComment = null;
    target.channder_layout = null;
    target.networkeLayout = null;
    target.reload_btn = null;
    target.moodToolbar = null;
  }
}
