/*
 * Pages through a list of ImageModel entries in a ViewPager, with one zoomable PhotoView per
 * image. instantiateItem inflates a page, hands the full and small image addresses and a progress
 * bar to UtilsApp.setBrimage, and adds the page to the container. The page view itself is returned
 * as the page key, which isViewFromObject matches by identity and destroyItem removes.
 */
package com.selbedex.administrator.dongproject.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.model.ImageModel;
import com.selbedex.administrator.dongproject.utils.UtilsApp;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;

/**
 * 大图适配器
 */

public class BrdeimageAdapter extends PagerAdapter {
	private ArrayList<ImageModel> imagarry;
	Context mcontext;

	public BrdeimageAdapter(Context context, ArrayList<ImageModel> imagarry) {
		this.mcontext = context;
		this.imagarry = imagarry;
	}

	@Override
	public int getCount() {
		return imagarry.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageModel modo = imagarry.get(position);
		View view = LayoutInflater.from(mcontext).inflate(R.layout.item_list_iamge, container, false);
		PhotoView imag = (PhotoView) view.findViewById(R.id.item_image_draweeview);
		ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.item_progressbar);
		// The full image and the small image are both passed, along with the progress bar, so
		// UtilsApp.setBrimage can show loading progress on this page.
		UtilsApp.setBrimage(mcontext, modo.getImg(), modo.getSmall_img(), imag, progressBar);
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Identity comparison works because instantiateItem returns the page view itself as the
		// key.
		return view == object;
	}


}
