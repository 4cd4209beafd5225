/*
 * Connects MyBestieActivity's view fields to views in its layout through ButterKnife. bind looks
 * up each id in the source, casts the view to the field's declared type and stores it on the
 * target. unbind clears the same six fields. The activity can use these fields only between the
 * two calls.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.ui.view.CToolBar;
import com.selbedex.administrator.dongproject.ui.view.CustomViewPager;
import com.flyco.tablayout.CommonTabLayout;

public class MyBestieActivity$$ViewBinder<T extends MyBestieActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is a required one. The quoted field name goes with the id so that a missing id
    // or a view of the wrong class can be reported against the field it was meant for.
    view = finder.findRequiredView(source, R.id.mybestie_tab_layout, "field 'tabLayout'");
    target.tabLayout = (CommonTabLayout) finder.castView(view, R.id.mybestie_tab_layout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.mybestie_tab_vp, "field 'tabvp'");
    target.tabvp = (CustomViewPager) finder.castView(view, R.id.mybestie_tab_vp, "field 'tabvp'");
    view = finder.findRequiredView(source, R.id.networke_layout, "field 'networke_layout'");
    target.networke_layout = (RelativeLayout) finder.castView(view, R.id.networke_layout, "field 'networke_layout'");
    view = finder.findRequiredView(source, R.id.mybestie_content_layout, "field 'contentLayout'");
    target.contentLayout = (LinearLayout) finder.castView(view, R.id.mybestie_content_layout, "field 'contentLayout'");
    view = finder.findRequiredView(source, R.id.reload_btn, "field 'reload_btn'");
    target.reload_btn = (TextView) finder.castView(view, R.id.reload_btn, "field 'reload_btn'");
    view = finder.findRequiredView(source, R.id.my_bestie_toolbar, "field 'mCToolBar'");
    target.mCToolBar = (CToolBar) finder.castView(view, R.id.my_bestie_toolbar, "field 'mCToolBar'");
  }

  @Override
  public void unbind(T target) {
    target.tabLayout = null;
    target.tabvp = null;
    target.networke_layout = null;
    target.contentLayout = null;
    target.reload_btn = null;
    target.mCToolBar = null;
  }
}
