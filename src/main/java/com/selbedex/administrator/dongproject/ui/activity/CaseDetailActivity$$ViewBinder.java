/*
 * Connects CaseDetailActivity's layout to its fields and its click handler. bind looks up each
 * view by id in the given source, casts it to the field's type and stores it on the target. For
 * each clickable id it also installs a listener that forwards the tap to target.onClick. Fourteen
 * ids are handled: nine are stored in fields, four of those also get click handling, and five more
 * only get the click listener. unbind clears the nine fields but leaves the listeners on the
 * views.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.ui.view.ObservableScrollView;
import com.selbedex.administrator.dongproject.ui.view.cases.GoodnessTagListLayout;
import com.selbedex.administrator.dongproject.ui.view.cases.GoodsInfoWithTagListLayout;

public class CaseDetailActivity$$ViewBinder<T extends CaseDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the inflated layout, and the quoted text
    // names the field in that error, so every id here must exist. castView likewise fails with
    // that text if the view is not of the field's type.
    view = finder.findRequiredView(source, R.id.case_detail_rl_title, "field 'caseDetailRlTitle'");
    target.caseDetailRlTitle = finder.castView(view, R.id.case_detail_rl_title, "field 'caseDetailRlTitle'");
    view = finder.findRequiredView(source, R.id.case_detail_gtl_tag, "field 'caseDetailGtlTag'");
    target.caseDetailGtlTag = finder.castView(view, R.id.case_detail_gtl_tag, "field 'caseDetailGtlTag'");
    view = finder.findRequiredView(source, R.id.case_detail_gtl_hot_case, "field 'caseDetailGtlHotCase'");
    target.caseDetailGtlHotCase = finder.castView(view, R.id.case_detail_gtl_hot_case, "field 'caseDetailGtlHotCase'");
    view = finder.findRequiredView(source, R.id.case_detail_rb_collect, "field 'caseDetailRbCollect' and method 'onClick'");
    target.caseDetailRbCollect = finder.castView(view, R.id.case_detail_rb_collect, "field 'caseDetailRbCollect'");
    // The debouncing listener passes a rapid double tap on to onClick only once. The anonymous
    // class captures target, which is why the parameter is final.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.case_detail_ll_platform, "field 'caseDetailLlPlatform' and method 'onClick'");
    target.caseDetailLlPlatform = finder.castView(view, R.id.case_detail_ll_platform, "field 'caseDetailLlPlatform'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.case_detail_sv, "field 'caseDetailSv'");
    target.caseDetailSv = finder.castView(view, R.id.case_detail_sv, "field 'caseDetailSv'");
    view = finder.findRequiredView(source, R.id.case_detail_ib_back, "field 'caseDetailIbBack' and method 'onClick'");
    target.caseDetailIbBack = finder.castView(view, R.id.case_detail_ib_back, "field 'caseDetailIbBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.case_detail_ib_share, "field 'caseDetailIbShare' and method 'onClick'");
    target.caseDetailIbShare = finder.castView(view, R.id.case_detail_ib_share, "field 'caseDetailIbShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.case_detail_v_title_line, "field 'caseDetailVTitleLine'");
    // The title divider is declared as a plain View, so it is stored without castView.
    target.caseDetailVTitleLine = view;
    // This id and the four after it have no field; only their clicks are routed to the shared
    // onClick, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.case_detail_tv_consult_online, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.case_detail_tv_consult_call, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.case_detail_tv_buy_case, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.case_detail_bt_submit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.case_detail_rl_service_flow, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared. Callbacks that run after this, such as the hot-case response
   * checking caseDetailGtlHotCase for null, can see that the views are gone.
   */
  @Override public void unbind(T target) {
    target.caseDetailRlTitle = null;
    target.caseDetailGtlTag = null;
    target.caseDetailGtlHotCase = null;
    target.caseDetailRbCollect = null;
    target.caseDetailLlPlatform = null;
    target.caseDetailSv = null;
    target.caseDetailIbBack = null;
    target.caseDetailIbShare = null;
    target.caseDetailVTitleLine = null;
  }
}
