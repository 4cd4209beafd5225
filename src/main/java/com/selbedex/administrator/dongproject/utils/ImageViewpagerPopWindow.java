package com.selbedex.administrator.dongproject.utils;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ToxicBakery.viewpager.transforms.RotateDownTransformer;
import com.mironor.chao.Cpublic;
import com.mironor.system.PopWindowUtil;
import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.model.ImageWordsModel;
import com.selbedex.administrator.dongproject.ui.adapter.BrowseAdapter;
import com.selbedex.administrator.dongproject.ui.view.MultiTouchViewPager;

import java.util.List;

/**
 * Describe:
 * 动态图片列表 点击后的ViewPager PopWindow
 */
public class ImageViewpagerPopWindow {
    /**
     * Built once per Activity and shared by its load calls; a call from another Activity inflates them again.
     */
    static RelativeLayout view;
    static MultiTouchViewPager pager;
    static TextView nunbmer;
    static int size;//viewpager的大小
    public static void load(Activity context, List<ImageWordsModel> detailList, int position){
        // Only the first call from each Activity inflates and attaches the listener. Later calls
        // from the same Activity just swap the adapter, the page and the size.
        if (view==null || view.getContext()!=context){
            view = (RelativeLayout) View.inflate(context, R.layout.activity_imagebrowse, null);
            pager = (MultiTouchViewPager) view.findViewById(R.id.image_viewpager);
            nunbmer = (TextView) view.findViewById(R.id.image_text);
            pager.addOnPageChangeListener(new onListener());
        }
        // Kept static for the listener, which has no other access to the list length.
        size = detailList.size();

        BrowseAdapter adapter = new BrowseAdapter(context,detailList);
        pager.setAdapter(adapter);
        pager.setCurrentItem(position);
        // The counter is 1-based, so position 2 of 5 shows "3/5".
        nunbmer.setText(position+1+"/"+detailList.size());

        pager.setPageTransformer(true, new RotateDownTransformer());

        // Full screen width with wrapped height, centred over the Activity's window with a
        // darkened background.
        new PopWindowUtil.PopupWindowBuilder(context)
                .setView(view)
                //设置PopWindow里的View
                .enableBackgroundDark(true)
                //是否让背景变黑
                .size(Cpublic.getWidth(),LinearLayout.LayoutParams.WRAP_CONTENT)
                //设置显示的大小，不设置就默认包裹内容
                .create()
                .showAtLocation(context.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }
    /**
     * Keeps the counter in step with swipes, using the shared static size.
     */
    public static class onListener implements ViewPager.OnPageChangeListener{

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            nunbmer.setText(position+1+"/"+size);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }
}
