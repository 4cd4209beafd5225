// Stand-in for the TalkingData SDK (not served by Maven Central).
package com.tendcloud.tenddata;

import android.content.Context;

/**
 * Stand-in for an internal class of the TalkingData SDK (not served by Maven Central), imported by
 * ImageTextDetailFragment for its static context. Nothing here sets it: TalkingData is not started in
 * this app, so it stays null.
 */
public class ab {
    public static Context mContext;
}
