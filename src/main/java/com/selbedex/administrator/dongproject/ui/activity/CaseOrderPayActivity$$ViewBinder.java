/*
 * Connects CaseOrderPayActivity's view fields to the views of its layout and releases them again.
 * bind goes through the layout ids one at a time. For each id it finds the view in source through
 * the ButterKnife Finder and casts it to the type of the matching field on target. unbind sets the
 * same fields back to null. Both methods cover the same fields in the activity's declaration
 * order, so a view field added to the activity needs a line in each.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.selbedex.administrator.dongproject.R;

/**
 * The type parameter lets the binder fill CaseOrderPayActivity or any subclass of it. It writes
 * only package-visible fields, which works because the binder lives in the same package as the
 * activity.
 */
public class CaseOrderPayActivity$$ViewBinder<T extends CaseOrderPayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // One View local is reused for every lookup; it holds the untyped view between the find and
    // the cast.
    View view;
    // findRequiredView looks the id up in source and, in ButterKnife, throws if no view carries
    // that id; the quoted text names the field in that error message.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    // castView gives the found View the field's declared type, here CToolBar, so an id that
    // belongs to a different view class makes binding fail during bind rather than later.
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.bt_buy_need_know, "field 'btBuyNeedKnow'");
    target.btBuyNeedKnow = finder.castView(view, R.id.bt_buy_need_know, "field 'btBuyNeedKnow'");
    view = finder.findRequiredView(source, R.id.tv_order_time, "field 'tv_order_time'");
    target.tv_order_time = finder.castView(view, R.id.tv_order_time, "field 'tv_order_time'");
    view = finder.findRequiredView(source, R.id.tv_order_address, "field 'tv_order_address'");
    target.tv_order_address = finder.castView(view, R.id.tv_order_address, "field 'tv_order_address'");
    view = finder.findRequiredView(source, R.id.tv_order_phone, "field 'tv_order_phone'");
    target.tv_order_phone = finder.castView(view, R.id.tv_order_phone, "field 'tv_order_phone'");
    view = finder.findRequiredView(source, R.id.tv_case_name, "field 'tv_case_name'");
    target.tv_case_name = finder.castView(view, R.id.tv_case_name, "field 'tv_case_name'");
    view = finder.findRequiredView(source, R.id.tv_case_type, "field 'tv_case_type'");
    target.tv_case_type = finder.castView(view, R.id.tv_case_type, "field 'tv_case_type'");
    view = finder.findRequiredView(source, R.id.tv_case_diff, "field 'tv_case_diff'");
    target.tv_case_diff = finder.castView(view, R.id.tv_case_diff, "field 'tv_case_diff'");
    view = finder.findRequiredView(source, R.id.tv_case_price, "field 'tv_case_price'");
    target.tv_case_price = finder.castView(view, R.id.tv_case_price, "field 'tv_case_price'");
    view = finder.findRequiredView(source, R.id.tv_commodity_price, "field 'tv_commodity_price'");
    target.tv_commodity_price = finder.castView(view, R.id.tv_commodity_price, "field 'tv_commodity_price'");
    view = finder.findRequiredView(source, R.id.tv_order_price, "field 'tv_order_price'");
    target.tv_order_price = finder.castView(view, R.id.tv_order_price, "field 'tv_order_price'");
    view = finder.findRequiredView(source, R.id.tv_all_price, "field 'tv_all_price'");
    target.tv_all_price = finder.castView(view, R.id.tv_all_price, "field 'tv_all_price'");
    view = finder.findRequiredView(source, R.id.tv_coupon_num, "field 'tv_coupon_num'");
    target.tv_coupon_num = finder.castView(view, R.id.tv_coupon_num, "field 'tv_coupon_num'");
    view = finder.findRequiredView(source, R.id.iv_case_img, "field 'iv_case_img'");
    target.iv_case_img = finder.castView(view, R.id.iv_case_img, "field 'iv_case_img'");
    // The two pay-mode rows are bound like any other view; they only get click listeners later, in
    // the activity's setListener.
    view = finder.findRequiredView(source, R.id.lay_one_pay, "field 'layOnePay'");
    target.layOnePay = finder.castView(view, R.id.lay_one_pay, "field 'layOnePay'");
    view = finder.findRequiredView(source, R.id.tv_one_pay_money, "field 'tvOnePayMoney'");
    target.tvOnePayMoney = finder.castView(view, R.id.tv_one_pay_money, "field 'tvOnePayMoney'");
    view = finder.findRequiredView(source, R.id.lay_pay_earnest, "field 'layPayEarnest'");
    target.layPayEarnest = finder.castView(view, R.id.lay_pay_earnest, "field 'layPayEarnest'");
    view = finder.findRequiredView(source, R.id.tv_pay_no_one, "field 'tvPayNoOne'");
    target.tvPayNoOne = finder.castView(view, R.id.tv_pay_no_one, "field 'tvPayNoOne'");
    view = finder.findRequiredView(source, R.id.tv_pay_one, "field 'tvPayOne'");
    target.tvPayOne = finder.castView(view, R.id.tv_pay_one, "field 'tvPayOne'");
    view = finder.findRequiredView(source, R.id.tv_pay_earnest_money, "field 'tvPayEarnestMoney'");
    target.tvPayEarnestMoney = finder.castView(view, R.id.tv_pay_earnest_money, "field 'tvPayEarnestMoney'");
    // The layouts that group case and business details are bound even though the shown activity
    // code never reads them.
    view = finder.findRequiredView(source, R.id.case_info_layout, "field 'case_info_layout'");
    target.case_info_layout = finder.castView(view, R.id.case_info_layout, "field 'case_info_layout'");
    view = finder.findRequiredView(source, R.id.business_info_layout, "field 'business_info_layout'");
    target.business_info_layout = finder.castView(view, R.id.business_info_layout, "field 'business_info_layout'");
    view = finder.findRequiredView(source, R.id.iv_business_bg, "field 'iv_business_bg'");
    target.iv_business_bg = finder.castView(view, R.id.iv_business_bg, "field 'iv_business_bg'");
    view = finder.findRequiredView(source, R.id.iv_store_commented, "field 'iv_store_commented'");
    target.iv_store_commented = finder.castView(view, R.id.iv_store_commented, "field 'iv_store_commented'");
    view = finder.findRequiredView(source, R.id.wedding_logo, "field 'wedding_logo'");
    target.wedding_logo = finder.castView(view, R.id.wedding_logo, "field 'wedding_logo'");
    view = finder.findRequiredView(source, R.id.iv_store_margin, "field 'iv_store_margin'");
    target.iv_store_margin = finder.castView(view, R.id.iv_store_margin, "field 'iv_store_margin'");
    view = finder.findRequiredView(source, R.id.iv_store_boutique, "field 'iv_store_boutique'");
    target.iv_store_boutique = finder.castView(view, R.id.iv_store_boutique, "field 'iv_store_boutique'");
    view = finder.findRequiredView(source, R.id.iv_store_is_certify, "field 'iv_store_is_certify'");
    target.iv_store_is_certify = finder.castView(view, R.id.iv_store_is_certify, "field 'iv_store_is_certify'");
    // Any id listed here must exist in the view hierarchy passed as source, otherwise binding
    // stops at the first missing one and the fields after it stay unset.
    view = finder.findRequiredView(source, R.id.rb_avg_start, "field 'rb_avg_start'");
    target.rb_avg_start = finder.castView(view, R.id.rb_avg_start, "field 'rb_avg_start'");
    view = finder.findRequiredView(source, R.id.tv_store_transaction, "field 'tv_store_transaction'");
    target.tv_store_transaction = finder.castView(view, R.id.tv_store_transaction, "field 'tv_store_transaction'");
    view = finder.findRequiredView(source, R.id.tv_store_name, "field 'tv_store_name'");
    target.tv_store_name = finder.castView(view, R.id.tv_store_name, "field 'tv_store_name'");
    view = finder.findRequiredView(source, R.id.bt_pay_all, "field 'bt_pay_all'");
    target.bt_pay_all = finder.castView(view, R.id.bt_pay_all, "field 'bt_pay_all'");
    view = finder.findRequiredView(source, R.id.tv_red_100, "field 'tvRed100'");
    target.tvRed100 = finder.castView(view, R.id.tv_red_100, "field 'tvRed100'");
    // The minus and plus buttons and the count label bound here are what the activity's voucher
    // counter reads and updates through getNum.
    view = finder.findRequiredView(source, R.id.indent_ticket_reduce, "field 'indent_ticket_reduce'");
    target.indent_ticket_reduce = finder.castView(view, R.id.indent_ticket_reduce, "field 'indent_ticket_reduce'");
    view = finder.findRequiredView(source, R.id.indent_ticket_add, "field 'indent_ticket_add'");
    target.indent_ticket_add = finder.castView(view, R.id.indent_ticket_add, "field 'indent_ticket_add'");
    view = finder.findRequiredView(source, R.id.indent_ticket_number, "field 'indent_ticket_number'");
    target.indent_ticket_number = finder.castView(view, R.id.indent_ticket_number, "field 'indent_ticket_number'");
    view = finder.findRequiredView(source, R.id.iv_all_money, "field 'iv_all_money'");
    target.iv_all_money = finder.castView(view, R.id.iv_all_money, "field 'iv_all_money'");
    // The last two lookups bind the full-pay and earnest selection icons that choseOnePay and
    // chosePayEarnest toggle with setSelected.
    view = finder.findRequiredView(source, R.id.iv_noall_money, "field 'iv_noall_money'");
    target.iv_noall_money = finder.castView(view, R.id.iv_noall_money, "field 'iv_noall_money'");
  }

  /**
   * unbind only clears the field references. Listeners set in setListener stay attached to the
   * views.
   */
  @Override
  public void unbind(T target) {
    // After these assignments the activity no longer references the views, and any activity code
    // that touches these fields afterwards will find null.
    target.toolbar = null;
    target.btBuyNeedKnow = null;
    target.tv_order_time = null;
    target.tv_order_address = null;
    target.tv_order_phone = null;
    target.tv_case_name = null;
    target.tv_case_type = null;
    target.tv_case_diff = null;
    target.tv_case_price = null;
    target.tv_commodity_price = null;
    target.tv_order_price = null;
    target.tv_all_price = null;
    target.tv_coupon_num = null;
    target.iv_case_img = null;
    target.layOnePay = null;
    target.tvOnePayMoney = null;
    target.layPayEarnest = null;
    target.tvPayNoOne = null;
    target.tvPayOne = null;
    target.tvPayEarnestMoney = null;
    target.case_info_layout = null;
    target.business_info_layout = null;
    target.iv_business_bg = null;
    target.iv_store_commented = null;
    target.wedding_logo = null;
    target.iv_store_margin = null;
    target.iv_store_boutique = null;
    target.iv_store_is_certify = null;
    target.rb_avg_start = null;
    target.tv_store_transaction = null;
    target.tv_store_name = null;
    target.bt_pay_all = null;
    target.tvRed100 = null;
    target.indent_ticket_reduce = null;
    target.indent_ticket_add = null;
    target.indent_ticket_number = null;
    target.iv_all_money = null;
    target.iv_noall_money = null;
  }
}
