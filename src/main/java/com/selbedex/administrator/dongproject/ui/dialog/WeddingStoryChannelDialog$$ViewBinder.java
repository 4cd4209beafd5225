/*
 * On bind, stores the layout's rcv_story_channel RecyclerView in the target's rcvStoryChannel
 * field, and on unbind sets it back to null. findRequiredView fails with the quoted description if
 * the id is missing from the layout.
 */
package com.selbedex.administrator.dongproject.ui.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.selbedex.administrator.dongproject.R;

public class WeddingStoryChannelDialog$$ViewBinder<T extends WeddingStoryChannelDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rcv_story_channel, "field 'rcvStoryChannel'");
    target.rcvStoryChannel = finder.castView(view, R.id.rcv_story_channel, "field 'rcvStoryChannel'");
  }

  @Override public void unbind(T target) {
    target.rcvStoryChannel = null;
  }
}
