// Stand-in for SwipeRecyclerView 1.x, package renamed to "swipe" by the app (not served by Maven Central).
package swipe;

/**
 * Stand-in for SwipeRecyclerView 1.x (package renamed to "swipe" by the app; not served by Maven
 * Central): told which menu item of which row was tapped. direction is 1 for the left menu, -1 for the
 * right menu.
 */
public interface OnSwipeMenuItemClickListener {
    void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction);
}
