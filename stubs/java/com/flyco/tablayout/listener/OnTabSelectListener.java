// Stand-in for FlycoTabLayout (not served by Maven Central).
package com.flyco.tablayout.listener;

/**
 * Stand-in for FlycoTabLayout (not served by Maven Central): told when the user taps a tab.
 */
public interface OnTabSelectListener {
    /** A tab other than the current one was tapped; it is now the current tab. */
    void onTabSelect(int position);

    /** The current tab was tapped again. */
    void onTabReselect(int position);
}
