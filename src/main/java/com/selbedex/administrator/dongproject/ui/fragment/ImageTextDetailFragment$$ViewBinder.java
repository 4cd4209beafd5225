/*
 * Looks up each view the detail fragment declares by resource id, casts it to the field's type and
 * stores it on the fragment, then clears those fields again on unbind. bind must run once the
 * fragment's layout exists, because findRequiredView fails on an absent id with a message naming
 * the field. The five share icons also get a debounced click listener that forwards to the
 * fragment's single onClick, which tells them apart by view id. unbind only nulls the fields and
 * leaves the listeners on the views.
 */
package com.selbedex.administrator.dongproject.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.ui.view.MyListView;
import com.selbedex.administrator.dongproject.ui.view.cases.GoodsInfoWithTagListLayout;

/**
 * The type bound lets one binder serve the fragment or any subclass, since it only touches fields
 * and the onClick method declared on ImageTextDetailFragment.
 */
public class ImageTextDetailFragment$$ViewBinder<T extends ImageTextDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is only used in the error raised when the id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.case_detail_tv_flow, "field 'caseDetailTvFlow'");
    target.caseDetailTvFlow = finder.castView(view, R.id.case_detail_tv_flow, "field 'caseDetailTvFlow'");
    view = finder.findRequiredView(source, R.id.case_detail_v_line, "field 'caseDetailVLine'");
    // The target field is a plain View, so the found view is stored without a cast.
    target.caseDetailVLine = view;
    view = finder.findRequiredView(source, R.id.case_detail_rl_service_flow, "field 'caseDetailRlServiceFlow'");
    target.caseDetailRlServiceFlow = finder.castView(view, R.id.case_detail_rl_service_flow, "field 'caseDetailRlServiceFlow'");
    // The description names both the field and the click method, so a missing view reports both
    // bindings that depend on it.
    view = finder.findRequiredView(source, R.id.case_detail_game_iv_wx_zone, "field 'caseDetailGameIvWxZone' and method 'onClick'");
    target.caseDetailGameIvWxZone = finder.castView(view, R.id.case_detail_game_iv_wx_zone, "field 'caseDetailGameIvWxZone'");
    // The debouncing listener suppresses rapid repeat taps, so one quick double tap on a share
    // icon triggers one share.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five share listeners call the same method; the fragment branches on p0's id to pick
        // the platform.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.case_detail_game_iv_qq_zone, "field 'caseDetailGameIvQqZone' and method 'onClick'");
    target.caseDetailGameIvQqZone = finder.castView(view, R.id.case_detail_game_iv_qq_zone, "field 'caseDetailGameIvQqZone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.case_detail_game_iv_sina, "field 'caseDetailGameIvSina' and method 'onClick'");
    target.caseDetailGameIvSina = finder.castView(view, R.id.case_detail_game_iv_sina, "field 'caseDetailGameIvSina'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.case_detail_game_iv_wx, "field 'caseDetailGameIvWx' and method 'onClick'");
    target.caseDetailGameIvWx = finder.castView(view, R.id.case_detail_game_iv_wx, "field 'caseDetailGameIvWx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.case_detail_game_iv_qq, "field 'caseDetailGameIvQq' and method 'onClick'");
    target.caseDetailGameIvQq = finder.castView(view, R.id.case_detail_game_iv_qq, "field 'caseDetailGameIvQq'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.case_detail_gtl_hot_case, "field 'caseDetailGtlHotCase'");
    target.caseDetailGtlHotCase = finder.castView(view, R.id.case_detail_gtl_hot_case, "field 'caseDetailGtlHotCase'");
    view = finder.findRequiredView(source, R.id.mlv_district_text_images, "field 'districtMlv'");
    target.districtMlv = finder.castView(view, R.id.mlv_district_text_images, "field 'districtMlv'");
    view = finder.findRequiredView(source, R.id.mlv_image_text, "field 'imageTextMlv'");
    target.imageTextMlv = finder.castView(view, R.id.mlv_image_text, "field 'imageTextMlv'");
  }

  @Override
  public void unbind(T target) {
    // Nulling each field drops the fragment's references to the destroyed view tree; code that may
    // run later, such as the network callback, has to check these fields for null.
    target.caseDetailTvFlow = null;
    target.caseDetailVLine = null;
    target.caseDetailRlServiceFlow = null;
    target.caseDetailGameIvWxZone = null;
    target.caseDetailGameIvQqZone = null;
    target.caseDetailGameIvSina = null;
    target.caseDetailGameIvWx = null;
    target.caseDetailGameIvQq = null;
    target.caseDetailGtlHotCase = null;
    target.districtMlv = null;
    target.imageTextMlv = null;
  }
}
