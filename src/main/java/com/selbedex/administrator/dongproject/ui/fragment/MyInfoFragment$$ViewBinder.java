/*
 * Copies each view that MyInfoFragment needs out of its inflated layout into the fragment's
 * fields, and clears them again. bind looks up each id with ButterKnife's findRequiredView, which
 * fails with the quoted field description if the id is absent. castView then checks that the view
 * has the field's declared type before it is assigned. unbind nulls the same thirteen fields. The
 * set of ids and fields here must match the @Bind fields in MyInfoFragment one for one, so a
 * binding added or renamed there needs the same change in both methods.
 */
package com.selbedex.administrator.dongproject.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.ui.view.MyView;

public class MyInfoFragment$$ViewBinder<T extends MyInfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each pair of lines that follows finds a view by id
    // and then casts it into one field.
    View view;
    view = (View) finder.findRequiredView(source, R.id.lay_user, "field 'layUser'");
    target.layUser = (LinearLayout) finder.castView(view, R.id.lay_user, "field 'layUser'");
    view = (View) finder.findRequiredView(source, R.id.bt_edit_user_info, "field 'editUserInfo'");
    target.editUserInfo = (Button) finder.castView(view, R.id.bt_edit_user_info, "field 'editUserInfo'");
    view = (View) finder.findRequiredView(source, R.id.persondata_name_tv, "field 'persondata_name_tv'");
    target.persondata_name_tv = (TextView) finder.castView(view, R.id.persondata_name_tv, "field 'persondata_name_tv'");
    view = (View) finder.findRequiredView(source, R.id.user_headimg, "field 'user_headimg'");
    target.user_headimg = (ImageView) finder.castView(view, R.id.user_headimg, "field 'user_headimg'");
    view = (View) finder.findRequiredView(source, R.id.fragment_rl_my_order, "field 'myOrder'");
    target.myOrder = (RelativeLayout) finder.castView(view, R.id.fragment_rl_my_order, "field 'myOrder'");
    view = (View) finder.findRequiredView(source, R.id.fragment_rl_my_loan, "field 'myLoan'");
    target.myLoan = (RelativeLayout) finder.castView(view, R.id.fragment_rl_my_loan, "field 'myLoan'");
    view = (View) finder.findRequiredView(source, R.id.fragment_rl_my_collect, "field 'myCollect'");
    target.myCollect = (RelativeLayout) finder.castView(view, R.id.fragment_rl_my_collect, "field 'myCollect'");
    // The six MyView rows start here; castView rejects the view if the layout element at that id
    // is not a MyView.
    view = (View) finder.findRequiredView(source, R.id.my_view_inbox, "field 'inbox'");
    target.inbox = (MyView) finder.castView(view, R.id.my_view_inbox, "field 'inbox'");
    view = (View) finder.findRequiredView(source, R.id.my_view_card, "field 'card'");
    target.card = (MyView) finder.castView(view, R.id.my_view_card, "field 'card'");
    view = (View) finder.findRequiredView(source, R.id.my_view_manual, "field 'manual'");
    target.manual = (MyView) finder.castView(view, R.id.my_view_manual, "field 'manual'");
    view = (View) finder.findRequiredView(source, R.id.my_view_question, "field 'question'");
    target.question = (MyView) finder.castView(view, R.id.my_view_question, "field 'question'");
    view = (View) finder.findRequiredView(source, R.id.my_view_suggestion, "field 'suggestion'");
    target.suggestion = (MyView) finder.castView(view, R.id.my_view_suggestion, "field 'suggestion'");
    view = (View) finder.findRequiredView(source, R.id.my_view_setting, "field 'setting'");
    target.setting = (MyView) finder.castView(view, R.id.my_view_setting, "field 'setting'");
  }

  @Override public void unbind(T target) {
    // After these assignments the fragment's view fields must not be touched until bind runs
    // again.
    target.layUser = null;
    target.editUserInfo = null;
    target.persondata_name_tv = null;
    target.user_headimg = null;
    target.myOrder = null;
    target.myLoan = null;
    target.myCollect = null;
    target.inbox = null;
    target.card = null;
    target.manual = null;
    target.question = null;
    target.suggestion = null;
    target.setting = null;
  }
}
