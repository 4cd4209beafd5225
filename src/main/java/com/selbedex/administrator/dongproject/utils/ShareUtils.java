/*
 * Shares one of four kinds of wedding-app content (the app, a case, a merchant or a story) to
 * social platforms through ShareSDK. Both public methods build the share link and title the same
 * way. The link is the matching ApiConstants base with the cached user id, and for some kinds the
 * cached city id or the given item id, appended to it. shareToPlatform fills Platform.ShareParams,
 * adds per-platform fields, sends to one named platform and shows a progress dialog until a
 * callback arrives. showShare instead fills a OnekeyShare panel and lets the user pick the
 * platform. The one eagerly built instance holds no state between calls apart from its log tag.
 */
package com.selbedex.administrator.dongproject.utils;

import android.content.Context;
import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.common.ApiConstants;
import com.selbedex.administrator.dongproject.ui.dialog.ProgressDialog;

import java.util.HashMap;

/**
 * Eagerly created singleton.
 */
public class ShareUtils {
    /**
     * Built when the class loads, so every caller of newInstance gets this same object, and no
     * locking is needed.
     */
    private static ShareUtils shareUtils = new ShareUtils();
    private String TAG = "ShareUtils";

    private ShareUtils() {
    }

    /**
     * Never creates anything; it returns the instance made at class load.
     */
    public static ShareUtils newInstance() {
        return shareUtils;
    }

    /**
     * The accepted values of typeName; both methods match them case-sensitively in a String
     * switch.
     */
    public static final String SHARE_APP = "shareAPP";
    public static final String SHARE_CASE = "shareCase";
    public static final String SHARE_MERCHANT = "shareMerchant";
    public static final String SHARE_STORY = "shareStory";

    /**
     * Sends straight to the platform whose ShareSDK name is given, such as QQ.NAME or Wechat.NAME,
     * with no picker shown. id is the case, merchant or story id; SHARE_APP ignores it.
     */
    public void shareToPlatform(final Context mContext, String platform, String typeName, String id) {
        String title = "";
        String url = "";
        String context = mContext.getString(R.string.share_app_desc);
        String icon = "http://static.wedding-app.example/logo.png";
        String uid = PrUtils.getCacheData("id", mContext);
        // A null typeName throws NullPointerException here. An unknown value matches no case, so
        // title and url stay "" and the share still goes out. Example: SHARE_MERCHANT with id "42"
        // gives URL_SHARE_MERCHANT + "user_id=" + uid + "&merchant_id=42".
        switch (typeName) {
            case SHARE_APP:
                // Nothing is inserted between the constant and "user_id=", so any separator the
                // link needs must already end the constant.
                url = ApiConstants.URL_SHARE_APP + "user_id=" + uid;
                title = mContext.getString(R.string.share_app_title);
                break;
            case SHARE_CASE:
                url = ApiConstants.URL_SHARE_CASE + "user_id=" + uid + "&city_id=" + PrUtils.getCacheData("cityId", mContext) + "&id=" + id;
                title = mContext.getString(R.string.share_case_title);
                break;
            case SHARE_MERCHANT:
                url = ApiConstants.URL_SHARE_MERCHANT + "user_id=" + uid + "&merchant_id=" + id;
                title = mContext.getString(R.string.share_merchant_title);
                break;
            case SHARE_STORY:
                url = ApiConstants.URL_SHARE_TALK + "user_id=" + uid + "&talk_id=" + id;
                title = mContext.getString(R.string.share_story_title);
                break;
        }
        // These fields go to every platform; the blocks below add only what each listed platform
        // reads.
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(title);
        sp.setTitleUrl(url);
        sp.setText(context);
        sp.setImageUrl(icon);
        sp.setSite(mContext.getString(R.string.share_wedding));
        sp.setSiteUrl(url);
        // Only QQ and QZone get a comment, only Sina Weibo gets url alone, and both WeChat targets
        // get url plus the webpage share type. Any other platform is sent just the common fields.
        if (QQ.NAME.equals(platform) || QZone.NAME.equals(platform)) {
            sp.setComment(mContext.getString(R.string.share_wedding));
        }
        if (SinaWeibo.NAME.equals(platform)) {
            sp.setUrl(url);
        }
        if (Wechat.NAME.equals(platform) || WechatMoments.NAME.equals(platform)) {
            sp.setShareType(Platform.SHARE_WEBPAGE);
            sp.setUrl(url);
        }
        Platform p = ShareSDK.getPlatform(platform);
        // Created for each call with the Context passed in, so no dialog outlives its caller.
        final ProgressDialog dialog = new ProgressDialog(mContext);
        // The dialog is shown before the share starts, and each of the three callbacks dismisses
        // it.
        dialog.show();
        // The listener must be set on this Platform object before share(sp), so that the result of
        // this share reaches it.
        p.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                dialog.dismiss();
                // Only success is shown to the user; error and cancel are just logged.
                ToastUtil.showToast(mContext, "分享成功");
                Log.e(TAG, "onComplete: ----------" + platform.getName() + " -------" + i);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                dialog.dismiss();
                Log.e(TAG, "onError: ----------" + platform.getName() + " -------" + i + "------" + throwable.getMessage());
            }

            @Override
            public void onCancel(Platform platform, int i) {
                dialog.dismiss();
                Log.e(TAG, "onCancel: ----------" + platform.getName() + " -------" + i);
            }
        });
        p.share(sp);
    }

    /**
     * Builds the same link and title as shareToPlatform but opens the OnekeyShare picker, so the
     * user chooses the platform. No progress dialog is shown, and a success toast appears only
     * through the callback.
     */
    public void showShare(final Context mContext, String typeName, String id) {
        String title = "";
        String url = "";
        String content = mContext.getString(R.string.share_wedding);
        String context = mContext.getString(R.string.share_app_desc);
        //分享图片地址
        String icon = "http://static.wedding-app.example/logo.png";
        String uid = PrUtils.getCacheData("id", mContext);
        switch (typeName) {
            case SHARE_APP:
                url = ApiConstants.URL_SHARE_APP + "user_id=" + uid;
                title = mContext.getString(R.string.share_app_title);
                break;
            case SHARE_CASE:
                url = ApiConstants.URL_SHARE_CASE + "user_id=" + uid + "&city_id=" + PrUtils.getCacheData("cityId", mContext) + "&id=" + id;
                title = mContext.getString(R.string.share_case_title);
                break;
            case SHARE_MERCHANT:
                url = ApiConstants.URL_SHARE_MERCHANT + "user_id=" + uid + "&merchant_id=" + id;
                title = mContext.getString(R.string.share_merchant_title);
                break;
            case SHARE_STORY:
                url = ApiConstants.URL_SHARE_TALK + "user_id=" + uid + "&talk_id=" + id;
                title = mContext.getString(R.string.share_story_title);
                break;
        }
        // One set of fields serves every platform in the picker; there is no per-platform branch
        // here. content fills both comment and site.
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
        oks.setComment(content);
        // site是分享此内容的网站名称
        oks.setSite(content);
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl(url);
        // 将快捷分享的操作结果将通过OneKeyShareCallback回调
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                ToastUtil.showToast(mContext, "分享成功");
                Log.e(TAG, "onComplete: -----------------------" + platform.getName());
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Log.e(TAG, "onError: -----------------------" + platform.getName());
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Log.e(TAG, "onCancel: ---------------------" + platform.getName());
            }
        });
        oks.show(mContext);
    }
}
