/*
 * Wraps a PopupWindow built from PopupWindowBuilder settings and ties the dimming to its show and
 * dismiss cycle. Each show method first darkens the owning activity's window and then shows the
 * popup, and the dismiss listener restores the old alpha on every kind of close. mOldAlpha is the
 * shared state: -1 means not dimmed, and any other value is the alpha to restore, so dimming and
 * restoring pair up even if show is called twice.
 */
package com.mironor.system;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A PopupWindow made with PopupWindowBuilder. It closes on a touch outside or the back key. With
 * enableBackgroundDark(true) the activity window behind it is dimmed by lowering the window alpha
 * to setBgDarkAlpha (0.7 if not set) while it shows, and restored when it closes.
 */
public class PopWindowUtil {

    private static final float DEFAULT_DARK_ALPHA = 0.7f;

    private final Context mContext;
    private final PopupWindow mPopupWindow;
    private final boolean mBackgroundDark;
    private final float mDarkAlpha;
    /** Window alpha before dimming; restored on dismiss. */
    private float mOldAlpha = -1f;

    private PopWindowUtil(PopupWindowBuilder builder) {
        mContext = builder.context;
        mBackgroundDark = builder.backgroundDark;
        mDarkAlpha = builder.darkAlpha;
        View view = builder.view;
        if (view != null && view.getParent() instanceof ViewGroup) {
            // A view kept by the caller may still sit in an earlier popup.
            ((ViewGroup) view.getParent()).removeView(view);
        }
        // The popup is focusable, which lets it take the back key; its size comes from the
        // builder.
        mPopupWindow = new PopupWindow(view, builder.width, builder.height, true);
        // PopupWindow handles outside touches and the back key through its background, so a
        // transparent drawable is set instead of none.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs for outside touches, the back key and dissmiss alike, so the window's
                // brightness comes back however the popup closes.
                restoreBackground();
            }
        });
    }

    /**
     * Shows the popup below anchor, moved by xoff/yoff pixels; returns this.
     */
    public PopWindowUtil showAsDropDown(View anchor, int xoff, int yoff) {
        darkenBackground();
        mPopupWindow.showAsDropDown(anchor, xoff, yoff);
        return this;
    }

    /**
     * Shows the popup in the window of parent at gravity, moved by x/y pixels; returns this.
     */
    public PopWindowUtil showAtLocation(View parent, int gravity, int x, int y) {
        darkenBackground();
        mPopupWindow.showAtLocation(parent, gravity, x, y);
        return this;
    }

    /** Closes the popup (the background brightness comes back with it). */
    public void dissmiss() {
        // Calling this on a popup that is not showing does nothing.
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    private void darkenBackground() {
        Activity activity = findActivity(mContext);
        // A second show while dimmed returns here, so the dimmed value is never saved as the one
        // to restore: alpha 1.0 is kept, the window goes to 0.7, and dismiss brings back 1.0.
        if (!mBackgroundDark || activity == null || mOldAlpha >= 0) {
            return;
        }
        Window window = activity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        mOldAlpha = lp.alpha;
        lp.alpha = mDarkAlpha;
        window.setAttributes(lp);
    }

    private void restoreBackground() {
        Activity activity = findActivity(mContext);
        // Nothing is restored unless darkenBackground ran, so a popup without dimming leaves the
        // window alone.
        if (activity == null || mOldAlpha < 0) {
            return;
        }
        Window window = activity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = mOldAlpha;
        window.setAttributes(lp);
        mOldAlpha = -1f;
    }

    private static Activity findActivity(Context context) {
        // Unwraps ContextWrapper layers, such as a theme wrapper around an activity. An
        // application context ends at a base that is not a wrapper and gives null, so no dimming
        // happens.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Collects the popup's content and options; create() makes the popup without showing it.
     */
    public static class PopupWindowBuilder {
        private final Context context;
        private View view;
        private boolean backgroundDark;
        private float darkAlpha = DEFAULT_DARK_ALPHA;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;

        public PopupWindowBuilder(Context context) {
            this.context = context;
        }

        public PopupWindowBuilder setView(View view) {
            this.view = view;
            return this;
        }

        /** Whether the window behind is dimmed while the popup shows. */
        public PopupWindowBuilder enableBackgroundDark(boolean dark) {
            this.backgroundDark = dark;
            return this;
        }

        /** Window alpha while dimmed, 0 (black) to 1 (unchanged). */
        public PopupWindowBuilder setBgDarkAlpha(float alpha) {
            this.darkAlpha = alpha;
            return this;
        }

        /** Popup size in pixels or LayoutParams.WRAP_CONTENT/MATCH_PARENT; both wrap by default. */
        public PopupWindowBuilder size(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /**
         * Each create builds a new PopupWindow from the current settings, so one builder can make
         * several popups.
         */
        public PopWindowUtil create() {
            return new PopWindowUtil(this);
        }
    }
}
