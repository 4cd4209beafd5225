/*
 * Groups two objects for one form. Either getter returns null when that part was never set, so
 * callers should check both before reading.
 */
package com.selbedex.administrator.dongproject.model;

/**
 * What the order form shows before an order is made: the case (keys of SimpleCaseModel: case_id,
 * case_title, case_cover_img, case_price) and the wedding info of the user (keys of UserModel).
 */
public class CreateOrderModel {

    private SimpleCaseModel caseInfo;
    private UserModel user;

    public SimpleCaseModel getCaseInfo() {
        return caseInfo;
    }

    public UserModel getUser() {
        return user;
    }
}
