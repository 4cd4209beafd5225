/*
 * Finds AccountBookActivity's toolbar, add button and pull-to-refresh list in the inflated layout,
 * stores them in its fields, and routes add-button taps to its onClick. unbind clears those fields
 * again so the views are no longer held.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.ui.view.ToolBar;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;

public class AccountBookActivity$$ViewBinder<T extends AccountBookActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Required lookups throw if the id is absent from the layout, so a renamed or removed view
    // fails at bind time rather than later.
    view = finder.findRequiredView(source, R.id.ctb_title, "field 'ctbTitle'");
    target.ctbTitle = finder.<ToolBar>castView(view, R.id.ctb_title, "field 'ctbTitle'");
    view = finder.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onClick'");
    target.ivAdd = finder.<ImageView>castView(view, R.id.iv_add, "field 'ivAdd'");
    // The debouncing listener ignores rapid repeat taps, so a quick double press calls onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.ptr_account_book, "field 'ptrAccountBook'");
    target.ptrAccountBook = finder.<PullToRefreshExpandableListView>castView(view, R.id.ptr_account_book, "field 'ptrAccountBook'");
  }

  @Override public void unbind(T target) {
    target.ctbTitle = null;
    target.ivAdd = null;
    target.ptrAccountBook = null;
  }
}
