/*
 * Binds the collections screen's view fields to views found in a source by layout ID, and clears
 * them again. For each of the six fields, bind does a required lookup and then a cast to the
 * field's declared type, passing a label that names the field for error messages. unbind sets the
 * same six fields to null so the activity stops holding the views.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.ui.view.CustomViewPager;
import com.flyco.tablayout.CommonTabLayout;

public class MyCollectActivity$$ViewBinder<T extends com.selbedex.administrator.dongproject.ui.activity.MyCollectActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The single local variable is reused for every lookup, and each value is consumed by the cast
    // on the next line.
    view = (View) finder.findRequiredView(source, R.id.mycollect_tab_layout, "field 'tabLayout'");
    target.tabLayout = (CommonTabLayout) finder.castView(view, R.id.mycollect_tab_layout, "field 'tabLayout'");
    view = (View) finder.findRequiredView(source, R.id.mycollect_tab_vp, "field 'tabvp'");
    target.tabvp = (CustomViewPager) finder.castView(view, R.id.mycollect_tab_vp, "field 'tabvp'");
    view = (View) finder.findRequiredView(source, R.id.networke_layout, "field 'networke_layout'");
    target.networke_layout = (RelativeLayout) finder.castView(view, R.id.networke_layout, "field 'networke_layout'");
    view = (View) finder.findRequiredView(source, R.id.mycollect_content_layout, "field 'contentLayout'");
    target.contentLayout = (LinearLayout) finder.castView(view, R.id.mycollect_content_layout, "field 'contentLayout'");
    view = (View) finder.findRequiredView(source, R.id.reload_btn, "field 'reload_btn'");
    target.reload_btn = (TextView) finder.castView(view, R.id.reload_btn, "field 'reload_btn'");
    view = (View) finder.findRequiredView(source, R.id.ib_left_back, "field 'ibBack'");
    target.ibBack = (ImageButton) finder.castView(view, R.id.ib_left_back, "field 'ibBack'");
  }

  /**
   * The field set here must mirror bind, so any field added there also needs clearing here.
   */
  @Override
  public void unbind(T target) {
    target.tabLayout = null;
    target.tabvp = null;
    target.networke_layout = null;
    target.contentLayout = null;
    target.reload_btn = null;
    target.ibBack = null;
  }
}
