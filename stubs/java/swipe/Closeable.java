// Stand-in for SwipeRecyclerView 1.x, package renamed to "swipe" by the app (not served by Maven Central).
package swipe;

/**
 * Stand-in for SwipeRecyclerView 1.x (yanzhenjie, package renamed to "swipe" by the app; not served by
 * Maven Central): closes the open swipe menu.
 */
public interface Closeable {
    void smoothCloseMenu();
}
