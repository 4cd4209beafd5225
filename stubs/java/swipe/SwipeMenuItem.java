// Stand-in for SwipeRecyclerView 1.x, package renamed to "swipe" by the app (not served by Maven Central).
package swipe;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Stand-in for SwipeRecyclerView 1.x (package renamed to "swipe" by the app; not served by Maven
 * Central): one menu button, shown as its image on its background with the given size in pixels
 * (ViewGroup.LayoutParams.MATCH_PARENT as height means the row's height).
 */
public class SwipeMenuItem {

    /**
     * Image, background and size only; the library's item also takes text, text color, text size
     * and weight.
     */
    private final Context mContext;
    private int mBackgroundRes;
    private int mImageRes;
    private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int mHeight = ViewGroup.LayoutParams.MATCH_PARENT;

    public SwipeMenuItem(Context context) {
        mContext = context;
    }

    public SwipeMenuItem setBackgroundDrawable(int resId) {
        mBackgroundRes = resId;
        return this;
    }

    public SwipeMenuItem setImage(int resId) {
        mImageRes = resId;
        return this;
    }

    public SwipeMenuItem setWidth(int width) {
        mWidth = width;
        return this;
    }

    public SwipeMenuItem setHeight(int height) {
        mHeight = height;
        return this;
    }

    int getBackgroundRes() {
        return mBackgroundRes;
    }

    int getImageRes() {
        return mImageRes;
    }

    int getWidth() {
        return mWidth;
    }

    int getHeight() {
        return mHeight;
    }
}
