/*
 * Fills MainActivity's three view fields from its inflated layout and clears them again. bind
 * looks up each id with findRequiredView, which puts the field description in its error when the
 * view is missing. It then casts the view to the field's type. unbind nulls the same fields so the
 * activity stops holding the views.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.ui.view.VerticalDrawerLayout;

public class MainActivity$$ViewBinder<T extends com.selbedex.administrator.dongproject.ui.activity.MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.home_tab, "field 'home_tab'");
   target.home_tab = finder.castView(view, R.id.home_tab, "field 'home_tab'");
    view = finder.findRequiredView(source, R.id.drawer_view, "field 'slideView'");
   target.slideView = finder.castView(view, R.id.drawer_view, "field 'slideView'");
    view = finder.findRequiredView(source, R.id.btn_home_wedding_customized, "field 'btn_home_wedding_customized'");
   target.btn_home_wedding_customized = finder.castView(view, R.id.btn_home_wedding_customized, "field 'btn_home_wedding_customized'");
  }

  @Override
  public void unbind(T target) {
   // Must stay in step with bind: each field set there is cleared here.
   target.home_tab = null;
   target.slideView = null;
   target.btn_home_wedding_customized = null;
  }
}
