/*
 * Image browser for a list of ImageModel. It reads the list and the start index from the intent
 * under PARAM_IMAGE_LIST and PARAM_IMAGE_INDEX. It shows them through a BrdeimageAdapter on a
 * multi-touch ViewPager with a rotate-up page transition, and onPageSelected keeps a one-based
 * "position/total" label in step. It reuses the activity_imagebrowse layout and reports page start
 * and end to Umeng analytics.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.ToxicBakery.viewpager.transforms.RotateUpTransformer;
import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.model.ImageModel;
import com.selbedex.administrator.dongproject.ui.adapter.BrdeimageAdapter;
import com.selbedex.administrator.dongproject.ui.view.MultiTouchViewPager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class ImageDeActivtiy extends BaseActivity implements  ViewPager.OnPageChangeListener,View.OnClickListener{
    /**
     * Extra keys that callers use to pass the list and start index; their values match the keys
     * ImageBrowseActivtiy reads.
     */
    public static String PARAM_IMAGE_LIST = "imagelist";
    public static String PARAM_IMAGE_INDEX = "indx";
    private int indx = 0;
    private ArrayList<ImageModel> list;

    @Bind(R.id.image_viewpager)
    MultiTouchViewPager pager;
    @Bind(R.id.image_text)
    TextView nunbmer;
    private BrdeimageAdapter adapter;

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("ImageDeActivtiy");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ImageDeActivtiy");
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_imagebrowse;
    }

    @Override
    protected void initData() {
        list = (ArrayList<ImageModel>) getIntent().getSerializableExtra(PARAM_IMAGE_LIST);
        // Without the index extra, browsing starts at the first image.
        indx = getIntent().getIntExtra(PARAM_IMAGE_INDEX, 0);
        adapter = new BrdeimageAdapter(context, list);
        pager.setAdapter(adapter);
        pager.setCurrentItem(indx);
        // For example, index 0 of 4 images shows "1/4". A missing list extra leaves list null, and
        // this size() call then fails.
        nunbmer.setText((indx + 1) + "/" + list.size());
        pager.setPageTransformer(true, new RotateUpTransformer());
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
        nunbmer.setText((position + 1) + "/" + list.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only R.id.title_fish closes the screen; other ids are ignored.
            case R.id.title_fish:
                finish();
                break;
            default:
                break;
        }
    }
}
