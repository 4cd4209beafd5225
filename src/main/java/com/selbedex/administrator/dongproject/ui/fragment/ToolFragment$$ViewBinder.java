/*
 * Binds the tool screen's views into a ToolFragment's fields and sends their clicks to its
 * onClick. bind looks up each of thirteen views by id in source, casts it to the field's type and
 * assigns it. Five of them (the inbox and edit-info buttons and the task, invitation and
 * account-book rows) also get a listener that forwards the clicked view to target.onClick. unbind
 * sets the same thirteen fields back to null, and the fragment's null checks on dayTextview rely
 * on that once its views are gone.
 */
package com.selbedex.administrator.dongproject.ui.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selbedex.administrator.dongproject.R;

public class ToolFragment$$ViewBinder<T extends ToolFragment>
  implements ButterKnife.ViewBinder<T>
{
  /**
   * findRequiredView fails with the quoted description when an id is missing from the inflated
   * layout, and castView fails the same way on a type mismatch. A layout change therefore breaks
   * here at bind time rather than later inside the fragment.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source)
  {
    View view = (View)finder.findRequiredView(source, R.id.tool_ib_goto_inbox, "field 'gotoInbox' and method 'onClick'");
    target.gotoInbox = ((ImageButton)finder.castView(view, R.id.tool_ib_goto_inbox, "field 'gotoInbox'"));
    // DebouncingOnClickListener drops a rapid repeat click before calling doClick, so a double tap
    // opens one screen, not two. clickedView is passed through unchanged so that onClick can
    // switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onClick(clickedView);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.tool_ib_goto_edit_info, "field 'gotoEditInfo' and method 'onClick'");
    target.gotoEditInfo = ((ImageButton)finder.castView(view, R.id.tool_ib_goto_edit_info, "field 'gotoEditInfo'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onClick(clickedView);
      }
    });
    // From here on, views without a listener are only displayed or held, like rlytToolFragment;
    // they react to no click.
    view = (View)finder.findRequiredView(source, R.id.tool_count_down, "field 'countDown'");
    target.countDown = ((TextView)finder.castView(view, R.id.tool_count_down, "field 'countDown'"));
    view = (View)finder.findRequiredView(source, R.id.tool_wedding_person, "field 'weddingPerson'");
    target.weddingPerson = ((TextView)finder.castView(view, R.id.tool_wedding_person, "field 'weddingPerson'"));
    view = (View)finder.findRequiredView(source, R.id.tool_wedding_time, "field 'weddingTime'");
    target.weddingTime = ((TextView)finder.castView(view, R.id.tool_wedding_time, "field 'weddingTime'"));
    view = (View)finder.findRequiredView(source, R.id.tool_wedding_address, "field 'weddingAddress'");
    target.weddingAddress = ((TextView)finder.castView(view, R.id.tool_wedding_address, "field 'weddingAddress'"));
    view = (View)finder.findRequiredView(source, R.id.tool_day, "field 'dayTextview'");
    target.dayTextview = ((TextView)finder.castView(view, R.id.tool_day, "field 'dayTextview'"));
    view = (View)finder.findRequiredView(source, R.id.rlyt_wedding_task, "field 'rlytWeddingTask' and method 'onClick'");
    target.rlytWeddingTask = ((RelativeLayout)finder.castView(view, R.id.rlyt_wedding_task, "field 'rlytWeddingTask'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onClick(clickedView);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.rlyt_invitation, "field 'rlytInvitation' and method 'onClick'");
    target.rlytInvitation = ((RelativeLayout)finder.castView(view, R.id.rlyt_invitation, "field 'rlytInvitation'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onClick(clickedView);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.rlyt_wedding_book, "field 'rlytWeddingBook' and method 'onClick'");
    target.rlytWeddingBook = ((RelativeLayout)finder.castView(view, R.id.rlyt_wedding_book, "field 'rlytWeddingBook'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onClick(clickedView);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.rlyt_tool_fragment, "field 'rlytToolFragment'");
    target.rlytToolFragment = ((RelativeLayout)finder.castView(view, R.id.rlyt_tool_fragment, "field 'rlytToolFragment'"));
    view = (View)finder.findRequiredView(source, R.id.iv_wedding, "field 'ivWedding'");
    target.ivWedding = ((ImageView)finder.castView(view, R.id.iv_wedding, "field 'ivWedding'"));
    view = (View)finder.findRequiredView(source, R.id.img_red_point, "field 'img_red_point'");
    target.img_red_point = ((ImageView)finder.castView(view, R.id.img_red_point, "field 'img_red_point'"));
  }

  /**
   * Must mirror bind field for field, because a field left set would keep a detached view
   * reachable from the fragment.
   */
  @Override
  public void unbind(T target)
  {
    target.gotoInbox = null;
    target.gotoEditInfo = null;
    target.countDown = null;
    target.weddingPerson = null;
    target.weddingTime = null;
    target.weddingAddress = null;
    target.dayTextview = null;
    target.rlytWeddingTask = null;
    target.rlytInvitation = null;
    target.rlytWeddingBook = null;
    target.rlytToolFragment = null;
    target.ivWedding = null;
    target.img_red_point = null;
  }
}
