// Stand-in for Mob ShareSDK and OnekeyShare (not served by Maven Central).
package cn.sharesdk.wechat.moments;

/**
 * Stand-in for ShareSDK's WechatMoments platform (Mob ShareSDK, not served by Maven Central): its platform name,
 * which ShareSDK.getPlatform takes.
 */
public class WechatMoments {
    public static final String NAME = "WechatMoments";
}
