// Stand-in for the Umeng analytics SDK (com.umeng.umsdk:common is served, but its bytecode fails
// verification under Robolectric): page tracking that reports nowhere.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public enum EScenarioType {
        E_UM_NORMAL
    }

    private MobclickAgent() {
    }

    public static void setScenarioType(Context context, EScenarioType type) {
    }

    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }
}
