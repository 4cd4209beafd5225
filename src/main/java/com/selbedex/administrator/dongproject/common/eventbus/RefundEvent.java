package com.selbedex.administrator.dongproject.common.eventbus;

/**
 * 描述: 摘要, 退款事件
 */

public class RefundEvent extends BaseEvent  {
}
