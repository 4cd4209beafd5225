package com.selbedex.administrator.dongproject.utils;

/**
 * Older name of the app's base screen; ui.activity.BaseActivity provides its hooks
 * (getLayoutID, initData, setListensr, nowork) and the context field.
 */
public abstract class BaseActivity extends com.selbedex.administrator.dongproject.ui.activity.BaseActivity {
}
