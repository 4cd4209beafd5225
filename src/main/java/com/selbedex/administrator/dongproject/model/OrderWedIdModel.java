package com.selbedex.administrator.dongproject.model;

/**
 * Description: 婚礼需求下单结果 (Order/createUserOrderWed, createUserCustomOrderWed); no member is read.
 */
public class OrderWedIdModel {
}
