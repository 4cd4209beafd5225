/*
 * Event whose only data is the order id, held in the public field orderId.
 */
package com.selbedex.administrator.dongproject.common.eventbus;

/**
 * 描述: 摘要, 取消订单事件
 */

public class CancelOrderEvent extends BaseEvent {
    public String orderId;
}
