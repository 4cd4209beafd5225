// Stand-in for SwipeRecyclerView 1.x, package renamed to "swipe" by the app (not served by Maven Central).
package swipe;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

/**
 * Stand-in for SwipeRecyclerView 1.x's list (package renamed to "swipe" by the app; not served by
 * Maven Central). A row's menu is built by the SwipeMenuCreator and shown in a small dialog, as a row
 * of its item buttons: swiping a row to the left shows its right menu, swiping it to the right shows
 * its left menu, and a long press shows the right menu (or the left one if the right is empty).
 * Tapping a button reports the row's adapter position and the button's index to the
 * OnSwipeMenuItemClickListener; smoothCloseMenu closes the dialog.
 */
public class SwipeMenuRecyclerView extends RecyclerView implements Closeable {

    private static final int LEFT_DIRECTION = 1;
    private static final int RIGHT_DIRECTION = -1;

    private SwipeMenuCreator mMenuCreator;
    private OnSwipeMenuItemClickListener mMenuItemClickListener;
    private Dialog mMenuDialog;

    private final int mTouchSlop;
    private float mDownX, mDownY;
    private View mTouchedRow;
    private boolean mMenuShownInGesture;
    private final Runnable mLongPress = new Runnable() {
        @Override
        public void run() {
            // Opening a menu on long press is this stub's own behaviour; the library reveals menus
            // by swiping the row.
            if (mTouchedRow != null && showMenu(mTouchedRow, RIGHT_DIRECTION, true)) {
                mMenuShownInGesture = true;
            }
        }
    };

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        addOnItemTouchListener(new SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                return watchGesture(e);
            }
        });
    }

    public void setSwipeMenuCreator(SwipeMenuCreator menuCreator) {
        mMenuCreator = menuCreator;
    }

    public void setSwipeMenuItemClickListener(OnSwipeMenuItemClickListener listener) {
        mMenuItemClickListener = listener;
    }

    @Override
    public void smoothCloseMenu() {
        // Dismisses at once, where the library animates the row closed.
        if (mMenuDialog != null) {
            mMenuDialog.dismiss();
            mMenuDialog = null;
        }
    }

    /** Returns true, taking the rest of the gesture from the row, once a menu was shown in it. */
    private boolean watchGesture(MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = e.getX();
                mDownY = e.getY();
                mMenuShownInGesture = false;
                mTouchedRow = findChildViewUnder(e.getX(), e.getY());
                removeCallbacks(mLongPress);
                if (mTouchedRow != null) {
                    postDelayed(mLongPress, ViewConfiguration.getLongPressTimeout());
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = e.getX() - mDownX;
                float dy = e.getY() - mDownY;
                if (Math.abs(dx) > mTouchSlop || Math.abs(dy) > mTouchSlop) {
                    removeCallbacks(mLongPress);
                }
                if (!mMenuShownInGesture && mTouchedRow != null && Math.abs(dx) > 2 * mTouchSlop
                        && Math.abs(dx) > Math.abs(dy)) {
                    // Unlike the library, which drags the row open with the finger, this shows the
                    // whole menu in one step when the move passes twice the touch slop.
                    mMenuShownInGesture = showMenu(mTouchedRow, dx < 0 ? RIGHT_DIRECTION : LEFT_DIRECTION, false);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(mLongPress);
                break;
        }
        return mMenuShownInGesture;
    }

    /**
     * Shows the menu of the given side for the row; with orOtherSide, the other side's menu when that
     * one is empty. Returns false when there is nothing to show.
     */
    private boolean showMenu(View row, int direction, boolean orOtherSide) {
        ViewHolder holder = getChildViewHolder(row);
        final int adapterPosition = holder == null ? NO_POSITION : holder.getAdapterPosition();
        if (mMenuCreator == null || adapterPosition == NO_POSITION) {
            return false;
        }
        SwipeMenu leftMenu = new SwipeMenu();
        SwipeMenu rightMenu = new SwipeMenu();
        mMenuCreator.onCreateMenu(leftMenu, rightMenu, holder.getItemViewType());
        SwipeMenu menu = direction == RIGHT_DIRECTION ? rightMenu : leftMenu;
        if (menu.getMenuItems().isEmpty() && orOtherSide) {
            direction = -direction;
            menu = direction == RIGHT_DIRECTION ? rightMenu : leftMenu;
        }
        List<SwipeMenuItem> items = menu.getMenuItems();
        if (items.isEmpty()) {
            return false;
        }
        smoothCloseMenu();
        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        final int side = direction;
        for (int i = 0; i < items.size(); i++) {
            SwipeMenuItem item = items.get(i);
            ImageView button = new ImageView(getContext());
            button.setScaleType(ImageView.ScaleType.CENTER);
            if (item.getBackgroundRes() != 0) {
                button.setBackgroundResource(item.getBackgroundRes());
            }
            if (item.getImageRes() != 0) {
                button.setImageResource(item.getImageRes());
            }
            int height = item.getHeight() == ViewGroup.LayoutParams.MATCH_PARENT && row.getHeight() > 0
                    ? row.getHeight() : item.getHeight();
            buttons.addView(button, new LinearLayout.LayoutParams(item.getWidth(), height));
            final int menuPosition = i;
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mMenuItemClickListener != null) {
                        mMenuItemClickListener.onItemClick(SwipeMenuRecyclerView.this, adapterPosition, menuPosition, side);
                    } else {
                        smoothCloseMenu();
                    }
                }
            });
        }
        // The dialog goes where Android places dialogs, centered by default, not beside the row as
        // the library's menu is.
        mMenuDialog = new Dialog(getContext());
        mMenuDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mMenuDialog.setContentView(buttons);
        mMenuDialog.show();
        return true;
    }
}
