/*
 * Two factory methods build xUtils ImageOptions that share the same loading and failure
 * placeholder drawable and center-crop scaling; the second also fixes a 120 dp square size, crops,
 * caches in memory and draws the image as a circle.
 */
package com.mironor.base;

import android.widget.ImageView;

import com.mironor.chao.C;

import org.xutils.common.util.DensityUtil;
import org.xutils.image.ImageOptions;

/**
 * 图片操作基类
 * 
 */
public class LoadImage {

	/**
	 * 设置轴图加载模式
	 */
	public static ImageOptions LoadImageInit() {
		ImageOptions imageOptions = new ImageOptions.Builder()
				.setIgnoreGif(false)
				.setImageScaleType(
						ImageView.ScaleType.CENTER_CROP)
				.setLoadingDrawableId(C.getIdByName("drawable.loader_wjz"))
				.setFailureDrawableId(C.getIdByName("drawable.loader_wjz"))
				.setIgnoreGif(true)
				.build();

		return imageOptions;
	}

	public static ImageOptions LoadCircularImage() {
		ImageOptions imageOptions = new ImageOptions.Builder()
				.setSize(DensityUtil.dip2px(120),
						DensityUtil.dip2px(120))
				.setRadius(DensityUtil.dip2px(5))
				// ImageView圆角半径
				.setCrop(true)
				.setImageScaleType(
						ImageView.ScaleType.CENTER_CROP)
				.setLoadingDrawableId(C.getIdByName("drawable.loader_wjz"))
				.setFailureDrawableId(C.getIdByName("drawable.loader_wjz"))
				.setUseMemCache(true) // 设置使用缓存
				.setIgnoreGif(true) // 不支持GIF
				.setCircular(true)// 设置图片显示为圆形
				.build();
		return imageOptions;
	}
}
