// Stand-in for the Baidu LBS location SDK (not served by Maven Central).
package com.baidu.location;

/**
 * Stand-in for Baidu LBS (not served by Maven Central): receives location results from LocationClient.
 */
public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
