/*
 * Binds HisInviteActivity's bar layout and list from the source, throwing if either id is missing,
 * and nulls both in unbind. The rv_his field reads the id card_rv_his, so the layout must carry
 * that id.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.selbedex.administrator.dongproject.R;

public class HisInviteActivity$$ViewBinder<T extends HisInviteActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.his_bar, "field 'his_bar'");
    target.his_bar = (RelativeLayout) finder.castView(view, R.id.his_bar, "field 'his_bar'");
    view = finder.findRequiredView(source, R.id.card_rv_his, "field 'rv_his'");
    target.rv_his = (RecyclerView) finder.castView(view, R.id.card_rv_his, "field 'rv_his'");
  }

  @Override
  public void unbind(T target) {
    target.his_bar = null;
    target.rv_his = null;
  }
}
