/*
 * Binds ImageDeActivtiy's pager and counter text from R.id.image_viewpager and R.id.image_text,
 * the same ids ImageBrowseActivtiy binds, since both activities inflate activity_imagebrowse;
 * unbind clears the two fields.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.selbedex.administrator.dongproject.R;

public class ImageDeActivtiy$$ViewBinder<T extends ImageDeActivtiy> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.image_viewpager, "field 'pager'");
        target.pager = finder.castView(view, R.id.image_viewpager, "field 'pager'");
        view = finder.findRequiredView(source, R.id.image_text, "field 'nunbmer'");
        target.nunbmer = finder.castView(view, R.id.image_text, "field 'nunbmer'");
    }

    @Override
    public void unbind(T target) {
        target.pager = null;
        target.nunbmer = null;
    }
}
