package com.selbedex.administrator.dongproject.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OrderStatusIfUtilTest {

    @Test
    public void paidOrderWaitsForReservationUntilReservedBitIsSet() {
        assertEquals("已支付，待预约", OrderStatusIfUtil.getCaseOrderStatus("2", "1"));
        assertEquals("已支付，待指派", OrderStatusIfUtil.getCaseOrderStatus("2", "3"));
        assertEquals("未知状态", OrderStatusIfUtil.getCaseOrderStatus("2", "0"));
    }

    @Test
    public void finishedServiceIsConfirmedByUserOrAutomatically() {
        assertEquals("已确认商家服务", OrderStatusIfUtil.getCaseOrderStatus("4", "35"));
        assertEquals("商家服务已结束", OrderStatusIfUtil.getCaseOrderStatus("4", "3"));
    }

    @Test
    public void detailsButtonAsksForTheFinalBalanceOnlyWhileSomethingIsDue() {
        assertEquals("支付尾款", OrderStatusIfUtil.getStatusType("3", "7", "3", "0", "0", 10800));
        assertEquals("", OrderStatusIfUtil.getStatusType("3", "7", "3", "0", "0", 0));
        assertEquals("查看详情", OrderStatusIfUtil.getStatusType("5", "257", "3", "0", "0", 0));
    }

    @Test
    public void overpaidCaseOrderOffersTheDifferenceForWithdrawal() {
        assertEquals("差额提现", OrderStatusIfUtil.getOtherText("3", "3", "7", -200f));
        assertEquals("", OrderStatusIfUtil.getOtherText("3", "3", "7", 0f));
    }
}
