/*
 * Binds the two case-list views of MerchantCasesFragment. bind finds each id in the source view,
 * casts it and stores it in the target's package-visible field, and throws if an id is missing.
 * unbind clears both fields.
 */
package com.selbedex.administrator.dongproject.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.pelbevio.refresh.PtrClassicFrameLayout;
import com.selbedex.administrator.dongproject.R;

public class MerchantCasesFragment$$ViewBinder<T extends MerchantCasesFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.merchant_case_list_rlv, "field 'merchantCaseListRlv'");
    target.merchantCaseListRlv = (RecyclerView) finder.castView(view, R.id.merchant_case_list_rlv, "field 'merchantCaseListRlv'");
    view = finder.findRequiredView(source, R.id.merchant_case_list_pcf, "field 'merchantCaseListPcf'");
    target.merchantCaseListPcf = (PtrClassicFrameLayout) finder.castView(view, R.id.merchant_case_list_pcf, "field 'merchantCaseListPcf'");
  }

  @Override
  public void unbind(T target) {
    // Nulling merchantCaseListPcf here is what the fragment's response callbacks test to skip work
    // once the view is gone.
    target.merchantCaseListRlv = null;
    target.merchantCaseListPcf = null;
  }
}
