/*
 * Wires the views of the case-detail layout into CaseDetail2Activity for ButterKnife. bind looks
 * up each of eighteen view ids in the given source, casts each view to its field's declared type
 * and stores it on the target. unbind sets the same eighteen fields back to null. Every lookup is
 * required, so bind must run after the layout holding these ids is in place, and the activity code
 * that dereferences these fields depends on bind having finished.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.ui.view.ExpandableTextView;

/**
 * The bound T lets the binder assign the package-private fields of CaseDetail2Activity, or of a
 * subclass, directly.
 */
public class CaseDetail2Activity$$ViewBinder<T extends CaseDetail2Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; the cast on the following line consumes each result
    // before the next lookup overwrites it.
    View view;
    // findRequiredView throws instead of returning null when the id is absent from source, and the
    // quoted description names the field in that error. castView then checks that the view really
    // is a Button, so a mismatch between layout and field type fails here at bind time rather than
    // at first use.
    view = finder.findRequiredView(source, R.id.bt_order_business, "field 'bt_order_business'");
    target.bt_order_business = (Button) finder.castView(view, R.id.bt_order_business, "field 'bt_order_business'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.ib_call_phone, "field 'ib_call_phone'");
    target.ib_call_phone = (ImageButton) finder.castView(view, R.id.ib_call_phone, "field 'ib_call_phone'");
    view = finder.findRequiredView(source, R.id.case_list_img_cover, "field 'case_list_img_cover'");
    target.case_list_img_cover = (ImageView) finder.castView(view, R.id.case_list_img_cover, "field 'case_list_img_cover'");
    view = finder.findRequiredView(source, R.id.ib_im_rongyun, "field 'ib_im_rongyun'");
    target.ib_im_rongyun = (ImageButton) finder.castView(view, R.id.ib_im_rongyun, "field 'ib_im_rongyun'");
    view = finder.findRequiredView(source, R.id.case_list_tv_name, "field 'case_list_tv_name'");
    target.case_list_tv_name = (TextView) finder.castView(view, R.id.case_list_tv_name, "field 'case_list_tv_name'");
    view = finder.findRequiredView(source, R.id.case_list_rlv_types, "field 'case_list_rlv_types'");
    target.case_list_rlv_types = (TextView) finder.castView(view, R.id.case_list_rlv_types, "field 'case_list_rlv_types'");
    view = finder.findRequiredView(source, R.id.case_list_tv_save, "field 'case_list_tv_save'");
    target.case_list_tv_save = (TextView) finder.castView(view, R.id.case_list_tv_save, "field 'case_list_tv_save'");
    view = finder.findRequiredView(source, R.id.case_list_tv_total, "field 'case_list_tv_total'");
    target.case_list_tv_total = (TextView) finder.castView(view, R.id.case_list_tv_total, "field 'case_list_tv_total'");
    view = finder.findRequiredView(source, R.id.mlv_image_text, "field 'mlv_image_text'");
    target.mlv_image_text = (RecyclerView) finder.castView(view, R.id.mlv_image_text, "field 'mlv_image_text'");
    view = finder.findRequiredView(source, R.id.case_detail2_etv, "field 'case_detail2_etv'");
    target.case_detail2_etv = (ExpandableTextView) finder.castView(view, R.id.case_detail2_etv, "field 'case_detail2_etv'");
    view = finder.findRequiredView(source, R.id.ll_case_detail, "field 'll_case_detail'");
    target.ll_case_detail = (LinearLayout) finder.castView(view, R.id.ll_case_detail, "field 'll_case_detail'");
    // The description uses the Java field name layServiceProcess rather than the id name, so a
    // failure message for this view names the field as the activity declares it.
    view = finder.findRequiredView(source, R.id.lay_service_process, "field 'layServiceProcess'");
    target.layServiceProcess = (RelativeLayout) finder.castView(view, R.id.lay_service_process, "field 'layServiceProcess'");
    view = finder.findRequiredView(source, R.id.ll_pyq, "field 'll_pyq'");
    target.ll_pyq = (LinearLayout) finder.castView(view, R.id.ll_pyq, "field 'll_pyq'");
    view = finder.findRequiredView(source, R.id.ll_wx, "field 'll_wx'");
    target.ll_wx = (LinearLayout) finder.castView(view, R.id.ll_wx, "field 'll_wx'");
    view = finder.findRequiredView(source, R.id.ll_xl, "field 'll_xl'");
    target.ll_xl = (LinearLayout) finder.castView(view, R.id.ll_xl, "field 'll_xl'");
    view = finder.findRequiredView(source, R.id.ll_qq, "field 'll_qq'");
    target.ll_qq = (LinearLayout) finder.castView(view, R.id.ll_qq, "field 'll_qq'");
    view = finder.findRequiredView(source, R.id.ll_qqzone, "field 'll_qqzone'");
    target.ll_qqzone = (LinearLayout) finder.castView(view, R.id.ll_qqzone, "field 'll_qqzone'");
  }

  /**
   * Nulls exactly the fields that bind set, so the target stops holding the view hierarchy.
   * iv_right is not here because the activity looks it up itself in initView rather than through
   * this binder.
   */
  @Override
  public void unbind(T target) {
    target.bt_order_business = null;
    target.toolbar = null;
    target.ib_call_phone = null;
    target.case_list_img_cover = null;
    target.ib_im_rongyun = null;
    target.case_list_tv_name = null;
    target.case_list_rlv_types = null;
    target.case_list_tv_save = null;
    target.case_list_tv_total = null;
    target.mlv_image_text = null;
    target.case_detail2_etv = null;
    target.ll_case_detail = null;
    target.layServiceProcess = null;
    target.ll_pyq = null;
    target.ll_wx = null;
    target.ll_xl = null;
    target.ll_qq = null;
    target.ll_qqzone = null;
  }
}
