/*
 * Single long result read through getTime(); it is 0 when the key is absent.
 */
package com.selbedex.administrator.dongproject.model;

/**
 * Description: 订单操作结果 (BaseDataModel<OrderHandleResultModel>); time is the handling time.
 */
public class OrderHandleResultModel {
    private long time;

    public long getTime() {
        return time;
    }
}
