// Stand-in for the JPush client SDK (not served by Maven Central).
package cn.jpush.android.api;

import java.util.Set;

/**
 * Stand-in for the JPush client SDK (not served by Maven Central): the answer to setting an alias
 * and tags. The stand-in never calls it, as there is no push server.
 */
public interface TagAliasCallback {
    void gotResult(int responseCode, String alias, Set<String> tags);
}
