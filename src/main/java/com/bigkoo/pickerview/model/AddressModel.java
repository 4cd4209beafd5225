package com.bigkoo.pickerview.model;

/**
 * A named level of the address picker (province, city, area); the wheel shows the name.
 */
public class AddressModel {
    private String name;

    public AddressModel(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
