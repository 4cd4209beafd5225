package com.selbedex.administrator.dongproject.common.eventbus;

/**
 * 描述: 摘要, 用户退出登录事件
 */

public class LogoutEvent extends BaseEvent {
}
