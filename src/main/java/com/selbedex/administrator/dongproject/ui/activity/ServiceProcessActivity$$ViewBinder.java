/*
 * Binds the return button and the service-process image of ServiceProcessActivity from the source
 * by id, and nulls both in unbind. findRequiredView throws if either id is missing, and castView
 * checks the view's type against the field.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.selbedex.administrator.dongproject.R;

public class ServiceProcessActivity$$ViewBinder<T extends ServiceProcessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imb_return, "field 'imgBack'");
    target.imgBack = finder.castView(view, R.id.imb_return, "field 'imgBack'");
    view = finder.findRequiredView(source, R.id.img_service_process, "field 'imgServiceProcess'");
    target.imgServiceProcess = finder.castView(view, R.id.img_service_process, "field 'imgServiceProcess'");
  }

  @Override public void unbind(T target) {
    target.imgBack = null;
    target.imgServiceProcess = null;
  }
}
