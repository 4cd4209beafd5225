package com.selbedex.administrator.dongproject.ui.activity;

/**
 * 我的订单 as opened from the old "My" tab: the order list screen with all its tabs, starting
 * on the first one.
 */
public class OrdersActivity extends OrderByTypeActivity {
}
