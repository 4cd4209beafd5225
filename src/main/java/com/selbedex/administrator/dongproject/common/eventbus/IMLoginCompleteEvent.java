package com.selbedex.administrator.dongproject.common.eventbus;

/**
 * 描述: 摘要, IM登录完成事件
 */

public class IMLoginCompleteEvent extends BaseEvent {
}
