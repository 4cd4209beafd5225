package com.selbedex.administrator.dongproject.common.eventbus;

/**
 * 描述: 摘要, 删除账户事件
 */

public class DeleteAccountEvent extends BaseEvent{
}
