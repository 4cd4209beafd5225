/*
 * Binds the four @Bind views of IncomeAndExpanseActivity and also attaches its @OnClick handler to
 * the add button. unbind nulls the fields but leaves the click listener on the view.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selbedex.administrator.dongproject.R;

public class IncomeAndExpanseActivity$$ViewBinder<T extends IncomeAndExpanseActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ctb_title, "field 'ctbTitle'");
        target.ctbTitle = finder.castView(view, R.id.ctb_title, "field 'ctbTitle'");
        view = finder.findRequiredView(source, R.id.ptr_account_book, "field 'ptrAccountBook'");
        target.ptrAccountBook = finder.castView(view, R.id.ptr_account_book, "field 'ptrAccountBook'");
        // The add view is looked up once for both the field and the click binding, so the failure
        // text names both.
        view = finder.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onClick'");
        target.ivAdd = finder.castView(view, R.id.iv_add, "field 'ivAdd'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            // Invoked by ButterKnife's debouncing listener, which drops rapid repeat taps; it
            // forwards to the target's no-argument onClick.
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        view = finder.findRequiredView(source, R.id.activity_account_book, "field 'activityAccountBook'");
        target.activityAccountBook = finder.castView(view, R.id.activity_account_book, "field 'activityAccountBook'");
    }

    @Override
    public void unbind(T target) {
        target.ctbTitle = null;
        target.ptrAccountBook = null;
        target.ivAdd = null;
        target.activityAccountBook = null;
    }
}
