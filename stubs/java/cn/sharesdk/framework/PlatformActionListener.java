// Stand-in for Mob ShareSDK and OnekeyShare (not served by Maven Central).
package cn.sharesdk.framework;

import java.util.HashMap;

/**
 * Stand-in for ShareSDK (Mob, not served by Maven Central): the answer to a platform action such as
 * a share.
 */
public interface PlatformActionListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> result);

    void onError(Platform platform, int action, Throwable throwable);

    void onCancel(Platform platform, int action);
}
