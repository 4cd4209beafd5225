// Stand-in for RongCloud IMKit/IMLib (not served by Maven Central).
package io.rong.imlib.model;

import android.net.Uri;

/**
 * Stand-in for RongCloud IMLib's user info (not served by Maven Central): a chat user's id, name
 * and portrait, as the app hands them to RongIM.
 */
public class UserInfo {
    private final String userId;
    private final String name;
    private final Uri portraitUri;

    /**
     * No getters, unlike IMLib's UserInfo.
     */
    public UserInfo(String userId, String name, Uri portraitUri) {
        this.userId = userId;
        this.name = name;
        this.portraitUri = portraitUri;
    }
}
