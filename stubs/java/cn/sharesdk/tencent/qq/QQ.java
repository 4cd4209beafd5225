// Stand-in for Mob ShareSDK and OnekeyShare (not served by Maven Central).
package cn.sharesdk.tencent.qq;

/**
 * Stand-in for ShareSDK's QQ platform (Mob ShareSDK, not served by Maven Central): its platform name,
 * which ShareSDK.getPlatform takes.
 */
public class QQ {
    public static final String NAME = "QQ";
}
