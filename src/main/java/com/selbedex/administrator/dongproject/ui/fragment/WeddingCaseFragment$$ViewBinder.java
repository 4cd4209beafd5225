/*
 * Binds three required views to WeddingCaseFragment: the pull-to-refresh recycler into
 * my_case_list_recycler, the weddingcase_is_empty layout into mLinearLayout, and the
 * weddingcase_go text into mTextView. unbind sets all three back to null.
 */
package com.selbedex.administrator.dongproject.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selbedex.administrator.dongproject.R;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

public class WeddingCaseFragment$$ViewBinder<T extends WeddingCaseFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_case_list_recycler, "field 'my_case_list_recycler'");
    target.my_case_list_recycler = finder.<PullToRefreshRecyclerView>castView(view, R.id.my_case_list_recycler, "field 'my_case_list_recycler'");
    // The quoted text names the target field, here mLinearLayout rather than the view id, and it
    // is what a failed required lookup reports.
    view = finder.findRequiredView(source, R.id.weddingcase_is_empty, "field 'mLinearLayout'");
    target.mLinearLayout = finder.<LinearLayout>castView(view, R.id.weddingcase_is_empty, "field 'mLinearLayout'");
    view = finder.findRequiredView(source, R.id.weddingcase_go, "field 'mTextView'");
    target.mTextView = finder.<TextView>castView(view, R.id.weddingcase_go, "field 'mTextView'");
  }

  @Override
  public void unbind(T target) {
    target.my_case_list_recycler = null;
    target.mLinearLayout = null;
    target.mTextView = null;
  }
}
