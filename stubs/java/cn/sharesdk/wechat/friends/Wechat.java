// Stand-in for Mob ShareSDK and OnekeyShare (not served by Maven Central).
package cn.sharesdk.wechat.friends;

/**
 * Stand-in for ShareSDK's Wechat platform (Mob ShareSDK, not served by Maven Central): its platform name,
 * which ShareSDK.getPlatform takes.
 */
public class Wechat {
    public static final String NAME = "Wechat";
}
