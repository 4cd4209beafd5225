/*
 * EventBus event whose type string, together with the inherited msg, tells subscribers which kind
 * of order change they are reacting to.
 */
package com.selbedex.administrator.dongproject.common.eventbus;

/**
 * An order was created, paid, refunded or otherwise changed; order lists reload. type tells which
 * change (e.g. "orderMerchant").
 */
public class OrderChangeEvent extends BaseEvent {
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
