/*
 * One service-fee change as an int amount; an absent value reads as 0.
 */
package com.selbedex.administrator.dongproject.model;

/**
 * Description: 服务费变动 (OrderPayDetailModel.changeList), whole yuan.
 */
public class ServiceMoneyModel {
    private int money;

    public int getMoney() {
        return money;
    }
}
