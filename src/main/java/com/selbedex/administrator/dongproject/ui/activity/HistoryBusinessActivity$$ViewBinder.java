/*
 * Binds the five views that HistoryBusinessActivity declares with @Bind. bind looks up each
 * required view by id in source, casts it to the field's type and stores it on the target. unbind
 * nulls the same five fields so the views can be released.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.selbedex.administrator.dongproject.R;

public class HistoryBusinessActivity$$ViewBinder<T extends HistoryBusinessActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * Each findRequiredView call fails when its id is absent from the layout, and the quoted text
     * names the field in that failure message.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.business_list_bar, "field 'business_list_bar'");
        target.business_list_bar = finder.castView(view, R.id.business_list_bar, "field 'business_list_bar'");
        view = finder.findRequiredView(source, R.id.ptr_frame, "field 'ptr_frame'");
        target.ptr_frame = finder.castView(view, R.id.ptr_frame, "field 'ptr_frame'");
        view = finder.findRequiredView(source, R.id.business_list_rlv, "field 'business_list_rlv'");
        target.business_list_rlv = finder.castView(view, R.id.business_list_rlv, "field 'business_list_rlv'");
        view = finder.findRequiredView(source, R.id.btn_chat, "field 'btn_chat'");
        target.btn_chat = finder.castView(view, R.id.btn_chat, "field 'btn_chat'");
        view = finder.findRequiredView(source, R.id.btn_call_phone, "field 'btn_call_phone'");
        target.btn_call_phone = finder.castView(view, R.id.btn_call_phone, "field 'btn_call_phone'");
    }

    @Override
    public void unbind(T target) {
        target.business_list_bar = null;
        target.ptr_frame = null;
        target.business_list_rlv = null;
        target.btn_chat = null;
        target.btn_call_phone = null;
    }
}
