/*
 * Binds the advertisement details screen's label and custom toolbar into
 * AdvertisementDetailsActivity by resource id, and clears both fields in unbind. If the layout
 * lacks either id, bind throws.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.ui.view.CToolBar;

public class AdvertisementDetailsActivity$$ViewBinder<T extends AdvertisementDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_lable, "field 'lable'");
    target.lable = finder.castView(view, R.id.tv_lable, "field 'lable'");
    view = finder.findRequiredView(source, R.id.my_bestie_toolbar, "field 'mCToolBar'");
    target.mCToolBar = finder.castView(view, R.id.my_bestie_toolbar, "field 'mCToolBar'");
  }

  @Override
  public void unbind(T target) {
    // From here on the activity's label and toolbar fields are null.
    target.lable = null;
    target.mCToolBar = null;
  }
}
