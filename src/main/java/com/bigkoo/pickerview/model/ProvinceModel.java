/*
 * Top address level: a province holds its display name plus its list of cities, and each city in
 * turn holds its areas.
 */
package com.bigkoo.pickerview.model;

import java.util.List;

public class ProvinceModel extends AddressModel {

    List<CityNameModel>citys;
    public ProvinceModel(String name, List<CityNameModel> citys) {
        super(name);
        this.citys=citys;
    }

    public List<CityNameModel> getCitys() {
        return citys;
    }

    public void setCitys(List<CityNameModel> citys) {
        this.citys = citys;
    }
}
