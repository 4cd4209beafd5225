// Stand-in for Mob ShareSDK and OnekeyShare (not served by Maven Central).
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for ShareSDK's entry point (Mob ShareSDK, not served by Maven Central): one Platform per
 * name, kept so a listener set on it is the one a later share reports to.
 */
public class ShareSDK {

    private static final Map<String, Platform> sPlatforms = new HashMap<>();

    /**
     * Returns null for a null name.
     */
    public static synchronized Platform getPlatform(String name) {
        if (name == null) {
            return null;
        }
        Platform platform = sPlatforms.get(name);
        if (platform == null) {
            // Makes a Platform for any name, while ShareSDK gives null for a name it does not
            // know.
            platform = new Platform(name);
            sPlatforms.put(name, platform);
        }
        return platform;
    }
}
