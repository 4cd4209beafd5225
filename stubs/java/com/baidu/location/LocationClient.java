// Stand-in for the Baidu LBS location SDK (not served by Maven Central).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Baidu LBS's LocationClient (not served by Maven Central). There is no positioning
 * service: while the client is started, start() and requestLocation() each hand the registered
 * listeners, on the main thread, a result without a fix (loc type BDLocation.TypeNone, no city).
 * A result still pending when stop() is called is not delivered.
 */
public class LocationClient {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> mListeners = new ArrayList<>();
    private LocationClientOption mOption;
    private boolean mStarted;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void setLocOption(LocationClientOption option) {
        // The option is only kept, so a scan span brings no repeated results here, while the real
        // client locates again every scanSpan milliseconds.
        mOption = option;
    }

    public void start() {
        if (!mStarted) {
            mStarted = true;
            postNoFix();
        }
    }

    /**
     * Returns 0 when a result was requested, 1 when the client is not started.
     */
    public int requestLocation() {
        if (!mStarted) {
            return 1;
        }
        postNoFix();
        return 0;
    }

    public void stop() {
        mStarted = false;
    }

    private void postNoFix() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!mStarted) {
                    return;
                }
                BDLocation location = new BDLocation(BDLocation.TypeNone, null);
                for (BDLocationListener listener : new ArrayList<>(mListeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }
}
