/*
 * Maps an order's type code and its status bit mask to the status label and the button captions
 * shown for that order. Each ORDER_ constant is a distinct power of two, so a status of 3 means
 * ORDER_PAID and ORDER_RESERVED are both set, and every test masks single bits. The methods share
 * no state. Each parses status with Integer.valueOf, which throws NumberFormatException for
 * non-numeric text, and the switch-based methods throw NullPointerException when the type code is
 * null. Unmatched codes leave the method's default text.
 */
package com.selbedex.administrator.dongproject.utils;

//订单列表为考虑订单支付信息状态
public class OrderStatusIfUtil {
    /**
     * Flags combine by OR, so any set of them fits in one int. ORDER_NO_PAY is zero and so can
     * never show up through masking.
     */
    private static final int ORDER_NO_PAY = 0;//未支付
    private static final int ORDER_PAID = 1;//已支付
    private static final int ORDER_RESERVED = 2;//已预约
    private static final int ORDER_APPOINTED = 4;//已指派
    private static final int ORDER_EXECUTED = 8;//已执行
    private static final int ORDER_SERVICED = 16;//已完成
    private static final int ORDER_USER_CONFIRMED = 32;//确认商家服务中
    private static final int ORDER_AUTO_CONFIRMED = 64;//确认商家服务后自动确认中
    private static final int ORDER_CLOSED = 128;//订单已关闭
    private static final int ORDER_APPLY_REFUND = 256;//用户申请退款中
    private static final int ORDER_MERCHANT_PASS = 512;//商家同意退款
    private static final int ORDER_MERCHANT_NO_PASS = 1024;//商家拒绝申请
    private static final int ORDER_APPLY_PLATFORM = 2048;//申请平台介入
    private static final int ORDER_PLATFORM_PASS = 4096;//平台同意退款
    private static final int ORDER_PLATFORM_NO_PASS = 8192;//平台拒绝退款
    private static final int ORDER_REFUNDED = 16384;//退款完成

    public static String getCaseOrderStatus(String mType, String status) {
        String currStrtus = "未知状态";
        // Status is parsed before the switch, so bad status text throws even for type codes that
        // never look at it, such as "1".
        Integer statu = Integer.valueOf(status);
        switch (mType) {
            case "1":
                currStrtus = "待支付";
                break;
            //******************************************************************************************
            case "2":
                // Type "2" with the paid bit clear keeps "未知状态". For example, status 2 (reserved
                // only) gives that text, while status 3 gives "已支付，待指派".
                if ((statu & ORDER_PAID) > 0) {
                    if ((statu & ORDER_RESERVED) > 0) {
                        currStrtus = "已支付，待指派";
                    } else {
                        currStrtus = "已支付，待预约";
                    }
                }
                break;
            //******************************************************************************************
            case "3":
                currStrtus = "商家服务中";
                break;
            //******************************************************************************************
            case "4":
                // Either confirmation bit is enough, so status 32 and status 64 both give the
                // confirmed label.
                if ((statu & ORDER_USER_CONFIRMED) != 0 || (statu & ORDER_AUTO_CONFIRMED) != 0) {
                    currStrtus = "已确认商家服务";
                } else {
                    currStrtus = "商家服务已结束";
                }
                break;
            //******************************************************************************************
            case "5":
                // Only the refund-complete bit decides: status 256 alone gives "退款中", and 16640
                // (256 plus 16384) gives "退款完成".
                if ((statu & ORDER_REFUNDED) == 0) {
                    currStrtus = "退款中";
                } else {
                    currStrtus = "退款完成";
                }
                break;
        }
        return currStrtus;
    }


    /**
     * Chooses the right-hand button caption by testing status bits in a fixed order. The first
     * else-if branch that matches wins, and a status that matches none returns "".
     */
    public static String getStatusType(String mOrderType, String status, String tag, String is_full_payment, String is_comment, double payPrice) {
        String type = "";
        Integer statu = Integer.valueOf(status);

        // Unpaid and not closed: is_full_payment "1" picks full payment, and any other value, null
        // included, picks the deposit caption.
        if ((statu & ORDER_PAID) == 0 && (statu & ORDER_CLOSED) == 0) {//未支付而且订单没关闭
            //支付
            if ("1".equals(is_full_payment)) {
                type = "付款";
            } else {
                type = "付定金";
            }
        } else if ((statu & ORDER_PAID) != 0 && (statu & ORDER_RESERVED) == 0 && (statu & ORDER_APPLY_REFUND) == 0 && (statu & ORDER_CLOSED) == 0) {
            //已支付  未预约
            type = "预约商家";
        } else if (((statu & ORDER_PAID) != 0 & (statu & ORDER_RESERVED) != 0) && (statu & ORDER_APPOINTED) == 0 && (statu & ORDER_APPLY_REFUND) == 0 && (statu & ORDER_CLOSED) == 0) {
            //已预约 未指派
            type = "指派商家";
        } else if ((statu & ORDER_APPOINTED) != 0 && (statu & ORDER_EXECUTED) == 0 && (statu & ORDER_APPLY_REFUND) == 0 && (statu & ORDER_CLOSED) == 0) {
            // With payPrice zero or below this branch still matches, so the later branches are
            // skipped and the caption stays "".
            if (payPrice>0)
                //已指派 未执行
                type = "支付尾款";
        } else if ((statu & ORDER_EXECUTED) != 0 && (statu & ORDER_APPOINTED) != 0 && (statu & ORDER_SERVICED) == 0 && (statu & ORDER_APPLY_REFUND) == 0 && (statu & ORDER_CLOSED) == 0) {
            //已执行 未完成
            type = "服务日志";
        } else if ((statu & ORDER_SERVICED) != 0 && (statu & ORDER_USER_CONFIRMED) == 0 && (statu & ORDER_AUTO_CONFIRMED) == 0 && (statu & ORDER_APPLY_REFUND) == 0 && (statu & ORDER_CLOSED) != 0) {
            // Reached only when the serviced and closed bits are set and no confirmation or refund
            // bit is, for example status 144 (16 plus 128). Every branch above requires the closed
            // bit clear.
            type = "确认服务";
        } else if (((statu & ORDER_USER_CONFIRMED) != 0 || (statu & ORDER_AUTO_CONFIRMED) != 0) && (statu & ORDER_APPLY_REFUND) == 0 && "0".equals(is_comment) && (statu & ORDER_CLOSED) != 0) {
            //已确认服务 未评价
            type = "评价服务";
        } else if (((statu & ORDER_USER_CONFIRMED) != 0 || (statu & ORDER_AUTO_CONFIRMED) != 0) && (statu & ORDER_APPLY_REFUND) == 0 && "1".equals(is_comment) && (statu & ORDER_CLOSED) != 0) {
            type = "已完成";
        } else if ((statu & ORDER_APPLY_REFUND) != 0 && (statu & ORDER_CLOSED) == 0) {
            // Refund requested and still open. Status 384 (refund plus closed) matches no branch
            // and returns "".
            type = "查看详情";
        }
        return type;
    }


    /**
     * Picks the caption from the type code first and reads status bits only for types "2" and "4".
     * isAll "1" means full payment.
     */
    public static String getStatusType(
            String mType, String isAll, String status, String isComment) {
        String type = "";
        Integer statu = Integer.valueOf(status);
        switch (mType) {
            case "1":
                //支付
                if ("1".equals(isAll)) {
                    type = "付款";
                } else {
                    type = "付定金";
                }
                break;
            case "2":
                if ((statu & ORDER_PAID) > 0) {
                    if ((statu & ORDER_RESERVED) > 0) {
                        type = "指派商家";
                    } else {
                        type = "预约商家";
                    }
                }
                break;
            case "3":
                type = "服务日志";
                break;
            case "4":
                // With no confirmation bit the caption asks to confirm service. Otherwise
                // isComment "0" asks for a review, and any other value, null included, counts as
                // done.
                if ((statu & ORDER_USER_CONFIRMED) == 0
                        && (statu & ORDER_AUTO_CONFIRMED) == 0) {
                    type = "确认服务";
                } else if ("0".equals(isComment)) {
                    type = "评价服务";
                } else {
                    type = "已完成";
                }
                break;
            case "5":
                type = "查看详情";
                break;
        }
        return type;
    }


    /**
     * 订单按钮文字判断
     */
    public static String getStatusType(String orderType, String status) {
        // Types "1" and "2" give the same captions. Type "3" also checks the appointed bit, so
        // status 7 gives "付尾款" and status 0 gives "付款". Type "4" and unknown codes return "".
        String type = "";
        Integer statu = Integer.valueOf(status);
        switch (orderType) {
            case "1":
                if ((statu & ORDER_PAID) > 0) {
                    if ((statu & ORDER_RESERVED) > 0) {
                        type = "指派商家";
                    } else {
                        type = "预约商家";
                    }
                } else {
                    type = "支付定金";
                }
                break;
            case "2":
                if ((statu & ORDER_PAID) > 0) {
                    if ((statu & ORDER_RESERVED) > 0) {
                        type = "指派商家";
                    } else {
                        type = "预约商家";
                    }
                } else {
                    type = "支付定金";
                }
                break;
            case "3":
                if ((statu & ORDER_PAID) > 0) {
                    if ((statu & ORDER_RESERVED) > 0) {
                        if ((statu & ORDER_APPOINTED) > 0) {
                            type = "付尾款";
                        } else {
                            type = "指派商家";
                        }
                    } else {
                        type = "预约商家";
                    }
                } else {
                    type = "付款";
                }
                break;
            case "4":
                break;
        }
        return type;
    }

    //三种订单相同的左边按钮文字
    public static String getLeftStatusType(String mType, String status) {
        // Only type "2" parses status, so bad status text throws there alone. Type "2" with the
        // paid bit clear returns "".
        String type = "";
        switch (mType) {
            case "1":
                type = "关闭订单";
                break;
            case "2":
                Integer statu = Integer.valueOf(status);
                if ((statu & ORDER_PAID) > 0) {
                    if ((statu & ORDER_RESERVED) > 0) {
                        type = "取消预约";
                    } else {
                        type = "取消订单";
                    }
                }
                break;
            case "3":
                type = "退款";
                break;
            case "4":
                break;
        }
        return type;
    }

    /**
     * Only order type "3" gets text, chosen by the sign of payMoney. For example, 12.5 gives
     * "支付尾款", a negative amount gives "差额提现", and zero or NaN gives "". A null payMoney throws
     * NullPointerException on unboxing for that type.
     */
    public static String getOtherText(String mOrderType, String type, String status, Float payMoney) {
        String otherStr = "";
        //服务日志
        if ("3".equals(mOrderType)) {
            if (payMoney > 0) {
                otherStr = "支付尾款";
            } else if (payMoney == 0) {
                otherStr = "";
            } else if (payMoney < 0) {
                otherStr = "差额提现";
            }
        }
        return otherStr;
    }
}
