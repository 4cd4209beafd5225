/*
 * Middle address level: a city holds its display name plus the list of its areas, and the setter
 * can replace that list.
 */
package com.bigkoo.pickerview.model;

import java.util.List;

public class CityNameModel extends AddressModel {

    List<AreaNameModel> area;
    public CityNameModel(String name, List<AreaNameModel> area) {
        super(name);
        this.area=area;
    }

    public List<AreaNameModel> getArea() {
        return area;
    }

    public void setArea(List<AreaNameModel> area) {
        this.area = area;
    }
}
