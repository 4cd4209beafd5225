/*
 * Looks up five views of a CardActivity by resource id and stores them in its fields, then clears
 * those same fields on unbind. A field added to bind needs a matching line in unbind.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.selbedex.administrator.dongproject.R;
import com.flyco.tablayout.CommonTabLayout;

public class CardActivity$$ViewBinder<T extends CardActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each view is fetched with findRequiredView, whose string names the target field for its
    // failure message, then castView casts it to the field's declared type.
    View view;
    view = finder.findRequiredView(source, R.id.card_bar, "field 'card_bar'");
    target.card_bar = finder.castView(view, R.id.card_bar, "field 'card_bar'");
    view = finder.findRequiredView(source, R.id.card_tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.card_tab_layout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.card_rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.card_rv_list, "field 'rvList'");
    view = finder.findRequiredView(source, R.id.bt_given_card, "field 'btGiven'");
    target.btGiven = finder.castView(view, R.id.bt_given_card, "field 'btGiven'");
    view = finder.findRequiredView(source, R.id.bt_invite_other, "field 'btInvite'");
    target.btInvite = finder.castView(view, R.id.bt_invite_other, "field 'btInvite'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to its views once they are no longer
    // used.
    target.card_bar = null;
    target.tabLayout = null;
    target.rvList = null;
    target.btGiven = null;
    target.btInvite = null;
  }
}
