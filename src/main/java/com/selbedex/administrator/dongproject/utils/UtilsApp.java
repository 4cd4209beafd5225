/*
 * Static helpers used by many screens: Glide image loading with a thumbnail, a login check, a
 * spring scale bounce, keyboard hiding, OnekeyShare panels, app version lookup, a password
 * show/hide toggle, Snackbars, and POST builders for UtilsURL endpoints. No state is kept between
 * calls; each method works only on its arguments. The share helpers build one OnekeyShare, fill
 * its fixed and given fields, and for Sina Weibo replace some fields in a callback that runs
 * before the share is sent. The request methods return builders that have not been sent yet.
 */
package com.selbedex.administrator.dongproject.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.design.widget.Snackbar;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.selbedex.administrator.dongproject.MyApplication;
import com.selbedex.administrator.dongproject.common.ApiConstants;
import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;
import com.selbedex.administrator.dongproject.common.manager.ImageManager;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.OkHttpRequestBuilder;

import java.util.HashMap;

public class UtilsApp {

    /**
     * Same string values as the ShareUtils constants, so either set can be passed as typeName
     * there.
     */
    public static final String SHARE_APP = "shareAPP";
    public static final String SHARE_CASE = "shareCase";
    public static final String SHARE_MERCHANT = "shareMerchant";
    public static final String SHARE_STORY = "shareStory";

    /**
     * Loads imageUrl into view, with startIcon as a thumbnail loaded first, and hides load when a
     * drawable arrives. Glide delivers the thumbnail to the same target, so the bar can disappear
     * while only the thumbnail is showing. If the load fails, nothing here hides the bar.
     */
    public static void setBrimage(Context context, String imageUrl, String startIcon, final ImageView view, final ProgressBar load) {


        final SimpleTarget target = new SimpleTarget<GlideBitmapDrawable>() {
            @Override
            public void onResourceReady(GlideBitmapDrawable resource, GlideAnimation<? super GlideBitmapDrawable> glideAnimation) {
                view.setImageBitmap(resource.getBitmap());//显示图片
                load.setVisibility(View.GONE);
            }
        };
        DrawableRequestBuilder<String> thumbnailRequest = Glide.with(context)
                .load(startIcon);
        // SOURCE keeps the downloaded original on disk, so later loads of the same URL at any size
        // can skip the network.
        Glide.with(context).load(imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)//缓存原图
                .crossFade()
                .dontAnimate()
                .thumbnail(thumbnailRequest)
                .into(target);
    }

    /**
     * True only for a non-null, non-empty token; "" counts as logged out. The cast needs the
     * application object to be a MyApplication.
     */
    public static boolean isLogin(Context context) {
        MyApplication mApp = (MyApplication) context.getApplicationContext();
        String userToken = MyApplication.getUserToken();
        return userToken != null && !userToken.isEmpty();
    }

    /**
     * A new SpringSystem is made on each call. The view scales as 1 + 0.5 × spring value, and the
     * spring starts at 0, so the scale starts at 1.0 and settles at 1.05 for the end value 0.1.
     */
    public static void setSpring(final View view) {

        // Create a system to run the physics loop for a set of springs.
        SpringSystem springSystem = SpringSystem.create();

        // Add a spring to the system.
        Spring spring = springSystem.createSpring();

        // Add a listener to observe the motion of the spring.
        spring.addListener(new SimpleSpringListener() {
            @Override
            public void onSpringUpdate(Spring spring) {
                // You can observe the updates in the spring
                // state by asking its current value in onSpringUpdate.
                float value = (float) spring.getCurrentValue();
                // Example: an overshoot to 0.2 gives 1 + 0.1 = 1.1, and a value of 0.1 gives 1.05.
                float scale = 1f + (float) (value * 0.5);
                view.setScaleX(scale);
                view.setScaleY(scale);
            }
        });

        // Configure the spring and set it in motion toward 0.1.
        spring.setSpringConfig(SpringConfig.fromOrigamiTensionAndFriction(150, 1));

        spring.setEndValue(0.1);
    }

    /**
     * Hides the keyboard of the window holding view; view must be attached, or it has no window
     * token.
     */
    public static void hideInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * The title, text, image and links are fixed and point at the plain URL_SHARE_APP with no user
     * id.
     */
    public static void showShare(Context mContext) {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // title标题
        oks.setTitle("【懂懂婚礼，我的结婚神器】你要办婚礼，就该来这里");
        // titleUrl是标题的网络链接
        oks.setTitleUrl(ApiConstants.URL_SHARE_APP);
        // text是分享文本
        oks.setText("懂懂婚礼为满足全国的备婚用户需求，提供婚礼一站式介绍服务。最详细的婚礼方案描述，最真实的婚礼案例库，多样选择，实惠方便！汇集新娘秘密，竭诚为婚礼新人提供安全方便快捷的服务，让你简单办婚礼！");
        //分享网络图片
        oks.setImageUrl("http://static.wedding-app.example/logo.png");
        // url是分享链接
        oks.setUrl(ApiConstants.URL_SHARE_APP);
        // comment是我对这条分享的评论
        oks.setComment("懂懂婚礼，我的结婚神器");
        // site是分享此内容的网站名称
        oks.setSite("懂懂婚礼，我的结婚神器");
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl(ApiConstants.URL_SHARE_APP);
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                // For Sina Weibo only, the link field is cleared and the site link is put into the
                // text instead; all other platforms keep the fields set above.
                if ("SinaWeibo".equals(platform.getName())) {
                    paramsToShare.setUrl(null);
                    paramsToShare.setText("懂懂婚礼为满足全国的备婚用户需求，提供婚礼一站式介绍服务。最详细的婚礼方案描述，最真实的婚礼案例库，多样选择，实惠方便！汇集新娘秘密，竭诚为婚礼新人提供安全方便快捷的服务，让你简单办婚礼！ http://www.wedding-app.example ");
                }
            }
        });
        oks.show(mContext);
    }

    /**
     * Opens the picker for the given link, title, text and icon, with a fixed comment and site
     * name.
     */
    public static void showShareDetail(Context mContext, String url, String title, String context, String icon) {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题
        oks.setTitle(title);
        // titleUrl是标题的网络链接
        oks.setTitleUrl(url);
        // text是分享文本
        oks.setText(context);
        //分享网络图片
        oks.setImageUrl(icon);
        // url是分享链接
        oks.setUrl(url);
        // comment是我对这条分享的评论
        oks.setComment("懂懂婚礼，我的结婚神器");
        // site是分享此内容的网站名称
        oks.setSite("懂懂婚礼，我的结婚神器");
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl(url);
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                // Sina Weibo keeps url and icon, but its text is replaced by the fixed app
                // description, so the caller's context text is not sent there.
                if ("SinaWeibo".equals(platform.getName())) {
                    paramsToShare.setUrl(url);
                    paramsToShare.setImageUrl(icon);
                    paramsToShare.setText("懂懂婚礼为满足全国的备婚用户需求，提供婚礼一站式介绍服务。最详细的婚礼方案描述，最真实的婚礼案例库，多样选择，实惠方便！汇集新娘秘密，竭诚为婚礼新人提供安全方便快捷的服务，让你简单办婚礼！");
                }
            }
        });
        oks.show(mContext);
    }

    /**
     * Same as showShareDetail. When platform is non-null, the OnekeyShare is set to that platform;
     * when it is null, the picker is used.
     */
    public static void showShareDetailPlatform(final Context mContext, String platform, final String url, String title, String context, final String icon) {
        OnekeyShare oks = new OnekeyShare();
        if (platform != null) {
            oks.setPlatform(platform);
        }
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题
        oks.setTitle(title);
        // titleUrl是标题的网络链接
        oks.setTitleUrl(url);
        // text是分享文本
        oks.setText(context);
        //分享网络图片
        oks.setImageUrl(icon);
        // url是分享链接
        oks.setUrl(url);
        // comment是我对这条分享的评论
        oks.setComment("懂懂婚礼，我的结婚神器");
        // site是分享此内容的网站名称
        oks.setSite("懂懂婚礼，我的结婚神器");
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl(url);

        // The null check skips the listener when no Platform object is returned for the name.
        Platform myPlatform = ShareSDK.getPlatform(platform);
        if (myPlatform != null) {
        // This listener only logs the outcome; nothing is shown to the user.
        myPlatform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Log.d("OnekeyShare", "onComplete: -------" + platform + " ----" + i + " --------");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Log.d("OnekeyShare", "onError: -----" + platform + "----" + i + "  -----" + throwable.getMessage());
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Log.d("OnekeyShare", "onCancel: --------------" + platform + " ------" + i);
            }
        });
        }
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                if ("SinaWeibo".equals(platform.getName())) {
                    paramsToShare.setUrl(url);
                    paramsToShare.setImageUrl(icon);
                    paramsToShare.setText("懂懂婚礼为满足全国的备婚用户需求，提供婚礼一站式介绍服务。最详细的婚礼方案描述，最真实的婚礼案例库，多样选择，实惠方便！汇集新娘秘密，竭诚为婚礼新人提供安全方便快捷的服务，让你简单办婚礼！");
                }
            }
        });
        oks.show(mContext);

    }

    /**
     * Returns 0 if the package lookup throws NameNotFoundException.
     */
    public static int getVersion(Context context) {
        int versionCode = 0;
        try {
            // 获取软件版本号，对应AndroidManifest.xml下android:versionCode
            PackageInfo pi = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            versionCode = pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }
    /**
     * Returns "" if the package lookup throws; otherwise it returns whatever versionName the
     * package info holds.
     */
    public static String getVersionName(Context context) {
        String version_name = "";
        try {
            // 获取软件版本名，对应AndroidManifest.xml下android:versionName
            PackageInfo pi = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            version_name = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version_name;
    }


    /**
     * Call this after the box is toggled: checked shows the password as plain text, unchecked
     * masks it.
     */
    public static void setConceal(CheckBox registerConceal, EditText registerPassword){
        if (registerConceal.isChecked()) {
            //当选中时，显示文本框的内容
            registerPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            //密码隐藏
            registerPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        registerPassword.postInvalidate();

        //因为切换显示和隐藏后，光标又显示在最前，此处让光标显示在最后
        CharSequence charSequence = registerPassword.getText();
        // Example: for text "abc" the cursor moves to index 3. The instanceof check keeps the cast
        // from failing if the text is not Spannable.
        if (charSequence instanceof Spannable) {
            Spannable spanText = (Spannable) charSequence;
            Selection.setSelection(spanText, charSequence.length());
        }
    }
    /**
     * context must be an Activity, or the cast throws. The bar attaches to the content root,
     * android.R.id.content.
     */
    public static void setSnackbar(Context context,String conten){
        Snackbar.make(((Activity) context).findViewById(android.R.id.content), conten, Snackbar.LENGTH_SHORT).show();
    }
    /**
     * duration is passed straight to Snackbar, for example Snackbar.LENGTH_LONG.
     */
    public static void setSnackbar(Context context,String conten,int duration){
        Snackbar.make(((Activity) context).findViewById(android.R.id.content), conten, duration).show();
    }

    // ---- Requests of the older screens to the older server (UtilsURL); the caller builds and
    // executes them: UtilsApp.x(...).build().execute(callback).

    /**
     * A page of the home case list: cases after id, of category sort ("1", "2", "3").
     */
    public static OkHttpRequestBuilder getHomeDeta(String token, String id, String sort) {
        // Only prepares a form POST with three fields; nothing is sent until the caller executes
        // it.
        return OkHttpUtils.post().url(UtilsURL.HOMELIST)
                .addParams("token", token).addParams("id", id).addParams("sort", sort);
    }

    /**
     * The detail of a home-feed entry.
     */
    public static OkHttpRequestBuilder getDetaildata(String id, String token) {
        return OkHttpUtils.post().url(UtilsURL.DETAILINFO)
                .addParams("id", id).addParams("token", token);
    }

    /**
     * The detail of a case.
     */
    public static OkHttpRequestBuilder getDetails(String token, String id) {
        return OkHttpUtils.post().url(UtilsURL.DETAILS_LIST)
                .addParams("token", token).addParams("id", id);
    }

    /**
     * Collects or un-collects the item id of that type.
     */
    public static OkHttpRequestBuilder collectData(String token, String type, String id, String channelId) {
        // channel_id goes along with the item id, and the server decides from these fields whether
        // to collect or un-collect.
        return OkHttpUtils.post().url(UtilsURL.COLLECT)
                .addParams("token", token).addParams("type", type).addParams("id", id)
                .addParams("channel_id", channelId);
    }

    /**
     * The user's collected channels after id.
     */
    public static OkHttpRequestBuilder getmcchannel(String token, String id, String type) {
        return OkHttpUtils.post().url(UtilsURL.GETMCCCHANNEL)
                .addParams("token", token).addParams("id", id).addParams("type", type);
    }

    /**
     * Shows the image at url as it is.
     */
    public static void setImageBitmap(Context context, String url, ImageView imageView) {
        // A new ImageManager is made on each call, and the -1 arguments are passed through
        // unchanged.
        new ImageManager(context).loadUrlImage(url, imageView, -1, -1);
    }
}
