/*
 * Binds ServiceFlowFragment's two ImageView fields by id for ButterKnife and clears them again on
 * unbind, so the fragment drops its view references once unbound.
 */
package com.selbedex.administrator.dongproject.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.selbedex.administrator.dongproject.R;

public class ServiceFlowFragment$$ViewBinder<T extends ServiceFlowFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both lookups are required, so a layout without iv_image1 or imageView2 fails here instead of
    // leaving a null field.
    view = finder.findRequiredView(source, R.id.iv_image1, "field 'ivImage1'");
    target.ivImage1 = finder.castView(view, R.id.iv_image1, "field 'ivImage1'");
    view = finder.findRequiredView(source, R.id.imageView2, "field 'imageView2'");
    target.imageView2 = finder.castView(view, R.id.imageView2, "field 'imageView2'");
  }

  @Override public void unbind(T target) {
    target.ivImage1 = null;
    target.imageView2 = null;
  }
}
