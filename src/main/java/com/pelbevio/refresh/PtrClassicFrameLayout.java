/*
 * A PtrFrameLayout made from XML attributes with no behaviour of its own added; pulling, headers
 * and load-more all come from PtrFrameLayout.
 */
package com.pelbevio.refresh;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The PtrFrameLayout the layouts declare. It has no header of its own: the screens give it one
 * with setHeaderView (the app's ListRefreshHeader), and until then no pull starts.
 */
public class PtrClassicFrameLayout extends PtrFrameLayout {

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
