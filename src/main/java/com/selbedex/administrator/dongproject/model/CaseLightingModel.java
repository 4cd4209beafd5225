/*
 * Model pairing a name with a num, and the num is kept as a string.
 */
package com.selbedex.administrator.dongproject.model;

public class CaseLightingModel {

    private String name;
    private String num;

    public String getName() {
        return name;
    }

    public String getNum() {
        return num;
    }
}
