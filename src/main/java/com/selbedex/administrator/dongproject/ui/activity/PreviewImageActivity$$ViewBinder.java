/*
 * Binds the required preview_img view to the activity's img field, failing if the layout lacks it,
 * and sets the field back to null on unbind.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.selbedex.administrator.dongproject.R;

public class PreviewImageActivity$$ViewBinder<T extends PreviewImageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.preview_img, "field 'img'");
    target.img = finder.castView(view, R.id.preview_img, "field 'img'");
  }

  @Override public void unbind(T target) {
    target.img = null;
  }
}
