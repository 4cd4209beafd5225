/*
 * Binds EditAccountOneActivity's toolbar as CToolBar and its flyt_fragment container as
 * FrameLayout for ButterKnife, failing if either id is missing, and clears both fields in unbind.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.ui.view.CToolBar;

public class EditAccountOneActivity$$ViewBinder<T extends EditAccountOneActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_account_toolbar, "field 'editAccountToolbar'");
    target.editAccountToolbar = (CToolBar) finder.castView(view, R.id.edit_account_toolbar, "field 'editAccountToolbar'");
    // This container is the target of the fragment transaction in initView.
    view = finder.findRequiredView(source, R.id.flyt_fragment, "field 'flytFragment'");
    target.flytFragment = (FrameLayout) finder.castView(view, R.id.flyt_fragment, "field 'flytFragment'");
  }

  @Override public void unbind(T target) {
    target.editAccountToolbar = null;
    target.flytFragment = null;
  }
}
