/*
 * Binds the conversation toolbar for ButterKnife: bind finds conversation_toolbar in the source
 * and casts it to CToolBar, failing if the id is missing, and unbind sets the field back to null.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.ui.view.CToolBar;

public class ConversationActivity$$ViewBinder<T extends ConversationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.conversation_toolbar, "field 'conversationToolbar'");
    target.conversationToolbar = (CToolBar) finder.castView(view, R.id.conversation_toolbar, "field 'conversationToolbar'");
  }

  @Override public void unbind(T target) {
    target.conversationToolbar = null;
  }
}
