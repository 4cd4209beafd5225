/*
 * Binds each widget field of BusinessDetailsActivity to the view with the matching resource id,
 * and clears those fields again. bind looks up every view in the source through the given
 * ButterKnife.Finder, casts it to the field's declared type and stores it on the target. unbind
 * sets the same fields back to null. bind needs the activity's layout to be inflated already,
 * because every lookup is a required one, and unbind only undoes what bind stored.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mironor.view.CImageView;
import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.ui.view.flowlayout.FlowLayout;

/**
 * The type bound lets this binder serve BusinessDetailsActivity or a subclass of it. Every write
 * below goes to a field the activity declares with package access in this same package, so those
 * fields must keep that access.
 */
public class BusinessDetailsActivity$$ViewBinder<T extends com.selbedex.administrator.dongproject.ui.activity.BusinessDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs one required lookup and one cast per field, in a fixed order. The string passed with each
   * call names the field, so a failed lookup or cast can say which field it was. findRequiredView
   * fails at once when an id is missing, so no field is quietly left null for later code to hit.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for all 27 lookups, since each view is only needed until it has
    // been cast and stored.
    View view;
    // The toolbar is bound first. The activity's initView later finds its right-hand icon inside
    // it, so this field must be set before that code runs.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.look_all, "field 'look_all'");
    target.look_all = (LinearLayout) finder.castView(view, R.id.look_all, "field 'look_all'");
    view = finder.findRequiredView(source, R.id.tv_store_name, "field 'tv_store_name'");
    target.tv_store_name = (TextView) finder.castView(view, R.id.tv_store_name, "field 'tv_store_name'");
    view = finder.findRequiredView(source, R.id.tv_store_content, "field 'tv_store_content'");
    target.tv_store_content = (TextView) finder.castView(view, R.id.tv_store_content, "field 'tv_store_content'");
    view = finder.findRequiredView(source, R.id.tv_store_transaction, "field 'tv_store_transaction'");
    target.tv_store_transaction = (TextView) finder.castView(view, R.id.tv_store_transaction, "field 'tv_store_transaction'");
    view = finder.findRequiredView(source, R.id.tv_store_address, "field 'tv_store_address'");
    target.tv_store_address = (TextView) finder.castView(view, R.id.tv_store_address, "field 'tv_store_address'");
    view = finder.findRequiredView(source, R.id.ll_evaluate, "field 'll_evaluate'");
    target.ll_evaluate = (LinearLayout) finder.castView(view, R.id.ll_evaluate, "field 'll_evaluate'");
    view = finder.findRequiredView(source, R.id.tv_evaluate_num, "field 'tv_evaluate_num'");
    target.tv_evaluate_num = (TextView) finder.castView(view, R.id.tv_evaluate_num, "field 'tv_evaluate_num'");
    view = finder.findRequiredView(source, R.id.iv_user_name, "field 'iv_user_name'");
    target.iv_user_name = (TextView) finder.castView(view, R.id.iv_user_name, "field 'iv_user_name'");
    view = finder.findRequiredView(source, R.id.iv_evaluate_time, "field 'iv_evaluate_time'");
    target.iv_evaluate_time = (TextView) finder.castView(view, R.id.iv_evaluate_time, "field 'iv_evaluate_time'");
    view = finder.findRequiredView(source, R.id.iv_evaluate_content, "field 'iv_evaluate_content'");
    target.iv_evaluate_content = (TextView) finder.castView(view, R.id.iv_evaluate_content, "field 'iv_evaluate_content'");
    view = finder.findRequiredView(source, R.id.iv_store_bg, "field 'iv_store_bg'");
    target.iv_store_bg = (ImageView) finder.castView(view, R.id.iv_store_bg, "field 'iv_store_bg'");
    view = finder.findRequiredView(source, R.id.iv_store_logo, "field 'iv_store_logo'");
    // iv_store_logo and iv_user_icon are cast to CImageView, and flow_layout further down to
    // FlowLayout. The layout must declare those ids with those view classes, or castView rejects
    // them.
    target.iv_store_logo = (CImageView) finder.castView(view, R.id.iv_store_logo, "field 'iv_store_logo'");
    view = finder.findRequiredView(source, R.id.iv_user_icon, "field 'iv_user_icon'");
    target.iv_user_icon = (CImageView) finder.castView(view, R.id.iv_user_icon, "field 'iv_user_icon'");
    view = finder.findRequiredView(source, R.id.iv_store_margin, "field 'iv_store_margin'");
    target.iv_store_margin = (ImageView) finder.castView(view, R.id.iv_store_margin, "field 'iv_store_margin'");
    view = finder.findRequiredView(source, R.id.iv_store_boutique, "field 'iv_store_boutique'");
    target.iv_store_boutique = (ImageView) finder.castView(view, R.id.iv_store_boutique, "field 'iv_store_boutique'");
    view = finder.findRequiredView(source, R.id.iv_store_is_certify, "field 'iv_store_is_certify'");
    target.iv_store_is_certify = (ImageView) finder.castView(view, R.id.iv_store_is_certify, "field 'iv_store_is_certify'");
    view = finder.findRequiredView(source, R.id.rb_store_num, "field 'rb_store_num'");
    target.rb_store_num = (RatingBar) finder.castView(view, R.id.rb_store_num, "field 'rb_store_num'");
    view = finder.findRequiredView(source, R.id.rb_curren_num, "field 'rb_curren_num'");
    target.rb_curren_num = (RatingBar) finder.castView(view, R.id.rb_curren_num, "field 'rb_curren_num'");
    view = finder.findRequiredView(source, R.id.flow_layout, "field 'flow_layout'");
    target.flow_layout = (FlowLayout) finder.castView(view, R.id.flow_layout, "field 'flow_layout'");
    view = finder.findRequiredView(source, R.id.bt_order_business, "field 'bt_order_business'");
    target.bt_order_business = (Button) finder.castView(view, R.id.bt_order_business, "field 'bt_order_business'");
    view = finder.findRequiredView(source, R.id.ib_call_phone, "field 'ib_call_phone'");
    target.ib_call_phone = (ImageButton) finder.castView(view, R.id.ib_call_phone, "field 'ib_call_phone'");
    view = finder.findRequiredView(source, R.id.ib_im_rongyun, "field 'ib_im_rongyun'");
    target.ib_im_rongyun = (ImageButton) finder.castView(view, R.id.ib_im_rongyun, "field 'ib_im_rongyun'");
    // Both RecyclerViews are bound here as empty containers. The activity gives them their layout
    // managers and adapters later, in initData.
    view = finder.findRequiredView(source, R.id.rl_business_recyclerView, "field 'rl_business_recyclerView'");
    target.rl_business_recyclerView = (RecyclerView) finder.castView(view, R.id.rl_business_recyclerView, "field 'rl_business_recyclerView'");
    view = finder.findRequiredView(source, R.id.rl_other_recyclerView, "field 'rl_other_recyclerView'");
    target.rl_other_recyclerView = (RecyclerView) finder.castView(view, R.id.rl_other_recyclerView, "field 'rl_other_recyclerView'");
    view = finder.findRequiredView(source, R.id.ll_evaluate_onclick, "field 'll_evaluate_onclick'");
    target.ll_evaluate_onclick = (LinearLayout) finder.castView(view, R.id.ll_evaluate_onclick, "field 'll_evaluate_onclick'");
    view = finder.findRequiredView(source, R.id.collapsing_toolbar, "field 'collapsing_toolbar'");
    target.collapsing_toolbar = (CollapsingToolbarLayout) finder.castView(view, R.id.collapsing_toolbar, "field 'collapsing_toolbar'");
  }

  /**
   * Drops every reference that bind stored, so all 27 view fields hold null afterwards and the
   * target no longer keeps the widgets. Any code that reads these fields after this point sees
   * null.
   */
  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.look_all = null;
    target.tv_store_name = null;
    target.tv_store_content = null;
    target.tv_store_transaction = null;
    target.tv_store_address = null;
    target.ll_evaluate = null;
    target.tv_evaluate_num = null;
    target.iv_user_name = null;
    target.iv_evaluate_time = null;
    target.iv_evaluate_content = null;
    target.iv_store_bg = null;
    target.iv_store_logo = null;
    target.iv_user_icon = null;
    target.iv_store_margin = null;
    target.iv_store_boutique = null;
    target.iv_store_is_certify = null;
    target.rb_store_num = null;
    target.rb_curren_num = null;
    target.flow_layout = null;
    target.bt_order_business = null;
    target.ib_call_phone = null;
    target.ib_im_rongyun = null;
    target.rl_business_recyclerView = null;
    target.rl_other_recyclerView = null;
    target.ll_evaluate_onclick = null;
    target.collapsing_toolbar = null;
  }
}
