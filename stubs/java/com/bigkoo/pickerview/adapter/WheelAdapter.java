// Stand-in for the app's modified fork of Android-PickerView (com.bigkoo:pickerview, not served by Maven Central).
package com.bigkoo.pickerview.adapter;

/**
 * Stand-in for Android-PickerView's wheel adapter (the app's modified fork of com.bigkoo:pickerview,
 * not served by Maven Central): the items of one picker column, implemented by the app's
 * ModelWheelAdapter and PriceWedAdapter.
 */
public interface WheelAdapter {
    int getItemsCount();

    Object getItem(int index);

    int indexOf(Object o);
}
