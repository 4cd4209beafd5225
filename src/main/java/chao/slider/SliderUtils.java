package chao.slider;

import android.app.Activity;
import android.os.Build;
import android.view.Window;

import com.backlayout.SwipeBackHelper;

/**
 * Slide-to-close for a page: a drag from the left (only at the edge when config.isEdge()) moves
 * the page, and a release past a third of the width finishes it. While sliding, the status bar
 * blends from the config's primary to its secondary colour; a cancelled slide restores the bar.
 * The dragging is SwipeBackHelper's.
 */
public class SliderUtils {

    /**
     * Call after setContentView.
     */
    public static void attachActivity(final Activity activity, final SliderConfig config) {
        SliderDelegate delegate = new SliderDelegate(activity, config);
        SwipeBackHelper helper = new SwipeBackHelper(activity, delegate);
        delegate.helper = helper;
        helper.setSwipeBackEnable(true);
        helper.setIsOnlyTrackingLeftEdge(config.isEdge());
        helper.setSwipeBackThreshold(1f / 3f);
    }

    private static class SliderDelegate implements SwipeBackHelper.Delegate {
        private final Activity activity;
        private final SliderConfig config;
        private SwipeBackHelper helper;
        /** Status bar colour before the slide began; null while no slide runs. */
        private Integer barColorBefore;

        SliderDelegate(Activity activity, SliderConfig config) {
            this.activity = activity;
            this.config = config;
        }

        @Override
        public boolean isSupportSwipeBack() {
            return true;
        }

        @Override
        public void onSwipeBackLayoutSlide(float slideOffset) {
            if (Build.VERSION.SDK_INT < 21) {
                return;
            }
            Window window = activity.getWindow();
            if (barColorBefore == null) {
                barColorBefore = window.getStatusBarColor();
            }
            window.setStatusBarColor(blend(config.getPrimaryColor(), config.getSecondaryColor(), slideOffset));
        }

        @Override
        public void onSwipeBackLayoutCancel() {
            if (Build.VERSION.SDK_INT >= 21 && barColorBefore != null) {
                activity.getWindow().setStatusBarColor(barColorBefore);
            }
            barColorBefore = null;
        }

        @Override
        public void onSwipeBackLayoutExecuted() {
            helper.swipeBackward();
        }

        private static int blend(int from, int to, float fraction) {
            int a = mix(from >>> 24, to >>> 24, fraction);
            int r = mix((from >> 16) & 0xff, (to >> 16) & 0xff, fraction);
            int g = mix((from >> 8) & 0xff, (to >> 8) & 0xff, fraction);
            int b = mix(from & 0xff, to & 0xff, fraction);
            return (a << 24) | (r << 16) | (g << 8) | b;
        }

        private static int mix(int from, int to, float fraction) {
            return (int) (from + (to - from) * fraction);
        }
    }
}
