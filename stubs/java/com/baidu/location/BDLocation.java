// Stand-in for the Baidu LBS location SDK (not served by Maven Central).
package com.baidu.location;

/**
 * Stand-in for Baidu LBS location results (not served by Maven Central). The stand-in client never
 * has a fix, so the results it hands out have loc type {@link #TypeNone} and no city.
 */
public class BDLocation {

    public static final int TypeGpsLocation = 61;
    public static final int TypeNetWorkLocation = 161;
    /** No location could be found. */
    public static final int TypeNone = 0;

    private final int locType;
    private final String city;

    BDLocation(int locType, String city) {
        this.locType = locType;
        this.city = city;
    }

    public int getLocType() {
        return locType;
    }

    public String getCity() {
        return city;
    }
}
