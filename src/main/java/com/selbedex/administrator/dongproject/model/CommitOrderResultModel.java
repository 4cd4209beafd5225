/*
 * Carries one order id as text, read-only and null when unset.
 */
package com.selbedex.administrator.dongproject.model;

public class CommitOrderResultModel {

    private String orderId;

    public String getOrderId() {
        return orderId;
    }
}
