/*
 * Connects CommitOrderActivity's view fields and click handler to the inflated layout through
 * ButterKnife. bind finds each view id in the source, casts it to the field's type and assigns it
 * to the activity. It then attaches debounced click listeners to three more views, and each of
 * them forwards to the activity's single onClick. unbind clears the same fourteen fields that bind
 * fills. The ids and field names here must match the @Bind and @OnClick annotations in
 * CommitOrderActivity, and the quoted strings only name the field or method in ButterKnife's error
 * messages.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.ui.view.CToolBar;
import com.selbedex.administrator.dongproject.ui.view.CustomRadioGroup;
import com.selbedex.administrator.dongproject.ui.view.ShoppingCar;
import com.selbedex.administrator.dongproject.ui.view.trade.ExpandLayout;
import com.selbedex.administrator.dongproject.ui.view.trade.GoodsInfoWithTitleLayout;
import com.selbedex.administrator.dongproject.ui.view.trade.WeddingInfoLayout;

public class CommitOrderActivity$$ViewBinder<T extends CommitOrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView throws if its id is not in the source, and castView throws if the view
   * is not of the field's type. So removing or retyping any of these views in the layout makes
   * binding fail as soon as the screen is built.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every field follows this look-up-then-cast pair. The view variable is reused for each lookup
    // and holds no state after bind returns.
    view = finder.findRequiredView(source, R.id.commit_order_toolbar, "field 'commitOrderToolbar'");
    target.commitOrderToolbar = (CToolBar) finder.castView(view, R.id.commit_order_toolbar, "field 'commitOrderToolbar'");
    view = finder.findRequiredView(source, R.id.below_money, "field 'belowMoney'");
    target.belowMoney = (TextView) finder.castView(view, R.id.below_money, "field 'belowMoney'");
    view = finder.findRequiredView(source, R.id.commit_order_wil_info, "field 'commitOrderWilInfo'");
    target.commitOrderWilInfo = (WeddingInfoLayout) finder.castView(view, R.id.commit_order_wil_info, "field 'commitOrderWilInfo'");
    view = finder.findRequiredView(source, R.id.commit_order_gwt_goods, "field 'commitOrderGwtGoods'");
    target.commitOrderGwtGoods = (GoodsInfoWithTitleLayout) finder.castView(view, R.id.commit_order_gwt_goods, "field 'commitOrderGwtGoods'");
    view = finder.findRequiredView(source, R.id.commit_order_el_detail, "field 'commitOrderElDetail'");
    target.commitOrderElDetail = (ExpandLayout) finder.castView(view, R.id.commit_order_el_detail, "field 'commitOrderElDetail'");
    view = finder.findRequiredView(source, R.id.commit_order_tv_voucher_count, "field 'commitOrderTvVoucherCount'");
    target.commitOrderTvVoucherCount = (TextView) finder.castView(view, R.id.commit_order_tv_voucher_count, "field 'commitOrderTvVoucherCount'");
    view = finder.findRequiredView(source, R.id.commit_order_sc, "field 'commitOrderSc'");
    target.commitOrderSc = (ShoppingCar) finder.castView(view, R.id.commit_order_sc, "field 'commitOrderSc'");
    view = finder.findRequiredView(source, R.id.commit_order_tv_full, "field 'commitOrderTvFull'");
    target.commitOrderTvFull = (TextView) finder.castView(view, R.id.commit_order_tv_full, "field 'commitOrderTvFull'");
    view = finder.findRequiredView(source, R.id.commit_order_ll_pay_all, "field 'commitOrderLlPayAll'");
    target.commitOrderLlPayAll = (LinearLayout) finder.castView(view, R.id.commit_order_ll_pay_all, "field 'commitOrderLlPayAll'");
    view = finder.findRequiredView(source, R.id.tv_pay_some, "field 'tvPaySome'");
    target.tvPaySome = (TextView) finder.castView(view, R.id.tv_pay_some, "field 'tvPaySome'");
    view = finder.findRequiredView(source, R.id.pay_subscription, "field 'paySubscription'");
    target.paySubscription = (TextView) finder.castView(view, R.id.pay_subscription, "field 'paySubscription'");
    view = finder.findRequiredView(source, R.id.commit_order_tv_earnest, "field 'commitOrderTvEarnest'");
    target.commitOrderTvEarnest = (TextView) finder.castView(view, R.id.commit_order_tv_earnest, "field 'commitOrderTvEarnest'");
    view = finder.findRequiredView(source, R.id.commit_order_ll_pay_deposit, "field 'commitOrderLlPayDeposit'");
    target.commitOrderLlPayDeposit = (LinearLayout) finder.castView(view, R.id.commit_order_ll_pay_deposit, "field 'commitOrderLlPayDeposit'");
    view = finder.findRequiredView(source, R.id.commit_order_rg, "field 'commitOrderRg'");
    target.commitOrderRg = (CustomRadioGroup) finder.castView(view, R.id.commit_order_rg, "field 'commitOrderRg'");
    // The submit, service-info and voucher views are not stored in fields; only listeners are set
    // on them. DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast
    // double tap on submit reaches onClick once.
    view = finder.findRequiredView(source, R.id.below_submit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.commit_order_rl_service_info, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.commit_order_rl_voucher, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  /**
   * Only the fourteen fields are nulled; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.commitOrderToolbar = null;
    target.belowMoney = null;
    target.commitOrderWilInfo = null;
    target.commitOrderGwtGoods = null;
    target.commitOrderElDetail = null;
    target.commitOrderTvVoucherCount = null;
    target.commitOrderSc = null;
    target.commitOrderTvFull = null;
    target.commitOrderLlPayAll = null;
    target.tvPaySome = null;
    target.paySubscription = null;
    target.commitOrderTvEarnest = null;
    target.commitOrderLlPayDeposit = null;
    target.commitOrderRg = null;
  }
}
