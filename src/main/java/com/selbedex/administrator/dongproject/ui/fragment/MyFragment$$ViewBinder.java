/*
 * Binds MyFragment's eleven annotated view fields to views in a layout and clears them again. bind
 * receives the root to search in as source, and looks up each field by its resource id. It casts
 * each view to the field's declared type; the quoted field name is used only in error messages.
 */
package com.selbedex.administrator.dongproject.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.ui.view.MyView;

public class MyFragment$$ViewBinder<T extends MyFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls finds the view by id and then casts it. findRequiredView fails at once when
   * the id is absent from the searched layout. So a row removed from frgament_my must also lose
   * its lines here and its field in MyFragment.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_myorder, "field 'myOrder'");
    target.myOrder = finder.castView(view, R.id.fragment_myorder, "field 'myOrder'");
    view = finder.findRequiredView(source, R.id.fragment_mycollect, "field 'myCollect'");
    target.myCollect = finder.castView(view, R.id.fragment_mycollect, "field 'myCollect'");
    view = finder.findRequiredView(source, R.id.fragment_mycard, "field 'myCard'");
    target.myCard = finder.castView(view, R.id.fragment_mycard, "field 'myCard'");
    view = finder.findRequiredView(source, R.id.my_friend, "field 'myFriend'");
    target.myFriend = finder.castView(view, R.id.my_friend, "field 'myFriend'");
    view = finder.findRequiredView(source, R.id.my_merchant, "field 'myMerchant'");
    target.myMerchant = finder.castView(view, R.id.my_merchant, "field 'myMerchant'");
    view = finder.findRequiredView(source, R.id.my_head, "field 'my_head'");
    target.my_head = finder.castView(view, R.id.my_head, "field 'my_head'");
    view = finder.findRequiredView(source, R.id.my_clientele, "field 'myClientetle'");
    target.myClientetle = finder.castView(view, R.id.my_clientele, "field 'myClientetle'");
    view = finder.findRequiredView(source, R.id.my_setting, "field 'mySetting'");
    target.mySetting = finder.castView(view, R.id.my_setting, "field 'mySetting'");
    view = finder.findRequiredView(source, R.id.my_name, "field 'myname'");
    target.myname = finder.castView(view, R.id.my_name, "field 'myname'");
    view = finder.findRequiredView(source, R.id.my_my_bestie, "field 'myBestie'");
    target.myBestie = finder.castView(view, R.id.my_my_bestie, "field 'myBestie'");
    view = finder.findRequiredView(source, R.id.my_name_change, "field 'mynamechange'");
    target.mynamechange = finder.castView(view, R.id.my_name_change, "field 'mynamechange'");
  }

  /**
   * Nulls every field that bind set, so MyFragment must not touch these views after unbind until
   * bind runs again.
   */
  @Override public void unbind(final T target) {
    target.myOrder = null;
    target.myCollect = null;
    target.myCard = null;
    target.myFriend = null;
    target.myMerchant = null;
    target.my_head = null;
    target.myClientetle = null;
    target.mySetting = null;
    target.myname = null;
    target.myBestie = null;
    target.mynamechange = null;
  }
}
