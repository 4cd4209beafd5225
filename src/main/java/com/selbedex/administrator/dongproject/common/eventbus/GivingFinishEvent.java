/*
 * Event that carries one int count, cardNum, through plain accessors; if it is never set, it stays
 * 0.
 */
package com.selbedex.administrator.dongproject.common.eventbus;

/**
 * 描述: 摘要, 打赏完成事件
 */
public class GivingFinishEvent extends BaseEvent {
    private int cardNum;

    public int getCardNum() {
        return cardNum;
    }

    public void setCardNum(int cardNum) {
        this.cardNum = cardNum;
    }
}
