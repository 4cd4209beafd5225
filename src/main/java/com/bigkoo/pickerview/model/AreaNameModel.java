/*
 * Leaf address level: an area carries only the name passed to the base model.
 */
package com.bigkoo.pickerview.model;

public class AreaNameModel extends AddressModel {
     public AreaNameModel(String name) {
        super(name);
    }
}
