// Stand-in for SwipeRecyclerView 1.x, package renamed to "swipe" by the app (not served by Maven Central).
package swipe;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for SwipeRecyclerView 1.x (package renamed to "swipe" by the app; not served by Maven
 * Central): the items of one side's menu, in the order added.
 */
public class SwipeMenu {

    private final List<SwipeMenuItem> mItems = new ArrayList<>();

    SwipeMenu() {
    }

    public void addMenuItem(SwipeMenuItem item) {
        mItems.add(item);
    }

    List<SwipeMenuItem> getMenuItems() {
        return mItems;
    }
}
