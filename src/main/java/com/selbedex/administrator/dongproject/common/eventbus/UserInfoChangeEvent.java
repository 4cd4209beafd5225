package com.selbedex.administrator.dongproject.common.eventbus;

/**
 * 描述: 摘要, 用户信息发生变化时发出的事件
 */
public class UserInfoChangeEvent extends BaseEvent {
}
