/*
 * Looks up the three views that StoryMessageActivity marks with @Bind in the given source, casts
 * each to its field's type and assigns it, then clears the fields again on unbind. Every lookup is
 * required, so a missing id or a view of another type stops binding with an error that quotes the
 * field name.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.selbedex.administrator.dongproject.R;
import com.flyco.tablayout.CommonTabLayout;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

public class StoryMessageActivity$$ViewBinder<T extends StoryMessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.story_message_bar, "field 'message_bar'");
    target.message_bar = (RelativeLayout) finder.castView(view, R.id.story_message_bar, "field 'message_bar'");
    view = finder.findRequiredView(source, R.id.message_tab_layout, "field 'tabLayout'");
    target.tabLayout = (CommonTabLayout) finder.castView(view, R.id.message_tab_layout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.story_message_rv, "field 'plMessageRV'");
    target.plMessageRV = (PullToRefreshRecyclerView) finder.castView(view, R.id.story_message_rv, "field 'plMessageRV'");
  }

  /**
   * After this the activity's view fields are null, so any later use of them sees null.
   */
  @Override
  public void unbind(T target) {
    target.message_bar = null;
    target.tabLayout = null;
    target.plMessageRV = null;
  }
}
