package com.selbedex.administrator.dongproject.model;

/**
 * Description: 订单列表 (Order/getOrderLists, declared but never called); no member is read.
 */
public class OrderListModel {
}
