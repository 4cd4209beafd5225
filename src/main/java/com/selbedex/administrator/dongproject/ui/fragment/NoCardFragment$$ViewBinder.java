/*
 * Wires NoCardFragment's three view fields for ButterKnife: bind looks up each id as a required
 * view and casts it into its field, and unbind sets the same three fields back to null so the
 * fragment no longer holds those views.
 */
package com.selbedex.administrator.dongproject.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selbedex.administrator.dongproject.R;

public class NoCardFragment$$ViewBinder<T extends NoCardFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout missing any of these ids fails at bind time with the
    // quoted field description.
    view = finder.findRequiredView(source, R.id.title_text, "field 'title'");
    target.title = finder.castView(view, R.id.title_text, "field 'title'");
    view = finder.findRequiredView(source, R.id.title_fish, "field 'back'");
    target.back = finder.castView(view, R.id.title_fish, "field 'back'");
    view = finder.findRequiredView(source, R.id.nocard_ok, "field 'button'");
    target.button = finder.castView(view, R.id.nocard_ok, "field 'button'");
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.back = null;
    target.button = null;
  }
}
