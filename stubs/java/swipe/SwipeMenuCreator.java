// Stand-in for SwipeRecyclerView 1.x, package renamed to "swipe" by the app (not served by Maven Central).
package swipe;

/**
 * Stand-in for SwipeRecyclerView 1.x (package renamed to "swipe" by the app; not served by Maven
 * Central): fills the left and right menus of a row of the given view type.
 */
public interface SwipeMenuCreator {
    void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType);
}
