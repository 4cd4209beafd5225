/*
 * Connects CaseOrderDetailActivity's six view fields and two click targets to a layout. bind
 * resolves each id in source through finder, casts the view to the field's type and assigns it to
 * target. The cancel text and the pay button both forward to the same target.onClick(View), which
 * tells them apart by the clicked view's id. unbind nulls the six fields afterwards; the two
 * listeners stay in place since no field refers to them.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selbedex.administrator.dongproject.R;

public class CaseOrderDetailActivity$$ViewBinder<T extends CaseOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id, or a view of a different type, makes bind fail with the quoted field
    // description, so the layout and the field declarations must stay in step.
    view = finder.findRequiredView(source, R.id.cod_toolbar, "field 'codToolbar'");
    target.codToolbar = finder.castView(view, R.id.cod_toolbar, "field 'codToolbar'");
    view = finder.findRequiredView(source, R.id.cod_ll_bottom, "field 'codLlBottom'");
    target.codLlBottom = finder.castView(view, R.id.cod_ll_bottom, "field 'codLlBottom'");
    view = finder.findRequiredView(source, R.id.cod_osl, "field 'codOsl'");
    target.codOsl = finder.castView(view, R.id.cod_osl, "field 'codOsl'");
    view = finder.findRequiredView(source, R.id.cod_tv_email, "field 'codTvEmail'");
    target.codTvEmail = finder.castView(view, R.id.cod_tv_email, "field 'codTvEmail'");
    view = finder.findRequiredView(source, R.id.cod_gwt_goods, "field 'codGwtGoods'");
    target.codGwtGoods = finder.castView(view, R.id.cod_gwt_goods, "field 'codGwtGoods'");
    view = finder.findRequiredView(source, R.id.cod_tv_price, "field 'codTvPrice'");
    target.codTvPrice = finder.castView(view, R.id.cod_tv_price, "field 'codTvPrice'");
    view = finder.findRequiredView(source, R.id.cod_tv_cancel, "method 'onClick'");
    // Debouncing makes a quick double tap on cancel unlikely to send two cancel requests.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          // p0 is the tapped view; passing it through is what lets onClick switch on its id.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.cod_btn_pay, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.codToolbar = null;
    target.codLlBottom = null;
    target.codOsl = null;
    target.codTvEmail = null;
    target.codGwtGoods = null;
    target.codTvPrice = null;
  }
}
