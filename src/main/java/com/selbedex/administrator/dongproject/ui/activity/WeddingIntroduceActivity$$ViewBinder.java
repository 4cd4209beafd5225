/*
 * Attaches the wedding introduction screen's views to a WeddingIntroduceActivity. bind looks up
 * seven views by resource id through the ButterKnife finder: the title and close texts, both
 * layout containers, the tab layout, the view pager and the single-page list. It casts each one to
 * its field type and stores it, and unbind nulls all seven fields.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selbedex.administrator.dongproject.R;
import com.flyco.tablayout.CommonTabLayout;

public class WeddingIntroduceActivity$$ViewBinder<T extends WeddingIntroduceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.title_text, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.title_text, "field 'title'");
    view = (View) finder.findRequiredView(source, R.id.title_fish, "field 'finishTv'");
    target.finishTv = (TextView) finder.castView(view, R.id.title_fish, "field 'finishTv'");
    // Both the single-list container and the pager container are bound; the activity decides later
    // which one is visible.
    view = (View) finder.findRequiredView(source, R.id.rlyt_no_pager, "field 'nopagerRlyt'");
    target.nopagerRlyt = (RelativeLayout) finder.castView(view, R.id.rlyt_no_pager, "field 'nopagerRlyt'");
    view = (View) finder.findRequiredView(source, R.id.rlyt_view_pager, "field 'pagerRlyt'");
    target.pagerRlyt = (RelativeLayout) finder.castView(view, R.id.rlyt_view_pager, "field 'pagerRlyt'");
    // pager_layout holds the CommonTabLayout whose tabs drive the ViewPager bound next.
    view = (View) finder.findRequiredView(source, R.id.pager_layout, "field 'tabLayout'");
    target.tabLayout = (CommonTabLayout) finder.castView(view, R.id.pager_layout, "field 'tabLayout'");
    view = (View) finder.findRequiredView(source, R.id.pager_vp, "field 'viewPager'");
    target.viewPager = (ViewPager) finder.castView(view, R.id.pager_vp, "field 'viewPager'");
    view = (View) finder.findRequiredView(source, R.id.lv_no_pager, "field 'nopagerLv'");
    target.nopagerLv = (ListView) finder.castView(view, R.id.lv_no_pager, "field 'nopagerLv'");
  }

  /**
   * Clears every bound field so no view reference outlives the binding.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.finishTv = null;
    target.nopagerRlyt = null;
    target.pagerRlyt = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.nopagerLv = null;
  }
}
