// Stand-in for FlycoTabLayout (not served by Maven Central).
package com.flyco.tablayout.listener;

/**
 * Stand-in for FlycoTabLayout (not served by Maven Central): one tab of a CommonTabLayout. The
 * stand-in layout shows the title; the icons are part of the interface the app implements.
 */
public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
