/*
 * Connects the pay-all button and the case information layout of the order content screen to the
 * target's fields. Each is looked up as a required view by resource ID and cast to the field's
 * type. unbind sets both fields back to null.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.selbedex.administrator.dongproject.R;

public class OrderContentActivity$$ViewBinder<T extends com.selbedex.administrator.dongproject.ui.activity.OrderContentActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.bt_pay_all, "field 'bt_pay_all'");
        target.bt_pay_all = (Button) finder.castView(view, R.id.bt_pay_all, "field 'bt_pay_all'");
        view = finder.findRequiredView(source, R.id.case_info_layout, "field 'case_info_layout'");
        target.case_info_layout = (LinearLayout) finder.castView(view, R.id.case_info_layout, "field 'case_info_layout'");
    }

    @Override public void unbind(T target) {
        target.bt_pay_all = null;
        target.case_info_layout = null;
    }
}
