/*
 * Connects IndentDetailActivity's @Bind fields to views inside source. For each id it finds the
 * view through the ButterKnife Finder, casts it to the field's type and assigns it. The goods
 * block, the pay button and the cancel button also get a click listener that forwards to
 * target.onClick. unbind clears the same seventeen fields, some of which the activity's
 * asynchronous callbacks test for null, and it leaves the click listeners on the views.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.ui.view.CToolBar;
import com.selbedex.administrator.dongproject.ui.view.trade.ExpandLayout;
import com.selbedex.administrator.dongproject.ui.view.trade.GoodsInfoWithTitleLayout;
import com.selbedex.administrator.dongproject.ui.view.trade.OrderStatusLayout;
import com.selbedex.administrator.dongproject.ui.view.trade.ServiceSellerLayout;

/**
 * T may be the activity or any subclass, so one binder serves subclasses that keep these fields.
 */
public class IndentDetailActivity$$ViewBinder<T extends IndentDetailActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * Every view here is required: a missing id makes findRequiredView throw, and a view of another
   * type makes castView throw; the quoted text names the field, and the method where one is bound,
   * in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener has to be attached before the next
    // findRequiredView overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.indent_detail_toolbar, "field 'indentDetailToolbar'");
    target.indentDetailToolbar = (CToolBar) finder.castView(view, R.id.indent_detail_toolbar, "field 'indentDetailToolbar'");
    view = finder.findRequiredView(source, R.id.indent_detail_osl, "field 'indentDetailOsl'");
    target.indentDetailOsl = (OrderStatusLayout) finder.castView(view, R.id.indent_detail_osl, "field 'indentDetailOsl'");
    view = finder.findRequiredView(source, R.id.indent_detail_el_service_info, "field 'indentDetailElServiceInfo'");
    target.indentDetailElServiceInfo = (ExpandLayout) finder.castView(view, R.id.indent_detail_el_service_info, "field 'indentDetailElServiceInfo'");
    // This description also names onClick because this view gets a click listener just below.
    view = finder.findRequiredView(source, R.id.indent_detail_gil_goods, "field 'indentDetailGilGoods' and method 'onClick'");
    target.indentDetailGilGoods = (GoodsInfoWithTitleLayout) finder.castView(view, R.id.indent_detail_gil_goods, "field 'indentDetailGilGoods'");
    // DebouncingOnClickListener drops a click that arrives before the main thread has run the
    // re-enable posted by the previous click, and that gate is shared by all such listeners, so
    // two quick taps on any of these three views yield a single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // All three listeners call the same onClick, which tells them apart by view id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.indent_detail_el_detail, "field 'indentDetailElDetail'");
    target.indentDetailElDetail = (ExpandLayout) finder.castView(view, R.id.indent_detail_el_detail, "field 'indentDetailElDetail'");
    view = finder.findRequiredView(source, R.id.indent_detail_tv_choose_tip, "field 'indentDetailTvChooseTip'");
    target.indentDetailTvChooseTip = (TextView) finder.castView(view, R.id.indent_detail_tv_choose_tip, "field 'indentDetailTvChooseTip'");
    view = finder.findRequiredView(source, R.id.indent_detail_ssl_sellers, "field 'indentDetailSslSellers'");
    target.indentDetailSslSellers = (ServiceSellerLayout) finder.castView(view, R.id.indent_detail_ssl_sellers, "field 'indentDetailSslSellers'");
    view = finder.findRequiredView(source, R.id.indent_detail_el_refund, "field 'indentDetailElRefund'");
    target.indentDetailElRefund = (ExpandLayout) finder.castView(view, R.id.indent_detail_el_refund, "field 'indentDetailElRefund'");
    view = finder.findRequiredView(source, R.id.indent_detail_el_flow, "field 'indentDetailElFlow'");
    target.indentDetailElFlow = (ExpandLayout) finder.castView(view, R.id.indent_detail_el_flow, "field 'indentDetailElFlow'");
    view = finder.findRequiredView(source, R.id.indent_detail_tips, "field 'indentDetailTips'");
    target.indentDetailTips = (TextView) finder.castView(view, R.id.indent_detail_tips, "field 'indentDetailTips'");
    view = finder.findRequiredView(source, R.id.indent_detail_ll_tip, "field 'indentDetailLlTip'");
    target.indentDetailLlTip = (LinearLayout) finder.castView(view, R.id.indent_detail_ll_tip, "field 'indentDetailLlTip'");
    view = finder.findRequiredView(source, R.id.indent_detail_srl, "field 'indentDetailSrl'");
    target.indentDetailSrl = (SwipeRefreshLayout) finder.castView(view, R.id.indent_detail_srl, "field 'indentDetailSrl'");
    // The pay button follows the same pattern as the goods block: field assignment, then a
    // debounced listener into onClick.
    view = finder.findRequiredView(source, R.id.indent_detail_tvb_pay, "field 'tvbPay' and method 'onClick'");
    target.tvbPay = (TextView) finder.castView(view, R.id.indent_detail_tvb_pay, "field 'tvbPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.indent_detail_tvb_cancel, "field 'tvbCancelOrder' and method 'onClick'");
    target.tvbCancelOrder = (TextView) finder.castView(view, R.id.indent_detail_tvb_cancel, "field 'tvbCancelOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.indent_detail_rl_order, "field 'rlOrderPay'");
    target.rlOrderPay = (RelativeLayout) finder.castView(view, R.id.indent_detail_rl_order, "field 'rlOrderPay'");
    view = finder.findRequiredView(source, R.id.indent_detail_ll_container, "field 'llContainer'");
    target.llContainer = (LinearLayout) finder.castView(view, R.id.indent_detail_ll_container, "field 'llContainer'");
    view = finder.findRequiredView(source, R.id.indent_detail_tv_sum, "field 'tvSum'");
    target.tvSum = (TextView) finder.castView(view, R.id.indent_detail_tv_sum, "field 'tvSum'");
  }

  /**
   * Nulls each bound field but leaves the views and their click listeners untouched; after this,
   * activity code that reads these fields must check for null, as the order-detail callbacks do.
   */
  @Override public void unbind(T target) {
    target.indentDetailToolbar = null;
    target.indentDetailOsl = null;
    target.indentDetailElServiceInfo = null;
    target.indentDetailGilGoods = null;
    target.indentDetailElDetail = null;
    target.indentDetailTvChooseTip = null;
    target.indentDetailSslSellers = null;
    target.indentDetailElRefund = null;
    target.indentDetailElFlow = null;
    target.indentDetailTips = null;
    target.indentDetailLlTip = null;
    target.indentDetailSrl = null;
    target.tvbPay = null;
    target.tvbCancelOrder = null;
    target.rlOrderPay = null;
    target.llContainer = null;
    target.tvSum = null;
  }
}
