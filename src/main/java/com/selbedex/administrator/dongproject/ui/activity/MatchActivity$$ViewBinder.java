/*
 * Binds MatchActivity's seven view fields to their layout views, including the pull-to-refresh
 * list and the AutoTextView notice banner. For each field, bind looks up the required view by
 * resource id in the source, casts it to the declared type and assigns it on the target. unbind
 * nulls the same seven fields. bind has to run before MatchActivity touches any of these fields,
 * because they start out null.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.ui.view.AutoTextView;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

public class MatchActivity$$ViewBinder<T extends MatchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field name in each description lets a missing or mistyped view be reported against the
    // field it was meant to fill.
    view = (View) finder.findRequiredView(source, R.id.match_recycler, "field 'matchRecycler'");
    target.matchRecycler = (PullToRefreshRecyclerView) finder.castView(view, R.id.match_recycler, "field 'matchRecycler'");
    view = (View) finder.findRequiredView(source, R.id.ibtn_return, "field 'returnBtn'");
    target.returnBtn = (ImageButton) finder.castView(view, R.id.ibtn_return, "field 'returnBtn'");
    view = (View) finder.findRequiredView(source, R.id.atv_text, "field 'noticeAtv'");
    target.noticeAtv = (AutoTextView) finder.castView(view, R.id.atv_text, "field 'noticeAtv'");
    view = (View) finder.findRequiredView(source, R.id.et_search, "field 'searchEt'");
    target.searchEt = (EditText) finder.castView(view, R.id.et_search, "field 'searchEt'");
    view = (View) finder.findRequiredView(source, R.id.iv_search, "field 'searchIv'");
    target.searchIv = (ImageView) finder.castView(view, R.id.iv_search, "field 'searchIv'");
    view = (View) finder.findRequiredView(source, R.id.match_img, "field 'matchImg'");
    target.matchImg = (ImageView) finder.castView(view, R.id.match_img, "field 'matchImg'");
    view = (View) finder.findRequiredView(source, R.id.tv_match_intro, "field 'gotoIntroTv'");
    target.gotoIntroTv = (TextView) finder.castView(view, R.id.tv_match_intro, "field 'gotoIntroTv'");
  }

  @Override public void unbind(T target) {
    // Clearing every bound field releases the activity's hold on its view hierarchy, so code
    // running after unbind must not read these fields.
    target.matchRecycler = null;
    target.returnBtn = null;
    target.noticeAtv = null;
    target.searchEt = null;
    target.searchIv = null;
    target.matchImg = null;
    target.gotoIntroTv = null;
  }
}
