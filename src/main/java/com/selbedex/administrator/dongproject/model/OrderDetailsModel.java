package com.selbedex.administrator.dongproject.model;

/**
 * Description: 订单详情 (Order/getOrderDetailById, declared but never called); no member is read.
 */
public class OrderDetailsModel {
}
