/*
 * Connects AppointActivity's fields and click handler to the views inflated from its layout. bind
 * looks up the eleven views by resource id, casts each to its field's type and assigns it. It then
 * attaches debounced click listeners to three buttons, and all three call the activity's single
 * onClick(View). unbind sets the eleven fields back to null.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.ui.view.CToolBar;

public class AppointActivity$$ViewBinder<T extends com.selbedex.administrator.dongproject.ui.activity.AppointActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * finder performs each lookup against source, the object whose view tree is searched. The single
   * local variable view is reused for every lookup.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the layout, and the quoted text names
    // the field in the error. castView then casts the view to the field's type, so a layout
    // element of the wrong type also fails here.
    view = finder.findRequiredView(source, R.id.appoint_iv_logo, "field 'appointIvLogo'");
    target.appointIvLogo = finder.castView(view, R.id.appoint_iv_logo, "field 'appointIvLogo'");
    view = finder.findRequiredView(source, R.id.appoint_iv_head, "field 'appointIvHead'");
    target.appointIvHead = finder.castView(view, R.id.appoint_iv_head, "field 'appointIvHead'");
    view = finder.findRequiredView(source, R.id.appoint_tv_business, "field 'appointTvBusiness'");
    target.appointTvBusiness = finder.castView(view, R.id.appoint_tv_business, "field 'appointTvBusiness'");
    view = finder.findRequiredView(source, R.id.appoint_tv_meal, "field 'appointTvMeal'");
    target.appointTvMeal = finder.castView(view, R.id.appoint_tv_meal, "field 'appointTvMeal'");
    view = finder.findRequiredView(source, R.id.appoint_tv_intro, "field 'appointTvIntro'");
    target.appointTvIntro = finder.castView(view, R.id.appoint_tv_intro, "field 'appointTvIntro'");
    view = finder.findRequiredView(source, R.id.appoint_tv_mobile, "field 'appointTvMobile'");
    target.appointTvMobile = finder.castView(view, R.id.appoint_tv_mobile, "field 'appointTvMobile'");
    view = finder.findRequiredView(source, R.id.appoint_tv_address, "field 'appointTvAddress'");
    target.appointTvAddress = finder.castView(view, R.id.appoint_tv_address, "field 'appointTvAddress'");
    view = finder.findRequiredView(source, R.id.appoint_tv_phone, "field 'appointTvPhone'");
    target.appointTvPhone = finder.castView(view, R.id.appoint_tv_phone, "field 'appointTvPhone'");
    view = finder.findRequiredView(source, R.id.appoint_ll_handler, "field 'appointLlHandler'");
    // appointLlHandler is bound as a LinearLayout; the layout element must be that type or
    // castView fails.
    target.appointLlHandler = finder.castView(view, R.id.appoint_ll_handler, "field 'appointLlHandler'");
    view = finder.findRequiredView(source, R.id.appoint_toolbar, "field 'appointToolbar'");
    target.appointToolbar = finder.castView(view, R.id.appoint_toolbar, "field 'appointToolbar'");
    view = finder.findRequiredView(source, R.id.appoint_tv_complete_tips, "field 'tvCompleteTips'");
    // The field is named tvCompleteTips, not after its id, and the quoted text follows the field
    // name.
    target.tvCompleteTips = finder.castView(view, R.id.appoint_tv_complete_tips, "field 'tvCompleteTips'");
    // The three button ids get no field; only a click listener is attached to each. The quoted
    // text names onClick so a missing view is reported against it.
    view = finder.findRequiredView(source, R.id.appoint_tv_appoint, "method 'onClick'");
    // DebouncingOnClickListener drops any further clicks that arrive before the current one has
    // finished being handled. This keeps a double tap from opening two dialogs.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // Passes the clicked view through, so onClick can switch on its id to tell the three
          // buttons apart.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.appoint_tv_consult_online, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.appoint_tv_consult_call, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears only the field references. The click listeners stay on the views, and the activity's
   * onClick already returns early while model is null.
   */
  @Override public void unbind(T target) {
    target.appointIvLogo = null;
    target.appointIvHead = null;
    target.appointTvBusiness = null;
    target.appointTvMeal = null;
    target.appointTvIntro = null;
    target.appointTvMobile = null;
    target.appointTvAddress = null;
    target.appointTvPhone = null;
    target.appointLlHandler = null;
    target.appointToolbar = null;
    target.tvCompleteTips = null;
  }
}
