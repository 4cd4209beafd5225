/*
 * Wires GetMoneyWayActivity's eight view fields: the toolbar, the two choice rows and their check
 * images, the two account inputs and the save button. bind resolves each id from the source,
 * throwing if one is missing, and casts it to the field's type. unbind clears the same fields so
 * they stop holding the views.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.ui.view.CToolBar;

public class GetMoneyWayActivity$$ViewBinder<T extends GetMoneyWayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field toolBar is filled from the id way_toolbar, so the layout must use that id. The
    // text argument only labels the field in the error raised when the view is absent.
    view = finder.findRequiredView(source, R.id.way_toolbar, "field 'toolBar'");
    target.toolBar = (CToolBar) finder.castView(view, R.id.way_toolbar, "field 'toolBar'");
    view = finder.findRequiredView(source, R.id.lay_chose_ali, "field 'layChoseAli'");
    target.layChoseAli = (LinearLayout) finder.castView(view, R.id.lay_chose_ali, "field 'layChoseAli'");
    view = finder.findRequiredView(source, R.id.lay_chose_wx, "field 'layChoseWx'");
    target.layChoseWx = (LinearLayout) finder.castView(view, R.id.lay_chose_wx, "field 'layChoseWx'");
    view = finder.findRequiredView(source, R.id.img_chose_ali, "field 'imgChoseAli'");
    target.imgChoseAli = (ImageView) finder.castView(view, R.id.img_chose_ali, "field 'imgChoseAli'");
    view = finder.findRequiredView(source, R.id.img_chose_wx, "field 'imgChoseWx'");
    target.imgChoseWx = (ImageView) finder.castView(view, R.id.img_chose_wx, "field 'imgChoseWx'");
    view = finder.findRequiredView(source, R.id.et_alipay_number, "field 'etAlipayNum'");
    target.etAlipayNum = (EditText) finder.castView(view, R.id.et_alipay_number, "field 'etAlipayNum'");
    view = finder.findRequiredView(source, R.id.et_wx_number, "field 'etWxNum'");
    target.etWxNum = (EditText) finder.castView(view, R.id.et_wx_number, "field 'etWxNum'");
    view = finder.findRequiredView(source, R.id.bt_save_info, "field 'btSaveInfo'");
    target.btSaveInfo = (Button) finder.castView(view, R.id.bt_save_info, "field 'btSaveInfo'");
  }

  @Override
  public void unbind(T target) {
    // unbind clears exactly the fields bind set; a field added to bind but left out here would
    // keep its view after unbinding.
    target.toolBar = null;
    target.layChoseAli = null;
    target.layChoseWx = null;
    target.imgChoseAli = null;
    target.imgChoseWx = null;
    target.etAlipayNum = null;
    target.etWxNum = null;
    target.btSaveInfo = null;
  }
}
