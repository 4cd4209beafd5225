package com.selbedex.administrator.dongproject.model;

public class CitiByIdModel {

    private String city_id;

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }
}
