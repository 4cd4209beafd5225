package com.selbedex.administrator.dongproject.common.eventbus;

/**
 * 描述: 摘要, 登录成功事件
 */
public class LoginCompleteEvent extends BaseEvent {


}
