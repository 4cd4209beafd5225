/*
 * Binds the intro and address TextViews of MerchantInfoFragment. bind finds each required id in
 * the source view, casts it and stores it in the target's field, and throws if one is missing.
 * unbind nulls both fields again.
 */
package com.selbedex.administrator.dongproject.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selbedex.administrator.dongproject.R;

public class MerchantInfoFragment$$ViewBinder<T extends MerchantInfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.merchant_info_tv_intro, "field 'merchantInfoTvIntro'");
    target.merchantInfoTvIntro = (TextView) finder.castView(view, R.id.merchant_info_tv_intro, "field 'merchantInfoTvIntro'");
    view = finder.findRequiredView(source, R.id.merchant_info_tv_address, "field 'merchantInfoTvAddress'");
    target.merchantInfoTvAddress = (TextView) finder.castView(view, R.id.merchant_info_tv_address, "field 'merchantInfoTvAddress'");
  }

  @Override
  public void unbind(T target) {
    // Nulled fields make MerchantInfoFragment.showData skip its writes after the view is
    // destroyed.
    target.merchantInfoTvIntro = null;
    target.merchantInfoTvAddress = null;
  }
}
