/*
 * Connects the case-detail layout to CaseDetailMoreActivity's view fields. bind looks up each view
 * by resource id in the given source, casts it to the field's declared type and stores it on the
 * target. For the ten clickable views it also installs a listener that forwards the click to
 * target.onClick, where the view id picks the action. unbind sets each field that bind assigned
 * back to null, so after it runs the target's view fields are no longer usable.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.ui.view.ExpandableTextView;
import com.flyco.tablayout.CommonTabLayout;

public class CaseDetailMoreActivity$$ViewBinder<T extends CaseDetailMoreActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. findRequiredView fails with the quoted description
    // when an id is not in the source, so every id listed here must exist in the inflated layout.
    View view;
    view = finder.findRequiredView(source, R.id.case_detail_cb_banner, "field 'caseDetailCbBanner'");
    // castView converts the found view to the field's type, here ConvenientBanner. The same id and
    // description are passed again so a type mismatch names the field.
    target.caseDetailCbBanner = finder.castView(view, R.id.case_detail_cb_banner, "field 'caseDetailCbBanner'");
    view = finder.findRequiredView(source, R.id.case_detail_tv_case_name, "field 'caseDetailTvCaseName'");
    target.caseDetailTvCaseName = finder.castView(view, R.id.case_detail_tv_case_name, "field 'caseDetailTvCaseName'");
    view = finder.findRequiredView(source, R.id.llyt_empty, "field 'llytEmpty'");
    target.llytEmpty = finder.castView(view, R.id.llyt_empty, "field 'llytEmpty'");
    view = finder.findRequiredView(source, R.id.case_detail_rlv_tags, "field 'caseDetailRlvTags'");
    target.caseDetailRlvTags = finder.castView(view, R.id.case_detail_rlv_tags, "field 'caseDetailRlvTags'");
    view = finder.findRequiredView(source, R.id.case_detail_tv_look_price, "field 'caseDetailTvLookPrice'");
    target.caseDetailTvLookPrice = finder.castView(view, R.id.case_detail_tv_look_price, "field 'caseDetailTvLookPrice'");
    view = finder.findRequiredView(source, R.id.case_detail_tv_price, "field 'caseDetailTvPrice'");
    target.caseDetailTvPrice = finder.castView(view, R.id.case_detail_tv_price, "field 'caseDetailTvPrice'");
    // The description names both the field and onClick because this view also gets a click
    // handler. In onClick the switcher flips to its next child using the 3D rotate animations set
    // up in initView.
    view = finder.findRequiredView(source, R.id.case_detail_vs, "field 'caseDetailVs' and method 'onClick'");
    target.caseDetailVs = finder.castView(view, R.id.case_detail_vs, "field 'caseDetailVs'");
    // DebouncingOnClickListener drops clicks that arrive while an earlier one is still being
    // handled, so a fast double tap runs onClick once. doClick receives the clicked view, and
    // onClick switches on its id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.v_line, "field 'vLine'");
    // vLine is declared as a plain View, so it is stored without castView.
    target.vLine = view;
    view = finder.findRequiredView(source, R.id.tv_case_work, "field 'tvCaseWork'");
    target.tvCaseWork = finder.castView(view, R.id.tv_case_work, "field 'tvCaseWork'");
    view = finder.findRequiredView(source, R.id.tv_case_work_value, "field 'tvCaseWorkValue'");
    target.tvCaseWorkValue = finder.castView(view, R.id.tv_case_work_value, "field 'tvCaseWorkValue'");
    // In onClick this icon opens the protocol page, passing 2 to NavigatManager.gotoProtocol.
    view = finder.findRequiredView(source, R.id.iv_what_this, "field 'ivWhatThis' and method 'onClick'");
    target.ivWhatThis = finder.castView(view, R.id.iv_what_this, "field 'ivWhatThis'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rlyt_case, "field 'rlytCase'");
    target.rlytCase = finder.castView(view, R.id.rlyt_case, "field 'rlytCase'");
    view = finder.findRequiredView(source, R.id.case_detail_tv_preferential_key, "field 'caseDetailTvPreferentialKey'");
    target.caseDetailTvPreferentialKey = finder.castView(view, R.id.case_detail_tv_preferential_key, "field 'caseDetailTvPreferentialKey'");
    view = finder.findRequiredView(source, R.id.case_detail_tv_preferential_value, "field 'caseDetailTvPreferentialValue'");
    target.caseDetailTvPreferentialValue = finder.castView(view, R.id.case_detail_tv_preferential_value, "field 'caseDetailTvPreferentialValue'");
    // Tapping the preferential row makes onClick show InviteDialogFragment, whose listener shares
    // an app invite link.
    view = finder.findRequiredView(source, R.id.case_detail_rl_preferential, "field 'caseDetailRlPreferential' and method 'onClick'");
    target.caseDetailRlPreferential = finder.castView(view, R.id.case_detail_rl_preferential, "field 'caseDetailRlPreferential'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rlyt_what, "field 'rlytWhat'");
    target.rlytWhat = finder.castView(view, R.id.rlyt_what, "field 'rlytWhat'");
    view = finder.findRequiredView(source, R.id.case_detail_rl_list, "field 'caseDetailRlList'");
    target.caseDetailRlList = finder.castView(view, R.id.case_detail_rl_list, "field 'caseDetailRlList'");
    view = finder.findRequiredView(source, R.id.expandable_text, "field 'expandableText'");
    target.expandableText = finder.castView(view, R.id.expandable_text, "field 'expandableText'");
    view = finder.findRequiredView(source, R.id.expandable_tvb_exp_coll, "field 'expandableTvbExpColl'");
    target.expandableTvbExpColl = finder.castView(view, R.id.expandable_tvb_exp_coll, "field 'expandableTvbExpColl'");
    view = finder.findRequiredView(source, R.id.case_detail_etv, "field 'caseDetailEtv'");
    target.caseDetailEtv = finder.castView(view, R.id.case_detail_etv, "field 'caseDetailEtv'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tab_layout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewpager, "field 'mViewPager'");
    // Online consulting opens customer service only when checkLogin passes and the case model has
    // already loaded.
    view = finder.findRequiredView(source, R.id.case_detail_tv_consult_online, "field 'caseDetailTvConsultOnline' and method 'onClick'");
    target.caseDetailTvConsultOnline = finder.castView(view, R.id.case_detail_tv_consult_online, "field 'caseDetailTvConsultOnline'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The call button makes onClick request CALL_PHONE with code 100. The result comes back
    // through the permission proxy to requestCallPhoneSuccess or requestCallPhoneFail.
    view = finder.findRequiredView(source, R.id.case_detail_tv_consult_call, "field 'caseDetailTvConsultCall' and method 'onClick'");
    target.caseDetailTvConsultCall = finder.castView(view, R.id.case_detail_tv_consult_call, "field 'caseDetailTvConsultCall'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // Buying the case goes to the buy-commit page with mCaseId once checkLogin passes. fillContent
    // hides this button when the case's noFile value is 0.
    view = finder.findRequiredView(source, R.id.case_detail_tv_buy_case, "field 'caseDetailTvBuyCase' and method 'onClick'");
    target.caseDetailTvBuyCase = finder.castView(view, R.id.case_detail_tv_buy_case, "field 'caseDetailTvBuyCase'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // Submit sets mClickOrder before the login check. If login is needed, onActivityResult uses
    // that flag to continue to the order page afterwards.
    view = finder.findRequiredView(source, R.id.case_detail_bt_submit, "field 'caseDetailBtSubmit' and method 'onClick'");
    target.caseDetailBtSubmit = finder.castView(view, R.id.case_detail_bt_submit, "field 'caseDetailBtSubmit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.case_detail_ll_bottom, "field 'caseDetailLlBottom'");
    target.caseDetailLlBottom = finder.castView(view, R.id.case_detail_ll_bottom, "field 'caseDetailLlBottom'");
    // The back button's onClick branch simply finishes the activity.
    view = finder.findRequiredView(source, R.id.case_detail_ib_back, "field 'caseDetailIbBack' and method 'onClick'");
    target.caseDetailIbBack = finder.castView(view, R.id.case_detail_ib_back, "field 'caseDetailIbBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // Share does nothing until the case model has loaded, then builds a URL from the
    // Base64-encoded case and city ids.
    view = finder.findRequiredView(source, R.id.case_detail_ib_share, "field 'caseDetailIbShare' and method 'onClick'");
    target.caseDetailIbShare = finder.castView(view, R.id.case_detail_ib_share, "field 'caseDetailIbShare'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The collect button flips its tag and checked state in onClick before the collect request
    // runs. The request's error path reverts both.
    view = finder.findRequiredView(source, R.id.case_detail_rb_collect, "field 'caseDetailRbCollect' and method 'onClick'");
    target.caseDetailRbCollect = finder.castView(view, R.id.case_detail_rb_collect, "field 'caseDetailRbCollect'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // This title divider is a plain View. The scroll listener makes it visible only when the title
    // background alpha passes 180.
    view = finder.findRequiredView(source, R.id.case_detail_v_title_line, "field 'caseDetailVTitleLine'");
    target.caseDetailVTitleLine = view;
    view = finder.findRequiredView(source, R.id.case_detail_more_rl_title, "field 'caseDetailRlTitle'");
    target.caseDetailRlTitle = finder.castView(view, R.id.case_detail_more_rl_title, "field 'caseDetailRlTitle'");
    // setListener registers its offset listener on this field, so it depends on bind having run
    // first.
    view = finder.findRequiredView(source, R.id.appbar, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.appbar, "field 'appBarLayout'");
    // Stored as a plain View. fillContent shows or hides it together with the buy-case button,
    // based on noFile.
    view = finder.findRequiredView(source, R.id.v_buy_case, "field 'buyCaseLine'");
    target.buyCaseLine = view;
  }

  @Override
  public void unbind(T target) {
    target.caseDetailCbBanner = null;
    target.caseDetailTvCaseName = null;
    target.llytEmpty = null;
    target.caseDetailRlvTags = null;
    target.caseDetailTvLookPrice = null;
    target.caseDetailTvPrice = null;
    target.caseDetailVs = null;
    target.vLine = null;
    target.tvCaseWork = null;
    target.tvCaseWorkValue = null;
    target.ivWhatThis = null;
    target.rlytCase = null;
    target.caseDetailTvPreferentialKey = null;
    target.caseDetailTvPreferentialValue = null;
    target.caseDetailRlPreferential = null;
    target.rlytWhat = null;
    target.caseDetailRlList = null;
    target.expandableText = null;
    target.expandableTvbExpColl = null;
    target.caseDetailEtv = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.caseDetailTvConsultOnline = null;
    target.caseDetailTvConsultCall = null;
    target.caseDetailTvBuyCase = null;
    target.caseDetailBtSubmit = null;
    target.caseDetailLlBottom = null;
    target.caseDetailIbBack = null;
    target.caseDetailIbShare = null;
    target.caseDetailRbCollect = null;
    target.caseDetailVTitleLine = null;
    target.caseDetailRlTitle = null;
    target.appBarLayout = null;
    target.buyCaseLine = null;
  }
}
