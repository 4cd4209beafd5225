/*
 * Connects a HaveCardFragment to its layout. bind finds each required view by id in source and
 * casts it into the matching field. It attaches debounced click listeners that forward to
 * target.onClick. unbind later nulls the three stored fields.
 */
package com.selbedex.administrator.dongproject.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.ui.view.CToolBar;

public class HaveCardFragment$$ViewBinder<T extends HaveCardFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.card_toolbar, "field 'cardToolbar'");
    target.cardToolbar = finder.castView(view, R.id.card_toolbar, "field 'cardToolbar'");
    view = finder.findRequiredView(source, R.id.fh_tvb_use, "field 'fhTvbUse' and method 'onClick'");
    target.fhTvbUse = finder.castView(view, R.id.fh_tvb_use, "field 'fhTvbUse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fh_tv_count, "field 'fhTvCount'");
    target.fhTvCount = finder.castView(view, R.id.fh_tv_count, "field 'fhTvCount'");
    // The invite row is only looked up to receive a click listener and is never stored in a field,
    // so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.fh_rl_invite, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only fields are cleared here; the listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.cardToolbar = null;
    target.fhTvbUse = null;
    target.fhTvCount = null;
  }
}
