/*
 * Connects the views of the balance refund screen to the fields of a BalanceRefundActivity and
 * releases them again. bind looks up each view by its resource ID in the source through the
 * ButterKnife Finder and casts it to the type of the field it fills. unbind sets the same ten
 * fields back to null. The binder keeps no state of its own, so bind has to run before the
 * activity uses any of these fields, and after unbind every one of them reads null.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.ui.view.CToolBar;

public class BalanceRefundActivity$$ViewBinder<T extends BalanceRefundActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description string when the ID is not found in the source,
    // instead of returning null, so each field is non-null once bind has completed.
    view = (View) finder.findRequiredView(source, R.id.refund_toolbar, "field 'refundToolbar'");
    // castView turns a view of the wrong class into an error that names the field; for example, a
    // plain View under refund_toolbar would fail here rather than later in the activity.
    target.refundToolbar = (CToolBar) finder.castView(view, R.id.refund_toolbar, "field 'refundToolbar'");
    view = (View) finder.findRequiredView(source, R.id.refund_Explain, "field 'refund_Explain'");
    target.refund_Explain = (ImageButton) finder.castView(view, R.id.refund_Explain, "field 'refund_Explain'");
    view = (View) finder.findRequiredView(source, R.id.refund_btn_commit, "field 'refund_btn_commit'");
    target.refund_btn_commit = (Button) finder.castView(view, R.id.refund_btn_commit, "field 'refund_btn_commit'");
    view = (View) finder.findRequiredView(source, R.id.tv_refund_why, "field 'tvRefundWhy'");
    target.tvRefundWhy = (TextView) finder.castView(view, R.id.tv_refund_why, "field 'tvRefundWhy'");
    view = (View) finder.findRequiredView(source, R.id.et_refund_number, "field 'etRefundNum'");
    target.etRefundNum = (EditText) finder.castView(view, R.id.et_refund_number, "field 'etRefundNum'");
    view = (View) finder.findRequiredView(source, R.id.et_get_money_name, "field 'etName'");
    target.etName = (EditText) finder.castView(view, R.id.et_get_money_name, "field 'etName'");
    view = (View) finder.findRequiredView(source, R.id.et_get_money_phone, "field 'etPhone'");
    target.etPhone = (EditText) finder.castView(view, R.id.et_get_money_phone, "field 'etPhone'");
    view = (View) finder.findRequiredView(source, R.id.et_get_money_way, "field 'etWay'");
    target.etWay = (EditText) finder.castView(view, R.id.et_get_money_way, "field 'etWay'");
    view = (View) finder.findRequiredView(source, R.id.et_get_money_info, "field 'etInfo'");
    target.etInfo = (EditText) finder.castView(view, R.id.et_get_money_info, "field 'etInfo'");
    // The activity uses this layout only as a click target that opens the payout-method screen.
    view = (View) finder.findRequiredView(source, R.id.lay_chose_way, "field 'layChoseWay'");
    target.layChoseWay = (LinearLayout) finder.castView(view, R.id.lay_chose_way, "field 'layChoseWay'");
  }

  /**
   * Clears each field set in bind, so the activity stops holding the views; any later access sees
   * null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.refundToolbar = null;
    target.refund_Explain = null;
    target.refund_btn_commit = null;
    target.tvRefundWhy = null;
    target.etRefundNum = null;
    target.etName = null;
    target.etPhone = null;
    target.etWay = null;
    target.etInfo = null;
    target.layChoseWay = null;
  }
}
