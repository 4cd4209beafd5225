/*
 * Connects the three views of the order-by-type screen to the target's fields and clears them
 * again. bind finds each view by its resource ID in the given source, casts it to the field's type
 * and stores it on the target. unbind sets the same three fields back to null.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.ui.view.CToolBar;

public class OrderByTypeActivity$$ViewBinder<T extends com.selbedex.administrator.dongproject.ui.activity.OrderByTypeActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    /**
     * Each view is looked up as a required view. The quoted field name is passed to the finder for
     * its messages about that view.
     */
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.order_by_type_toolbar, "field 'orderByTypeToolbar'");
        target.orderByTypeToolbar = (CToolBar) finder.castView(view, R.id.order_by_type_toolbar, "field 'orderByTypeToolbar'");
        view = finder.findRequiredView(source, R.id.order_by_type_tbl, "field 'orderByTypeTbl'");
        target.orderByTypeTbl = (TabLayout) finder.castView(view, R.id.order_by_type_tbl, "field 'orderByTypeTbl'");
        view = finder.findRequiredView(source, R.id.order_by_type_vp, "field 'orderByTypeVp'");
        target.orderByTypeVp = (ViewPager) finder.castView(view, R.id.order_by_type_vp, "field 'orderByTypeVp'");
    }

    @Override public void unbind(T target) {
        target.orderByTypeToolbar = null;
        target.orderByTypeTbl = null;
        target.orderByTypeVp = null;
    }
}
