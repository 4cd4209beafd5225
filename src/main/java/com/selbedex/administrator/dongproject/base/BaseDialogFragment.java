/*
 * DialogFragment base that fixes the setup order: the no-title style is set in onCreate, the
 * window in onCreateDialog, then the content view, bindings and hooks in onCreateView. Subclasses
 * supply a layout and may override the hooks.
 */
package com.selbedex.administrator.dongproject.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Base of the app's dialogs: the content is inflated from initLayoutResId() into contentView, its
 * ButterKnife fields are bound, then initView() and initListener() run. configDialog() sets up the
 * window.
 */
public abstract class BaseDialogFragment extends DialogFragment {
    protected Context context;
    protected View contentView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept so subclasses have a context from attach on; it is not cleared on detach.
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the dialog is built, so no title bar is ever added; theme 0 keeps the default
        // theme.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // This runs before onCreateView, so a configDialog override cannot use contentView yet.
        configDialog(dialog);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = inflater.inflate(initLayoutResId(), container, false);
        ButterKnife.bind(this, contentView);
        initView();
        initListener();
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views together with the view; bound fields must not be used after
        // this.
        ButterKnife.unbind(this);
    }

    protected abstract int initLayoutResId();

    protected void initView() {
    }

    protected void initListener() {
    }

    /**
     * Default window: transparent background, so the layout draws the dialog's shape.
     */
    protected void configDialog(Dialog dialog) {
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
