/*
 * Fills the Bestie fragment's three view fields from its inflated layout and clears them on
 * teardown. bind looks up each id, fails with the quoted field description if a view is missing,
 * and casts it to the field's declared type; unbind nulls the same three fields.
 */
package com.selbedex.administrator.dongproject.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selbedex.administrator.dongproject.R;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

public class CollectBestieFragment$$ViewBinder<T extends CollectBestieFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The list field comes from the my_case_list_recycler id, so the layout must hold a
    // pull-to-refresh recycler under that id.
    view = finder.findRequiredView(source, R.id.my_case_list_recycler, "field 'my_businness_list_recycler'");
    target.my_businness_list_recycler = finder.castView(view, R.id.my_case_list_recycler, "field 'my_businness_list_recycler'");
    view = finder.findRequiredView(source, R.id.weddingcase_is_empty, "field 'mLinearLayout'");
    target.mLinearLayout = finder.castView(view, R.id.weddingcase_is_empty, "field 'mLinearLayout'");
    view = finder.findRequiredView(source, R.id.weddingcase_go, "field 'mTextView'");
    target.mTextView = finder.castView(view, R.id.weddingcase_go, "field 'mTextView'");
  }

  @Override public void unbind(T target) {
    target.my_businness_list_recycler = null;
    target.mLinearLayout = null;
    target.mTextView = null;
  }
}
