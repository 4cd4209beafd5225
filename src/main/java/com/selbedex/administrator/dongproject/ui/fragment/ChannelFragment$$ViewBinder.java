/*
 * Wires ChannelFragment's three annotated view fields to views in its inflated layout. bind looks
 * up each required id in source and casts the view to the field's type. unbind sets the same three
 * fields back to null so the fragment stops holding the views.
 */
package com.selbedex.administrator.dongproject.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.selbedex.administrator.dongproject.R;

public class ChannelFragment$$ViewBinder<T extends com.selbedex.administrator.dongproject.ui.fragment.ChannelFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field description is what the finder reports if this id is missing from source.
    view = finder.findRequiredView(source, R.id.channel_refrsh, "field 'channel_refrsh'");
    target.channel_refrsh = finder.castView(view, R.id.channel_refrsh, "field 'channel_refrsh'");
    view = finder.findRequiredView(source, R.id.channel_recycler, "field 'channel_recycler'");
    target.channel_recycler = finder.castView(view, R.id.channel_recycler, "field 'channel_recycler'");
    view = finder.findRequiredView(source, R.id.channel_fab, "field 'channel_fab'");
    target.channel_fab = finder.castView(view, R.id.channel_fab, "field 'channel_fab'");
  }

  @Override public void unbind(T target) {
    target.channel_refrsh = null;
    target.channel_recycler = null;
    target.channel_fab = null;
  }
}
