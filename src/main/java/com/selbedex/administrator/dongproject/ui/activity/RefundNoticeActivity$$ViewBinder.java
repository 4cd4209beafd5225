/*
 * Binds RefundNoticeActivity's toolbar field to its view and sends clicks on the contact button to
 * onContactClick. Both views are required, so bind fails if either id is missing.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selbedex.administrator.dongproject.R;

public class RefundNoticeActivity$$ViewBinder<T extends RefundNoticeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refund_notice_toolbar, "field 'refundNoticeToolbar'");
    target.refundNoticeToolbar = finder.castView(view, R.id.refund_notice_toolbar, "field 'refundNoticeToolbar'");
    view = finder.findRequiredView(source, R.id.refund_notice_btn_contact, "method 'onContactClick'");
    // The debouncing listener drops clicks that come too soon after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContactClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field is cleared; the contact button keeps its click listener.
    target.refundNoticeToolbar = null;
  }
}
