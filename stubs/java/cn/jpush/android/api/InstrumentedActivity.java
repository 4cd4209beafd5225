// Stand-in for the JPush client SDK (not served by Maven Central).
package cn.jpush.android.api;

import android.app.Activity;

/**
 * Stand-in for the JPush client SDK (not served by Maven Central): the Activity base class JPush
 * offers for its usage statistics. Here it is a plain Activity.
 */
public class InstrumentedActivity extends Activity {
}
