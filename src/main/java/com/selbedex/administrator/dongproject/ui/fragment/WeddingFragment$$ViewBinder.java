/*
 * Binds the seven required views of the wedding screen to WeddingFragment's fields. Each view is
 * found by id in the source and then cast to the field's type: the button, two images, the tab
 * bar, the city row, the pager and the city label. If an id is missing from the layout,
 * findRequiredView throws, so the lines after it never run and later fields stay unset. unbind
 * sets all seven fields back to null, leaving no references to the old view hierarchy.
 */
package com.selbedex.administrator.dongproject.ui.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selbedex.administrator.dongproject.R;

public class WeddingFragment$$ViewBinder<T extends WeddingFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The quoted text names the field being filled and is what a failed lookup reports.
    view = finder.findRequiredView(source, R.id.btn_wedding_customized, "field 'btn_wedding_customized'");
    target.btn_wedding_customized = finder.<Button>castView(view, R.id.btn_wedding_customized, "field 'btn_wedding_customized'");
    view = finder.findRequiredView(source, R.id.iv_wedding_head_bg, "field 'iv_wedding_head_bg'");
    target.iv_wedding_head_bg = finder.<ImageView>castView(view, R.id.iv_wedding_head_bg, "field 'iv_wedding_head_bg'");
    view = finder.findRequiredView(source, R.id.iv_home_wedding_right, "field 'iv_home_wedding_right'");
    target.iv_home_wedding_right = finder.<ImageView>castView(view, R.id.iv_home_wedding_right, "field 'iv_home_wedding_right'");
    view = finder.findRequiredView(source, R.id.tl_wedding_home, "field 'tl_wedding_home'");
    target.tl_wedding_home = finder.<TabLayout>castView(view, R.id.tl_wedding_home, "field 'tl_wedding_home'");
    view = finder.findRequiredView(source, R.id.ll_wedding_city, "field 'll_wedding_city'");
    target.ll_wedding_city = finder.<LinearLayout>castView(view, R.id.ll_wedding_city, "field 'll_wedding_city'");
    // The type argument of castView must match the field's type. If the view found under this id
    // is not a ViewPager, binding fails at the cast.
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.<ViewPager>castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.tv_city_name, "field 'tv_city_name'");
    target.tv_city_name = finder.<TextView>castView(view, R.id.tv_city_name, "field 'tv_city_name'");
  }

  @Override
  public void unbind(T target) {
    // Each field is cleared independently, so their order here does not matter.
    target.btn_wedding_customized = null;
    target.iv_wedding_head_bg = null;
    target.iv_home_wedding_right = null;
    target.tl_wedding_home = null;
    target.ll_wedding_city = null;
    target.viewpager = null;
    target.tv_city_name = null;
  }
}
