// Stand-in for recyclerview-animators (no version for support library 28 on Maven Central).
package jp.wasabeef.recyclerview.animators;

import android.support.v7.widget.DefaultItemAnimator;
import android.view.animation.Interpolator;

/**
 * Stand-in for recyclerview-animators' SlideInLeftAnimator (no version for support library 28 on
 * Maven Central): an item animator built with an interpolator, animating items as the support
 * library's DefaultItemAnimator does.
 */
public class SlideInLeftAnimator extends DefaultItemAnimator {

    public SlideInLeftAnimator(Interpolator interpolator) {
        // The interpolator is ignored and there is no slide-in, unlike the library.
        super();
    }
}
