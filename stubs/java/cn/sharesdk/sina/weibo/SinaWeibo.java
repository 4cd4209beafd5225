// Stand-in for Mob ShareSDK and OnekeyShare (not served by Maven Central).
package cn.sharesdk.sina.weibo;

/**
 * Stand-in for ShareSDK's SinaWeibo platform (Mob ShareSDK, not served by Maven Central): its platform name,
 * which ShareSDK.getPlatform takes.
 */
public class SinaWeibo {
    public static final String NAME = "SinaWeibo";
}
