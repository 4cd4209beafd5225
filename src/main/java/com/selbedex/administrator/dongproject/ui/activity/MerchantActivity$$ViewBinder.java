/*
 * Binds the merchant screen's layout to the fields of a MerchantActivity and routes four clickable
 * views to its single onClick method. bind looks up each id with findRequiredView, casts it to the
 * field's declared type where needed and stores it on the target. unbind clears the same fields.
 * The string passed with each lookup is the description the finder reports when an id is absent
 * from the layout.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selbedex.administrator.dongproject.R;

/**
 * Typed on T so the same binder also serves subclasses of MerchantActivity, and every field write
 * goes through the target.
 */
public class MerchantActivity$$ViewBinder<T extends MerchantActivity> implements  ButterKnife.ViewBinder<T> {
  @Override
  public  void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The local view is reused for every lookup, so each cast and listener call must use the view
    // looked up just before it.
    view = finder.findRequiredView(source, R.id.merchant_ll_bottom, "field 'merchantLlBottom'");
    target.merchantLlBottom = finder.castView(view, R.id.merchant_ll_bottom, "field 'merchantLlBottom'");
    view = finder.findRequiredView(source, R.id.merchant_iv_image, "field 'merchantIvImage'");
    target.merchantIvImage = finder.castView(view, R.id.merchant_iv_image, "field 'merchantIvImage'");
    view = finder.findRequiredView(source, R.id.merchant_iv_logo, "field 'merchantIvLogo'");
    target.merchantIvLogo = finder.castView(view, R.id.merchant_iv_logo, "field 'merchantIvLogo'");
    view = finder.findRequiredView(source, R.id.merchant_tv_name, "field 'merchantTvName'");
    target.merchantTvName = finder.castView(view, R.id.merchant_tv_name, "field 'merchantTvName'");
    view = finder.findRequiredView(source, R.id.merchant_tv_case_num, "field 'merchantTvCaseNum'");
    target.merchantTvCaseNum = finder.castView(view, R.id.merchant_tv_case_num, "field 'merchantTvCaseNum'");
    // The back button is both stored in a field and given a listener, which is why its lookup
    // description names the field and the method.
    view = finder.findRequiredView(source, R.id.merchant_ib_back, "field 'merchantIbBack' and method 'onClick'");
    target.merchantIbBack = finder.castView(view, R.id.merchant_ib_back, "field 'merchantIbBack'");
    // ButterKnife's debouncing listener drops a click that arrives while an earlier one is still
    // being handled, so rapid taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public  void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.merchant_ib_share, "field 'merchantIbShare' and method 'onClick'");
    target.merchantIbShare = finder.castView(view, R.id.merchant_ib_share, "field 'merchantIbShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public  void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.merchant_rb_collect, "field 'merchantRbCollect'");
    target.merchantRbCollect = finder.castView(view, R.id.merchant_rb_collect, "field 'merchantRbCollect'");
    view = finder.findRequiredView(source, R.id.merchant_v_title_line, "field 'merchantVTitleLine'");
    // No cast here because the target field is a plain View.
    target.merchantVTitleLine = view;
    view = finder.findRequiredView(source, R.id.merchant_rl_title, "field 'merchantRlTitle'");
    target.merchantRlTitle = finder.castView(view, R.id.merchant_rl_title, "field 'merchantRlTitle'");
    view = finder.findRequiredView(source, R.id.merchant_tbl, "field 'merchantTbl'");
    target.merchantTbl = finder.castView(view, R.id.merchant_tbl, "field 'merchantTbl'");
    view = finder.findRequiredView(source, R.id.merchant_vp, "field 'merchantVp'");
    target.merchantVp = finder.castView(view, R.id.merchant_vp, "field 'merchantVp'");
    view = finder.findRequiredView(source, R.id.merchant_cl, "field 'merchantCl'");
    target.merchantCl = finder.castView(view, R.id.merchant_cl, "field 'merchantCl'");
    view = finder.findRequiredView(source, R.id.merchant_ab, "field 'merchantAb'");
    target.merchantAb = finder.castView(view, R.id.merchant_ab, "field 'merchantAb'");
    // Contact and appointment are looked up only to attach listeners and are never stored, so
    // unbind has nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.merchant_tv_contact, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public  void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.merchant_tv_appointment, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public  void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public  void unbind(T target) {
    // Only the fourteen fields bind assigned are nulled; the click listeners stay on the views.
    target.merchantLlBottom = null;
    target.merchantIvImage = null;
    target.merchantIvLogo = null;
    target.merchantTvName = null;
    target.merchantTvCaseNum = null;
    target.merchantIbBack = null;
    target.merchantIbShare = null;
    target.merchantRbCollect = null;
    target.merchantVTitleLine = null;
    target.merchantRlTitle = null;
    target.merchantTbl = null;
    target.merchantVp = null;
    target.merchantCl = null;
    target.merchantAb = null;
  }
}
