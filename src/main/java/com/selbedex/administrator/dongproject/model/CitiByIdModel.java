/*
 * Model holding one city_id string, read through getCity_id.
 */
package com.selbedex.administrator.dongproject.model;

public class CitiByIdModel {

    private String city_id;

    public String getCity_id() {
        return city_id;
    }
}
