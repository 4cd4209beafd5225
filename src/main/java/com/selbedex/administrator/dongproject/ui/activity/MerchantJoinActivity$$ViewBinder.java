/*
 * Binds the six image views of the merchant join screen onto MerchantJoinActivity and wires its
 * return and copy views to onClick. Each id is looked up with findRequiredView and cast to the
 * field's type. unbind nulls the six image fields.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selbedex.administrator.dongproject.R;

/**
 * Generic on T so subclasses of MerchantJoinActivity can reuse this binder.
 */
public class MerchantJoinActivity$$ViewBinder<T extends MerchantJoinActivity> implements  ButterKnife.ViewBinder<T> {
  @Override
  public  void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The six image lookups only fill fields; none of them gets a listener.
    view = finder.findRequiredView(source, R.id.merchant_join_iv_1, "field 'merchantJoinIv1'");
    target.merchantJoinIv1 = finder.castView(view, R.id.merchant_join_iv_1, "field 'merchantJoinIv1'");
    view = finder.findRequiredView(source, R.id.merchant_join_iv_2, "field 'merchantJoinIv2'");
    target.merchantJoinIv2 = finder.castView(view, R.id.merchant_join_iv_2, "field 'merchantJoinIv2'");
    view = finder.findRequiredView(source, R.id.merchant_join_iv_3, "field 'merchantJoinIv3'");
    target.merchantJoinIv3 = finder.castView(view, R.id.merchant_join_iv_3, "field 'merchantJoinIv3'");
    view = finder.findRequiredView(source, R.id.merchant_join_iv_4, "field 'merchantJoinIv4'");
    target.merchantJoinIv4 = finder.castView(view, R.id.merchant_join_iv_4, "field 'merchantJoinIv4'");
    view = finder.findRequiredView(source, R.id.merchant_join_iv_5, "field 'merchantJoinIv5'");
    target.merchantJoinIv5 = finder.castView(view, R.id.merchant_join_iv_5, "field 'merchantJoinIv5'");
    view = finder.findRequiredView(source, R.id.merchant_join_iv_6, "field 'merchantJoinIv6'");
    target.merchantJoinIv6 = finder.castView(view, R.id.merchant_join_iv_6, "field 'merchantJoinIv6'");
    // The return button is not kept in a field; it only gets a debouncing listener that forwards
    // to onClick.
    view = finder.findRequiredView(source, R.id.merchant_join_ib_return, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public  void doClick(View view) {
        target.onClick(view);
      }
    });
    // The copy view likewise only forwards clicks and is not stored.
    view = finder.findRequiredView(source, R.id.merchant_join_tv_copy, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public  void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public  void unbind(T target) {
    // Only the image fields are cleared; the two listeners stay attached to their views.
    target.merchantJoinIv1 = null;
    target.merchantJoinIv2 = null;
    target.merchantJoinIv3 = null;
    target.merchantJoinIv4 = null;
    target.merchantJoinIv5 = null;
    target.merchantJoinIv6 = null;
  }
}
