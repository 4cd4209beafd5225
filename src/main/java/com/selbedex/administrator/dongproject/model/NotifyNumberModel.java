package com.selbedex.administrator.dongproject.model;

/**
 * Description: 未读通知数 (JPush/getMyNotifyCount); the app reads nothing from the reply.
 */
public class NotifyNumberModel {
}
