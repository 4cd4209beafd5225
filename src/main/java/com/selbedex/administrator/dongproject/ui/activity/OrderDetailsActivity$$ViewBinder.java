/*
 * Copies views from a layout into the view fields of an OrderDetailsActivity, and later clears
 * them. bind looks up each view by its resource id in source through the ButterKnife Finder, casts
 * it to the field's declared type and stores it on the target. unbind sets the same forty-three
 * fields back to null. bind must therefore run before the activity reads any of these fields, and
 * unbind only once it no longer needs them.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.selbedex.administrator.dongproject.R;

/**
 * The type bound lets one binder serve OrderDetailsActivity or any subclass. Because both classes
 * sit in the same package, the binder can write the activity's package-private view fields
 * directly.
 */
public class OrderDetailsActivity$$ViewBinder<T extends com.selbedex.administrator.dongproject.ui.activity.OrderDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs the lookups strictly in order. The first id with no view in source, or whose view is not
   * of the field's type, stops binding with an exception whose message carries the quoted field
   * description, and every field after it stays unset. source is handed to the Finder untouched,
   * and the Finder decides how to search it.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable holds each found view only until it is cast and stored; the next lookup
    // then overwrites it.
    View view;
    // Every field uses the required lookup, so each of these ids must exist in the layout the
    // activity uses; none of them is optional.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    // castView infers its target type from the assignment, here the field's declared CToolBar.
    // Changing a field's type therefore needs no edit here, only a view of the matching class in
    // the layout.
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.ib_im_rongyun, "field 'ib_im_rongyun'");
    target.ib_im_rongyun = finder.castView(view, R.id.ib_im_rongyun, "field 'ib_im_rongyun'");
    view = finder.findRequiredView(source, R.id.ib_call_phone, "field 'ib_call_phone'");
    target.ib_call_phone = finder.castView(view, R.id.ib_call_phone, "field 'ib_call_phone'");
    view = finder.findRequiredView(source, R.id.case_info_layout, "field 'case_info_layout'");
    target.case_info_layout = finder.castView(view, R.id.case_info_layout, "field 'case_info_layout'");
    view = finder.findRequiredView(source, R.id.business_info_layout, "field 'business_info_layout'");
    target.business_info_layout = finder.castView(view, R.id.business_info_layout, "field 'business_info_layout'");
    view = finder.findRequiredView(source, R.id.iv_business_bg, "field 'iv_business_bg'");
    target.iv_business_bg = finder.castView(view, R.id.iv_business_bg, "field 'iv_business_bg'");
    view = finder.findRequiredView(source, R.id.iv_store_commented, "field 'iv_store_commented'");
    target.iv_store_commented = finder.castView(view, R.id.iv_store_commented, "field 'iv_store_commented'");
    // wedding_logo is declared as a CImageView, so the view under this id must be that class or
    // castView fails.
    view = finder.findRequiredView(source, R.id.wedding_logo, "field 'wedding_logo'");
    target.wedding_logo = finder.castView(view, R.id.wedding_logo, "field 'wedding_logo'");
    view = finder.findRequiredView(source, R.id.iv_store_margin, "field 'iv_store_margin'");
    target.iv_store_margin = finder.castView(view, R.id.iv_store_margin, "field 'iv_store_margin'");
    view = finder.findRequiredView(source, R.id.iv_store_boutique, "field 'iv_store_boutique'");
    target.iv_store_boutique = finder.castView(view, R.id.iv_store_boutique, "field 'iv_store_boutique'");
    view = finder.findRequiredView(source, R.id.iv_store_is_certify, "field 'iv_store_is_certify'");
    target.iv_store_is_certify = finder.castView(view, R.id.iv_store_is_certify, "field 'iv_store_is_certify'");
    view = finder.findRequiredView(source, R.id.rb_avg_start, "field 'rb_avg_start'");
    target.rb_avg_start = finder.castView(view, R.id.rb_avg_start, "field 'rb_avg_start'");
    view = finder.findRequiredView(source, R.id.tv_store_transaction, "field 'tv_store_transaction'");
    target.tv_store_transaction = finder.castView(view, R.id.tv_store_transaction, "field 'tv_store_transaction'");
    view = finder.findRequiredView(source, R.id.tv_store_name, "field 'tv_store_name'");
    target.tv_store_name = finder.castView(view, R.id.tv_store_name, "field 'tv_store_name'");
    view = finder.findRequiredView(source, R.id.tv_case_name, "field 'tv_case_name'");
    target.tv_case_name = finder.castView(view, R.id.tv_case_name, "field 'tv_case_name'");
    view = finder.findRequiredView(source, R.id.tv_case_type, "field 'tv_case_type'");
    target.tv_case_type = finder.castView(view, R.id.tv_case_type, "field 'tv_case_type'");
    view = finder.findRequiredView(source, R.id.tv_case_diff, "field 'tv_case_diff'");
    target.tv_case_diff = finder.castView(view, R.id.tv_case_diff, "field 'tv_case_diff'");
    view = finder.findRequiredView(source, R.id.tv_case_price, "field 'tv_case_price'");
    target.tv_case_price = finder.castView(view, R.id.tv_case_price, "field 'tv_case_price'");
    view = finder.findRequiredView(source, R.id.iv_case_img, "field 'iv_case_img'");
    target.iv_case_img = finder.castView(view, R.id.iv_case_img, "field 'iv_case_img'");
    view = finder.findRequiredView(source, R.id.tv_order_num, "field 'tv_order_num'");
    target.tv_order_num = finder.castView(view, R.id.tv_order_num, "field 'tv_order_num'");
    view = finder.findRequiredView(source, R.id.tv_order_time, "field 'tv_order_time'");
    target.tv_order_time = finder.castView(view, R.id.tv_order_time, "field 'tv_order_time'");
    view = finder.findRequiredView(source, R.id.tv_order_status, "field 'tv_order_status'");
    target.tv_order_status = finder.castView(view, R.id.tv_order_status, "field 'tv_order_status'");
    view = finder.findRequiredView(source, R.id.tv_wedding_time, "field 'tv_wedding_time'");
    target.tv_wedding_time = finder.castView(view, R.id.tv_wedding_time, "field 'tv_wedding_time'");
    view = finder.findRequiredView(source, R.id.tv_order_address, "field 'tv_order_address'");
    target.tv_order_address = finder.castView(view, R.id.tv_order_address, "field 'tv_order_address'");
    view = finder.findRequiredView(source, R.id.tv_order_phone, "field 'tv_order_phone'");
    target.tv_order_phone = finder.castView(view, R.id.tv_order_phone, "field 'tv_order_phone'");
    view = finder.findRequiredView(source, R.id.tv_product_money, "field 'tv_product_money'");
    target.tv_product_money = finder.castView(view, R.id.tv_product_money, "field 'tv_product_money'");
    view = finder.findRequiredView(source, R.id.tv_service_money, "field 'tv_service_money'");
    target.tv_service_money = finder.castView(view, R.id.tv_service_money, "field 'tv_service_money'");
    view = finder.findRequiredView(source, R.id.tv_pay_money, "field 'tv_pay_money'");
    target.tv_pay_money = finder.castView(view, R.id.tv_pay_money, "field 'tv_pay_money'");
    view = finder.findRequiredView(source, R.id.tv_no_pay_money, "field 'tv_no_pay_money'");
    target.tv_no_pay_money = finder.castView(view, R.id.tv_no_pay_money, "field 'tv_no_pay_money'");
    view = finder.findRequiredView(source, R.id.tv_coupon_money, "field 'tv_coupon_money'");
    target.tv_coupon_money = finder.castView(view, R.id.tv_coupon_money, "field 'tv_coupon_money'");
    view = finder.findRequiredView(source, R.id.tv_pay_price, "field 'tv_pay_price'");
    target.tv_pay_price = finder.castView(view, R.id.tv_pay_price, "field 'tv_pay_price'");
    view = finder.findRequiredView(source, R.id.bt_order_status, "field 'bt_order_status'");
    target.bt_order_status = finder.castView(view, R.id.bt_order_status, "field 'bt_order_status'");
    // Only the RecyclerView itself is bound here; the activity attaches its layout manager and
    // adapter later.
    view = finder.findRequiredView(source, R.id.rl_order_status, "field 'rl_order_status'");
    target.rl_order_status = finder.castView(view, R.id.rl_order_status, "field 'rl_order_status'");
    // The quoted description repeats the Java field name rather than the id. That is why this
    // entry and the next two read layPayInfo-style names while their ids use underscores; keep the
    // text in step with the field if the field is renamed.
    view = finder.findRequiredView(source, R.id.lay_pay_info, "field 'layPayInfo'");
    target.layPayInfo = finder.castView(view, R.id.lay_pay_info, "field 'layPayInfo'");
    view = finder.findRequiredView(source, R.id.lay_service_merchant, "field 'layServiceMerchant'");
    target.layServiceMerchant = finder.castView(view, R.id.lay_service_merchant, "field 'layServiceMerchant'");
    view = finder.findRequiredView(source, R.id.lay_more_merchant, "field 'layMoreMerchant'");
    target.layMoreMerchant = finder.castView(view, R.id.lay_more_merchant, "field 'layMoreMerchant'");
    // The rm_ fields form a second merchant block parallel to wedding_logo, rb_avg_start and the
    // iv_store_* icons above. Each needs an id distinct from the first block, since looking up the
    // same id twice would give both fields the same view.
    view = finder.findRequiredView(source, R.id.rm_wedding_logo, "field 'rm_wedding_logo'");
    target.rm_wedding_logo = finder.castView(view, R.id.rm_wedding_logo, "field 'rm_wedding_logo'");
    view = finder.findRequiredView(source, R.id.rm_rb_avg_start, "field 'rm_rb_avg_start'");
    target.rm_rb_avg_start = finder.castView(view, R.id.rm_rb_avg_start, "field 'rm_rb_avg_start'");
    view = finder.findRequiredView(source, R.id.rm_tv_merchant_name, "field 'rm_tv_merchant_name'");
    target.rm_tv_merchant_name = finder.castView(view, R.id.rm_tv_merchant_name, "field 'rm_tv_merchant_name'");
    view = finder.findRequiredView(source, R.id.rm_iv_store_margin, "field 'rm_iv_store_margin'");
    target.rm_iv_store_margin = finder.castView(view, R.id.rm_iv_store_margin, "field 'rm_iv_store_margin'");
    view = finder.findRequiredView(source, R.id.rm_iv_store_boutique, "field 'rm_iv_store_boutique'");
    target.rm_iv_store_boutique = finder.castView(view, R.id.rm_iv_store_boutique, "field 'rm_iv_store_boutique'");
    view = finder.findRequiredView(source, R.id.rm_iv_store_is_certify, "field 'rm_iv_store_is_certify'");
    target.rm_iv_store_is_certify = finder.castView(view, R.id.rm_iv_store_is_certify, "field 'rm_iv_store_is_certify'");
    view = finder.findRequiredView(source, R.id.rm_tv_merchant_info, "field 'rm_tv_merchant_info'");
    target.rm_tv_merchant_info = finder.castView(view, R.id.rm_tv_merchant_info, "field 'rm_tv_merchant_info'");
  }

  /**
   * Drops the activity's references to every bound view so the views can be released; it does not
   * change the views themselves. Any of these fields read afterwards is null.
   */
  @Override
  public void unbind(T target) {
    // Fields are cleared in the same order bind set them. The order has no effect, but every field
    // assigned in bind has to appear in this list too.
    target.toolbar = null;
    target.ib_im_rongyun = null;
    target.ib_call_phone = null;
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
    target.tv_case_name = null;
    target.tv_case_type = null;
    target.tv_case_diff = null;
    target.tv_case_price = null;
    target.iv_case_img = null;
    target.tv_order_num = null;
    target.tv_order_time = null;
    target.tv_order_status = null;
    target.tv_wedding_time = null;
    target.tv_order_address = null;
    target.tv_order_phone = null;
    target.tv_product_money = null;
    target.tv_service_money = null;
    target.tv_pay_money = null;
    target.tv_no_pay_money = null;
    target.tv_coupon_money = null;
    target.tv_pay_price = null;
    target.bt_order_status = null;
    target.rl_order_status = null;
    target.layPayInfo = null;
    target.layServiceMerchant = null;
    target.layMoreMerchant = null;
    target.rm_wedding_logo = null;
    target.rm_rb_avg_start = null;
    target.rm_tv_merchant_name = null;
    target.rm_iv_store_margin = null;
    target.rm_iv_store_boutique = null;
    target.rm_iv_store_is_certify = null;
    // After this last assignment the target holds no view from the old layout, so a later bind can
    // fill the fields from a fresh one.
    target.rm_tv_merchant_info = null;
  }
}
