// Stand-in for Mob ShareSDK and OnekeyShare (not served by Maven Central).
package cn.sharesdk.tencent.qzone;

/**
 * Stand-in for ShareSDK's QZone platform (Mob ShareSDK, not served by Maven Central): its platform name,
 * which ShareSDK.getPlatform takes.
 */
public class QZone {
    public static final String NAME = "QZone";
}
