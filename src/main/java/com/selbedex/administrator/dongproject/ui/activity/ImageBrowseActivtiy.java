/*
 * Full-screen image browser. The caller passes a serializable list of ImageWordsModel under
 * "imagelist" and a start position under "indx". initData hands the list to a BrowseAdapter on a
 * multi-touch ViewPager, jumps to the start page and writes a one-based "current/total" counter,
 * which onPageSelected keeps up to date. onResume and onPause bracket the screen for Umeng page
 * analytics.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.ToxicBakery.viewpager.transforms.RotateDownTransformer;
import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.model.ImageModel;
import com.selbedex.administrator.dongproject.model.ImageWordsModel;
import com.selbedex.administrator.dongproject.ui.adapter.BrowseAdapter;
import com.selbedex.administrator.dongproject.ui.view.MultiTouchViewPager;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class ImageBrowseActivtiy extends BaseActivity implements  ViewPager.OnPageChangeListener,View.OnClickListener{
    private int indx = 0;
    private List<ImageWordsModel> detailList;

    @Bind(R.id.image_viewpager)
    MultiTouchViewPager pager;
    @Bind(R.id.image_text)
    TextView nunbmer;
    private  List<ImageModel> talkList;
    private BrowseAdapter adapter;
    private String tag;

    @Override
    protected void onResume() {
        super.onResume();
        // Page start and end use the same label, so Umeng can pair them.
        MobclickAgent.onPageStart("GuidanceActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("GuidanceActivity");
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_imagebrowse;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // An absent extra yields null here, and the size() call below then fails, so callers must
        // always pass the list.
        detailList = (List<ImageWordsModel>) intent.getSerializableExtra("imagelist");
        indx = intent.getIntExtra("indx", 0);
        adapter = new BrowseAdapter(context, detailList);
        pager.setAdapter(adapter);
        pager.setCurrentItem(indx);
        // The counter is one-based: start index 2 in a list of 5 shows "3/5".
        nunbmer.setText((indx + 1) + "/" + detailList.size());
        pager.setPageTransformer(true, new RotateDownTransformer());
    }

    @Override
    protected void setListener() {
        pager.addOnPageChangeListener(this);
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Uses the same format as initData, recomputed on every page change.
        nunbmer.setText((position + 1) + "/" + detailList.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_fish:
                finish();
                break;
            default:
                break;
        }
    }
}
