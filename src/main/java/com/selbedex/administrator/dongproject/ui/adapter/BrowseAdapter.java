/*
 * Backs a ViewPager of zoomable images. instantiateItem inflates item_list_iamge for a position,
 * starts loading its url into the PhotoView with UtilsApp.setBrimage, and adds the page to the
 * container. destroyItem removes it again, and the page view itself is the key that
 * isViewFromObject compares.
 */
package com.selbedex.administrator.dongproject.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.model.ImageWordsModel;
import com.selbedex.administrator.dongproject.utils.UtilsApp;

import java.util.List;

import uk.co.senab.photoview.PhotoView;

/**
 * Full-size, zoomable image pages, one per ImageWordsModel (its img url), in list order. Each page
 * shows a spinner until its image has loaded.
 */
public class BrowseAdapter extends PagerAdapter {

    private final Context mContext;
    /**
     * Kept by reference, not copied; changes to it show only after notifyDataSetChanged.
     */
    private final List<ImageWordsModel> mImages;

    public BrowseAdapter(Context context, List<ImageWordsModel> images) {
        mContext = context;
        mImages = images;
    }

    @Override
    public int getCount() {
        // A null list gives an empty pager.
        return mImages == null ? 0 : mImages.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_list_iamge, container, false);
        PhotoView image = (PhotoView) view.findViewById(R.id.item_image_draweeview);
        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.item_progressbar);
        String url = mImages.get(position).getImg();
        // The same url serves as the thumbnail while the full image loads.
        UtilsApp.setBrimage(mContext, url, url, image, progressBar);
        // The pager contract requires instantiateItem to add the page to the container; the
        // inflate above only borrowed the container's layout params.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
