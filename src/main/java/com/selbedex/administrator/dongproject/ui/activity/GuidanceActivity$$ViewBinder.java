/*
 * Binds the guidance_vp view from the source to GuidanceActivity's guidanceVp field, throwing if
 * the id is absent, and clears that field again in unbind.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.selbedex.administrator.dongproject.R;

public class GuidanceActivity$$ViewBinder<T extends GuidanceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.guidance_vp, "field 'guidanceVp'");
    target.guidanceVp = (ViewPager) finder.castView(view, R.id.guidance_vp, "field 'guidanceVp'");
  }

  @Override
  public void unbind(T target) {
    target.guidanceVp = null;
  }
}
