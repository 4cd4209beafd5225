/*
 * Connects the views of the game case detail screen to the activity's fields and sends their
 * clicks to its single onClick method. bind looks up each id in source through the finder, casts
 * the view to the field's declared type and stores it on target. Ten of the views also get a click
 * listener, and seven of those have no field at all. unbind clears the fourteen view fields, so
 * the activity stops holding the views, but it leaves the listeners in place. bind must run before
 * any field is read, and the activity's onClick tells the views apart by their id.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selbedex.administrator.dongproject.R;

/**
 * The type parameter lets the same binder fill the activity or any subclass of it, since it only
 * touches fields and the onClick method declared on CaseDetailWithGameActivity.
 */
public class CaseDetailWithGameActivity$$ViewBinder<T extends com.selbedex.administrator.dongproject.ui.activity.CaseDetailWithGameActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is not in source, and the string names the field or method
    // for that error. castView then checks the view against the field's type, so a layout that
    // puts a different widget under this id fails here rather than at first use.
    view = finder.findRequiredView(source, R.id.case_detail_game_rlv, "field 'caseDetailGameRlv'");
    target.caseDetailGameRlv = finder.castView(view, R.id.case_detail_game_rlv, "field 'caseDetailGameRlv'");
    view = finder.findRequiredView(source, R.id.case_detail_game_sv, "field 'caseDetailGameSv'");
    target.caseDetailGameSv = finder.castView(view, R.id.case_detail_game_sv, "field 'caseDetailGameSv'");
    view = finder.findRequiredView(source, R.id.case_detail_game_cb_banner, "field 'caseDetailGameCbBanner'");
    target.caseDetailGameCbBanner = finder.castView(view, R.id.case_detail_game_cb_banner, "field 'caseDetailGameCbBanner'");
    view = finder.findRequiredView(source, R.id.case_detail_game_tv_number, "field 'caseDetailGameTvNumber'");
    target.caseDetailGameTvNumber = finder.castView(view, R.id.case_detail_game_tv_number, "field 'caseDetailGameTvNumber'");
    view = finder.findRequiredView(source, R.id.case_detail_game_tv_tri_count, "field 'caseDetailGameTvTriCount'");
    target.caseDetailGameTvTriCount = finder.castView(view, R.id.case_detail_game_tv_tri_count, "field 'caseDetailGameTvTriCount'");
    view = finder.findRequiredView(source, R.id.case_detail_game_tv_case_name, "field 'caseDetailGameTvCaseName'");
    target.caseDetailGameTvCaseName = finder.castView(view, R.id.case_detail_game_tv_case_name, "field 'caseDetailGameTvCaseName'");
    view = finder.findRequiredView(source, R.id.case_detail_game_rlv_tags, "field 'caseDetailGameRlvTags'");
    target.caseDetailGameRlvTags = finder.castView(view, R.id.case_detail_game_rlv_tags, "field 'caseDetailGameRlvTags'");
    view = finder.findRequiredView(source, R.id.case_detail_game_etv, "field 'caseDetailGameEtv'");
    target.caseDetailGameEtv = finder.castView(view, R.id.case_detail_game_etv, "field 'caseDetailGameEtv'");
    view = finder.findRequiredView(source, R.id.case_detail_game_iwl_image_words, "field 'caseDetailGameIwlImageWords'");
    target.caseDetailGameIwlImageWords = finder.castView(view, R.id.case_detail_game_iwl_image_words, "field 'caseDetailGameIwlImageWords'");
    view = finder.findRequiredView(source, R.id.case_detail_game_rl_title, "field 'caseDetailGameRlTitle'");
    target.caseDetailGameRlTitle = finder.castView(view, R.id.case_detail_game_rl_title, "field 'caseDetailGameRlTitle'");
    // The vote button needs both a field and the click handler, so its description names both and
    // the same view gets a listener right after the cast.
    view = finder.findRequiredView(source, R.id.case_detail_game_bt_vote, "field 'caseDetailGameBtVote' and method 'onClick'");
    target.caseDetailGameBtVote = finder.castView(view, R.id.case_detail_game_bt_vote, "field 'caseDetailGameBtVote'");
    // The debouncing listener drops a second click that comes before the first has been handled,
    // so a double tap reaches onClick once. Every listener here forwards to the same method with
    // the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.case_detail_game_ib_back, "field 'caseDetailGameIbBack' and method 'onClick'");
    target.caseDetailGameIbBack = finder.castView(view, R.id.case_detail_game_ib_back, "field 'caseDetailGameIbBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.case_detail_game_ib_share, "field 'caseDetailGameIbShare' and method 'onClick'");
    target.caseDetailGameIbShare = finder.castView(view, R.id.case_detail_game_ib_share, "field 'caseDetailGameIbShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.case_detail_game_v_title_line, "field 'caseDetailGameVTitleLine'");
    // The title divider is held as a plain View, so no cast is needed.
    target.caseDetailGameVTitleLine = view;
    // From here on the views are found only to attach the click handler; they have no field, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.case_detail_game_tvb_join, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.case_detail_game_tvb_help, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.case_detail_game_iv_wx_zone, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.case_detail_game_iv_qq_zone, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.case_detail_game_iv_sina, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.case_detail_game_iv_wx, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.case_detail_game_iv_qq, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.caseDetailGameRlv = null;
    target.caseDetailGameSv = null;
    target.caseDetailGameCbBanner = null;
    target.caseDetailGameTvNumber = null;
    target.caseDetailGameTvTriCount = null;
    target.caseDetailGameTvCaseName = null;
    target.caseDetailGameRlvTags = null;
    target.caseDetailGameEtv = null;
    target.caseDetailGameIwlImageWords = null;
    target.caseDetailGameRlTitle = null;
    target.caseDetailGameBtVote = null;
    target.caseDetailGameIbBack = null;
    target.caseDetailGameIbShare = null;
    target.caseDetailGameVTitleLine = null;
  }
}
