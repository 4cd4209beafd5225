package com.selbedex.administrator.dongproject.common.manager;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.ui.view.GlideCircleTransform;
import com.selbedex.administrator.dongproject.ui.view.GlideRoundTransform;
import com.selbedex.administrator.dongproject.utils.DensityUtil;
import com.muzhi.mtools.utils.ScreenUtils;

/**
 * 描述: 摘要, ImageView加载图片类
 */
public class ImageManager {
    /**
     * Every Glide.with call uses this context, so loads follow its lifecycle.
     */
    private Context mContext;

    public static final String ANDROID_RESOURCE = "android.resource://";
    public static final String FOREWARD_SLASH = "/";

    public ImageManager(Context context) {
        mContext = context;
    }

    /**
     * 根据资源ID获取资源的uri地址
     *
     * @param resource 资源id
     * @return 资源的地址 uri
     */
    public Uri resourceIdToUri(int resource) {
        return Uri.parse(ANDROID_RESOURCE + mContext.getPackageName() + FOREWARD_SLASH + resource);
    }

    /**
     * 转换网络Url到本地显示的Url
     *
     * @param url    从网络获取到的Url
     * @param width  显示的宽度
     * @param height 显示的高度
     * @return 转换后的本地显示Url
     */
    private String convertUrl(String url, int width, int height) {
        // A width of -1 returns url unchanged. Any other width treats width and height as dp and
        // converts them to px; a null url then counts as "". url must carry no query of its own,
        // because "?" is always appended.
        String localUrl;
        if (width != -1) {
            int dWidth = DensityUtil.dip2px(mContext, width);
            int dHeight = DensityUtil.dip2px(mContext, height);
            StringBuffer stringBuffer = new StringBuffer(url == null ? "" : url);
            // A width of 0 dp falls back to the full screen width in px.
            if (dWidth == 0) {
                dWidth = ScreenUtils.getScreenWidth(mContext);
            }
            // A height of 0 appends only the width. Otherwise both sides are appended, e.g. dWidth
            // 200 and dHeight 100 give url?imageView2/1/w/200/h/100.
            if (dHeight == 0) {
                stringBuffer.append("?imageView2/2/w/");
                stringBuffer.append(dWidth);
            } else {
                stringBuffer.append("?imageView2/1/w/");
                stringBuffer.append(dWidth);
                stringBuffer.append("/h/");
                stringBuffer.append(dHeight);
            }
            localUrl = stringBuffer.toString();
        } else {
            localUrl = url;
        }
        return localUrl;
    }

    /**
     * @param url       网络Url, 宽度按屏幕宽度处理
     * @param imageView 载入的ImageView
     */
    public void loadUrlImage(String url, ImageView imageView) {
        // A null url becomes "" so that convertUrl can build its query without throwing.
        if (url == null) {
            url = "";
        }
        // 0,0 means screen width with no height, so the result ends in ?imageView2/2/w/<screen
        // width px>.
        url = convertUrl(url,0,0);
        // SOURCE caches the downloaded original, so other sizes decode from the cache instead of
        // downloading again. dontAnimate shows the image without a fade.
        Glide.with(mContext).load(url).placeholder(R.drawable.bg_list_placeholder).error(R.drawable.bg_list_placeholder).dontAnimate().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageView);
    }

    /**
     * 加载网络图片
     *
     * @param url       加载的网络url
     * @param imageView 加载的imageView
     * @param width     图片的宽度 dp
     * @param height    图片的高度 dp
     */
    public void loadUrlImage(String url, ImageView imageView, int width, int height) {
        // Pass a width of -1 to load the url without any size query.
        url = convertUrl(url, width, height);
        Glide.with(mContext).load(url).placeholder(R.drawable.bg_list_placeholder).error(R.drawable.bg_list_placeholder).dontAnimate().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageView);
    }

    /**
     * ImageView加载显示
     *
     * @param url       加载的网络图片
     * @param imageView 目标ImageView
     * @param size      图片的宽高
     */
    public void loadUrlWithTarget(String url, final ImageView imageView, int size) {
        url = convertUrl(url, size, size);
        // A SimpleTarget is not bound to the view, so Glide does not cancel an earlier load into
        // the same view. The placeholder goes to the target, and the view changes only when a load
        // succeeds.
        Glide.with(mContext).load(url).placeholder(R.drawable.placeholder_head).dontAnimate().into(new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                imageView.setImageDrawable(resource);
            }
        });
    }

    /**
     * 加载图片, 加载完成后隐藏进度条; cacheUrl 未使用
     */
    public void loadUrlWithProgress(String url, final String cacheUrl,final  ImageView imageView,final  ProgressBar progressBar) {
        // The later dontAnimate overrides crossFade. url is loaded without conversion. progressBar
        // is hidden only on success, so it stays visible when loading fails.
        Glide.with(mContext).load(url).crossFade().dontAnimate().into(new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                imageView.setImageDrawable(resource);
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 载入本地资源图片
     *
     * @param resId     本地资源R文件Id
     * @param imageView 载入的ImageView
     */
    public void loadResImage(int resId, ImageView imageView) {
        Glide.with(mContext).load(resourceIdToUri(resId)).crossFade().dontAnimate().placeholder(R.drawable.bg_list_placeholder).error(R.drawable.bg_list_placeholder).into(imageView);
    }

    /**
     * 加载本地图片 显示bg_list_placeholder的占位图
     *
     * @param path      文件路径
     * @param imageView 载入的ImageView
     */
    public void loadLocalImage(String path, ImageView imageView) {
        Glide.with(mContext).load("file://" + path).crossFade().dontAnimate().placeholder(R.drawable.bg_list_placeholder).error(R.drawable.bg_list_placeholder).into(imageView);
    }

    /**
     * 载入本地资源图片不显示占位图
     *
     * @param resId     本地资源R文件Id
     * @param imageView 载入的ImageView
     */
    public void loadResNoPlaceImage(int resId, ImageView imageView) {
        Glide.with(mContext).load(resourceIdToUri(resId)).crossFade().dontAnimate().into(imageView);
    }

    /**
     * 圆形图片加载
     *
     * @param url       加载的网络图片
     * @param imageView 载入的ImageView
     * @param size      宽高
     */
    public void loadCircleImage(String url, final ImageView imageView, int size) {
        // size is used for both sides, so the requested image is square before it is cut into a
        // circle.
        url = convertUrl(url, size, size);
        Glide.with(mContext).load(url).placeholder(R.drawable.placeholder_head).error(R.drawable.placeholder_head).crossFade().dontAnimate().transform(new BitmapTransformation[]{new GlideCircleTransform(mContext)}).into(imageView);
    }

    /**
     * 圆形图片加载
     *
     * @param resId     加载的本地图片
     * @param imageView 载入的ImageView
     */
    public void loadCircleResImage(int resId, ImageView imageView) {
        Glide.with(mContext).load(resourceIdToUri(resId)).placeholder(R.drawable.placeholder_head).error(R.drawable.placeholder_head).crossFade().dontAnimate().transform(new BitmapTransformation[]{new GlideCircleTransform(mContext)}).into(imageView);
    }

    /**
     * 圆形图片加载
     * @param path 加载的本地图片
     * @param imageView 载入的ImageView
     */

    public void loadCircleLocalImage(String path, final ImageView imageView) {
        Glide.with(mContext).load("file://" + path).crossFade().dontAnimate().placeholder(R.drawable.placeholder_head).error(R.drawable.placeholder_head).transform(new BitmapTransformation[]{new GlideCircleTransform(mContext)}).into(imageView);
    }

    /**
     * 圆角图片加载
     *
     * @param url       加载的网络图片
     * @param imageView 载入的ImageView
     * @param width     图片的宽度 dp
     * @param height    图片的高度 dp
     */
    public void loadRoundUrlImage(String url, final ImageView imageView, int width, int height) {
        // A width of -1 loads the url unchanged. A height of 0 requests the width only.
        url = convertUrl(url, width, height);
        Glide.with(mContext).load(url).crossFade().dontAnimate().placeholder(R.drawable.bg_list_placeholder).error(R.drawable.bg_list_placeholder).transform(new BitmapTransformation[]{new GlideRoundTransform(mContext)}).into(imageView);
    }

    /**
     * 圆角图片加载
     *
     * @param resId     加载的本地图片
     * @param imageView 载入的ImageView
     */
    public void loadRoundResImage(int resId, final ImageView imageView) {
        Glide.with(mContext).load(resourceIdToUri(resId)).crossFade().dontAnimate().placeholder(R.drawable.bg_list_placeholder).error(R.drawable.bg_list_placeholder).transform(new BitmapTransformation[]{new GlideRoundTransform(mContext)}).into(imageView);
    }

    public void loadRoundLocalImage(String path, final ImageView imageView) {
        Glide.with(mContext).load("file://" + path).crossFade().dontAnimate().placeholder(R.drawable.bg_list_placeholder).error(R.drawable.bg_list_placeholder).transform(new BitmapTransformation[]{new GlideRoundTransform(mContext)}).into(imageView);
    }
}
