/*
 * Connects CaseDetailFragment's view fields and click handling to its inflated layout. bind looks
 * up each view by resource id, casts it to the field's declared type and stores it on the target.
 * It also attaches debounced click listeners to three views, and each listener forwards to
 * target.onClick. unbind clears the ten stored view fields so the fragment drops its references to
 * the old view hierarchy, but it leaves the click listeners on the views. bind needs the inflated
 * root as source, which is why CaseDetailFragment.onCreateView calls ButterKnife.bind right after
 * inflating.
 */
package com.selbedex.administrator.dongproject.ui.fragment;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.ui.view.ExpandableTextView;
import com.flyco.tablayout.CommonTabLayout;

public class CaseDetailFragment$$ViewBinder<T extends com.selbedex.administrator.dongproject.ui.fragment.CaseDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each findRequiredView call fails with its quoted
    // description when the id is absent, so a layout missing any of these views cannot be bound.
    View view;
    view = (View) finder.findRequiredView(source, R.id.case_detail_cb_banner, "field 'caseDetailCbBanner'");
    target.caseDetailCbBanner = (ConvenientBanner) finder.castView(view, R.id.case_detail_cb_banner, "field 'caseDetailCbBanner'");
    view = (View) finder.findRequiredView(source, R.id.case_detail_tv_case_name, "field 'caseDetailTvCaseName'");
    target.caseDetailTvCaseName = (TextView) finder.castView(view, R.id.case_detail_tv_case_name, "field 'caseDetailTvCaseName'");
    view = (View) finder.findRequiredView(source, R.id.case_detail_rlv_tags, "field 'caseDetailRlvTags'");
    target.caseDetailRlvTags = (RecyclerView) finder.castView(view, R.id.case_detail_rlv_tags, "field 'caseDetailRlvTags'");
    view = (View) finder.findRequiredView(source, R.id.case_detail_tv_price, "field 'caseDetailTvPrice'");
    target.caseDetailTvPrice = (TextView) finder.castView(view, R.id.case_detail_tv_price, "field 'caseDetailTvPrice'");
    view = (View) finder.findRequiredView(source, R.id.case_detail_tv_preferential_value, "field 'caseDetailTvPreferentialValue'");
    target.caseDetailTvPreferentialValue = (TextView) finder.castView(view, R.id.case_detail_tv_preferential_value, "field 'caseDetailTvPreferentialValue'");
    view = (View) finder.findRequiredView(source, R.id.case_detail_etv, "field 'caseDetailEtv'");
    target.caseDetailEtv = (ExpandableTextView) finder.castView(view, R.id.case_detail_etv, "field 'caseDetailEtv'");
    // This id serves both a field and the click handler, so its description names both and the
    // same found view receives the listener below.
    view = (View) finder.findRequiredView(source, R.id.case_detail_vs, "field 'caseDetailVs' and method 'onClick'");
    target.caseDetailVs = (ViewSwitcher) finder.castView(view, R.id.case_detail_vs, "field 'caseDetailVs'");
    // The debouncing listener ignores a repeated click that arrives before the previous one has
    // been handled, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'");
    target.mTabLayout = (CommonTabLayout) finder.castView(view, R.id.tab_layout, "field 'mTabLayout'");
    view = (View) finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
    target.mViewPager = (ViewPager) finder.castView(view, R.id.viewpager, "field 'mViewPager'");
    view = (View) finder.findRequiredView(source, R.id.llyt_case_detail, "field 'caseDetailLlyt'");
    target.caseDetailLlyt = (LinearLayout) finder.castView(view, R.id.llyt_case_detail, "field 'caseDetailLlyt'");
    // These two ids are click targets only and have no field, which is why unbind has nothing of
    // theirs to clear.
    view = (View) finder.findRequiredView(source, R.id.case_detail_rl_preferential, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.case_detail_rl_list, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only fields are cleared, and the order does not matter because each line is independent.
    target.caseDetailCbBanner = null;
    target.caseDetailTvCaseName = null;
    target.caseDetailRlvTags = null;
    target.caseDetailTvPrice = null;
    target.caseDetailTvPreferentialValue = null;
    target.caseDetailEtv = null;
    target.caseDetailVs = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.caseDetailLlyt = null;
  }
}
