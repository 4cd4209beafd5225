/*
 * EventBus event carrying one order's id and its new numeric status; it has setters only, so the
 * poster writes both values.
 */
package com.selbedex.administrator.dongproject.common.eventbus;

/**
 * The status of one order changed.
 */
public class OrderStatusEvent extends BaseEvent {
    private String orderId;
    private int orderStatus;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }
}
