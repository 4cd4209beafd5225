/*
 * Fragment base class that inflates its layout once and hands the same view back each time the
 * view is recreated. Subclasses supply the layout ID, view setup, data loading, listener wiring
 * and whether the data stays cached.
 */
package com.selbedex.administrator.dongproject.utils;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseFragment extends Fragment {
    protected Context context;
    protected View contentView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The inflated view is kept in contentView, so inflation, initView and the first initData
        // run only on the first call.
        if (contentView == null) {

            context = getActivity();

            contentView = inflater.inflate(getLayoutID(), container, false);

            initView(contentView);

            initData();
        }

        // A reused view may still be attached to its old parent, and Android throws when a view
        // that has a parent is added again.
        ViewGroup p = (ViewGroup) contentView.getParent();
        if (p != null) {
            p.removeView(contentView);
        }
        // When iscache is false, initData runs on every call, so on the first call it runs twice.
        if (!iscache()) {
            initData();
        }
        setListener();

        return contentView;
    }

    protected abstract void initView(View view);

    protected abstract boolean iscache();

    protected abstract void initData();

    protected abstract void setListener();

    protected abstract int getLayoutID();


}
