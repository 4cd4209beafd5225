/*
 * A single shared loader whose one method starts a Glide request tied to the image view's context.
 */
package com.mironor.cache;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Image loading for the chao pages, done by Glide.
 */
public class ImgLoaderUtil {

    private static final ImgLoaderUtil LOADER = new ImgLoaderUtil();

    private ImgLoaderUtil() {
    }

    public static ImgLoaderUtil getLoader() {
        return LOADER;
    }

    /**
     * Loads the image at url as a bitmap into imageView; placeholderRes shows while it loads and
     * stays when loading fails.
     */
    public void loadImgBitmap(String url, ImageView imageView, int placeholderRes) {
        // Glide.with follows the lifecycle of the view's context, and into cancels an earlier
        // request on the same view, so a reused row does not get a stale image.
        Glide.with(imageView.getContext())
                .load(url)
                .asBitmap()
                .placeholder(placeholderRes)
                .error(placeholderRes)
                .into(imageView);
    }
}
