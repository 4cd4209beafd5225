/*
 * Stores the two image views in StrategyActivity's fields and attaches a debouncing click listener
 * to the return button that calls onClick. unbind nulls the two image fields.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selbedex.administrator.dongproject.R;

public class StrategyActivity$$ViewBinder<T extends StrategyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.strategy_iv_1, "field 'strategyIv1'");
    target.strategyIv1 = finder.castView(view, R.id.strategy_iv_1, "field 'strategyIv1'");
    view = finder.findRequiredView(source, R.id.strategy_iv_2, "field 'strategyIv2'");
    target.strategyIv2 = finder.castView(view, R.id.strategy_iv_2, "field 'strategyIv2'");
    // The return button gets only a listener and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.strategy_ib_return, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(
        );
      }
    });
  }

  @Override public void unbind(T target) {
    target.strategyIv1 = null;
    target.strategyIv2 = null;
  }
}
