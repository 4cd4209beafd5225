/*
 * Copies view references from the activity's layout into the fields of WeddingDetailsActivity, and
 * clears them again. bind looks up each id through the ButterKnife Finder against the given
 * source, casts the view to the field's type and assigns it straight into the target. That direct
 * assignment works only because those fields are not private. unbind sets the same fields back to
 * null, so the two methods must stay in step whenever a field is added, renamed or removed.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.selbedex.administrator.dongproject.R;

/**
 * T is bounded by WeddingDetailsActivity so that target exposes its view fields by name.
 * ButterKnife.ViewBinder is the contract through which the library calls bind and unbind.
 */
public class WeddingDetailsActivity$$ViewBinder<T extends com.selbedex.administrator.dongproject.ui.activity.WeddingDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; only the field assignments keep references to the
    // views.
    View view;
    view = finder.findRequiredView(source, R.id.details_layout, "field 'detailsLayout'");
    target.detailsLayout = finder.castView(view, R.id.details_layout, "field 'detailsLayout'");
    view = finder.findRequiredView(source, R.id.scroll, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.scroll, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.detlails_banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.detlails_banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.details_listview, "field 'detailsListview'");
    target.detailsListview = finder.castView(view, R.id.details_listview, "field 'detailsListview'");
    view = finder.findRequiredView(source, R.id.wedding_openim, "field 'wedding_openim'");
    target.wedding_openim = finder.castView(view, R.id.wedding_openim, "field 'wedding_openim'");
    view = finder.findRequiredView(source, R.id.item_head_text, "field 'item_head_text'");
    target.item_head_text = finder.castView(view, R.id.item_head_text, "field 'item_head_text'");
    view = finder.findRequiredView(source, R.id.item_home_name, "field 'item_home_name'");
    target.item_home_name = finder.castView(view, R.id.item_home_name, "field 'item_home_name'");
    view = finder.findRequiredView(source, R.id.item_price, "field 'item_price'");
    target.item_price = finder.castView(view, R.id.item_price, "field 'item_price'");
    view = finder.findRequiredView(source, R.id.yuan_price, "field 'yuan_price'");
    target.yuan_price = finder.castView(view, R.id.yuan_price, "field 'yuan_price'");
    view = finder.findRequiredView(source, R.id.item_content_describe, "field 'item_content_describe'");
    target.item_content_describe = finder.castView(view, R.id.item_content_describe, "field 'item_content_describe'");
    view = finder.findRequiredView(source, R.id.head_image, "field 'head_image'");
    target.head_image = finder.castView(view, R.id.head_image, "field 'head_image'");
    view = finder.findRequiredView(source, R.id.type_is_layout, "field 'type_is_layout'");
    target.type_is_layout = finder.castView(view, R.id.type_is_layout, "field 'type_is_layout'");
    view = finder.findRequiredView(source, R.id.item_is, "field 'item_is'");
    target.item_is = finder.castView(view, R.id.item_is, "field 'item_is'");
    view = finder.findRequiredView(source, R.id.phone_btn, "field 'phone_btn'");
    target.phone_btn = finder.castView(view, R.id.phone_btn, "field 'phone_btn'");
    view = finder.findRequiredView(source, R.id.details_fish, "field 'details_fish'");
    target.details_fish = finder.castView(view, R.id.details_fish, "field 'details_fish'");
    view = finder.findRequiredView(source, R.id.details_collect, "field 'details_collect'");
    target.details_collect = finder.castView(view, R.id.details_collect, "field 'details_collect'");
    view = finder.findRequiredView(source, R.id.intent_list_widing, "field 'intent_list_widing'");
    target.intent_list_widing = finder.castView(view, R.id.intent_list_widing, "field 'intent_list_widing'");
    // The share_btn field is filled from the view whose id is collect, which is why the activity's
    // click switch treats R.id.collect as the share action.
    view = finder.findRequiredView(source, R.id.collect, "field 'share_btn'");
    target.share_btn = finder.castView(view, R.id.collect, "field 'share_btn'");
    // The id detailse_layout and the field detail_layout are spelled differently; the binder pairs
    // them exactly as given here.
    view = finder.findRequiredView(source, R.id.detailse_layout, "field 'detail_layout'");
    target.detail_layout = finder.castView(view, R.id.detailse_layout, "field 'detail_layout'");
    view = finder.findRequiredView(source, R.id.networke_layout, "field 'networke_layout'");
    target.networke_layout = finder.castView(view, R.id.networke_layout, "field 'networke_layout'");
    view = finder.findRequiredView(source, R.id.reload_btn, "field 'reload_btn'");
    target.reload_btn = finder.castView(view, R.id.reload_btn, "field 'reload_btn'");
  }

  @Override
  public void unbind(T target) {
    target.detailsLayout = null;
    target.mScrollView = null;
    target.banner = null;
    target.detailsListview = null;
    target.wedding_openim = null;
    target.item_head_text = null;
    target.item_home_name = null;
    target.item_price = null;
    target.yuan_price = null;
    target.item_content_describe = null;
    target.head_image = null;
    target.type_is_layout = null;
    target.item_is = null;
    target.phone_btn = null;
    target.details_fish = null;
    target.details_collect = null;
    target.intent_list_widing = null;
    target.share_btn = null;
    target.detail_layout = null;
    target.networke_layout = null;
    target.reload_btn = null;
  }
}
