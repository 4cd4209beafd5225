/*
 * Connects the fragment's view fields to the views in its inflated layout, and clears them again.
 * bind looks up each id through the Finder as a required view, casts it to the field's type and
 * stores it on the target. unbind sets the same four fields back to null.
 */
package com.selbedex.administrator.dongproject.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelbevio.refresh.PtrClassicFrameLayout;
import com.selbedex.administrator.dongproject.R;

public class OrdersByTypeFragment$$ViewBinder<T extends OrdersByTypeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;

    // Each lookup pairs a layout id with a field description. castView gets the same description,
    // so a missing view or a view of the wrong type is reported against the named field.
    view = (View) finder.findRequiredView(source, R.id.ptr_frame, "field 'ptr_frame'");
    target.ptr_frame = (PtrClassicFrameLayout) finder.castView(view, R.id.ptr_frame, "field 'ptr_frame'");
    view = (View) finder.findRequiredView(source, R.id.rl_orderlist, "field 'rl_orderList'");
    target.rl_orderList = (RecyclerView) finder.castView(view, R.id.rl_orderlist, "field 'rl_orderList'");
    view = (View) finder.findRequiredView(source, R.id.order_by_type_rl_no_have, "field 'order_by_type_rl_no_have'");
    target.order_by_type_rl_no_have = (RelativeLayout) finder.castView(view, R.id.order_by_type_rl_no_have, "field 'order_by_type_rl_no_have'");
    view = (View) finder.findRequiredView(source, R.id.order_by_type_tvb_ramble, "field 'tvbRamble'");
    target.tvbRamble = (TextView) finder.castView(view, R.id.order_by_type_tvb_ramble, "field 'tvbRamble'");
  }

  @Override
  public void unbind(T target) {
    target.ptr_frame = null;
    target.rl_orderList = null;
    target.order_by_type_rl_no_have = null;
    target.tvbRamble = null;
  }
}
