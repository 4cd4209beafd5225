/*
 * Model holding one type string, read through getType.
 */
package com.selbedex.administrator.dongproject.model;

public class BadgeModel {

    private String type;

    public String getType() {
        return type;
    }
}
