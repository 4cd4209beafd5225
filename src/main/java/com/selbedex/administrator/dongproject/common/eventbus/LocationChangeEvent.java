/*
 * LocationManager posts this when the located city name differs from the cached one. It fills
 * city_Id from the server reply and city_IName with the located name.
 */
package com.selbedex.administrator.dongproject.common.eventbus;

/**
 * 描述: 摘要, 城市变化事件
 */

public class LocationChangeEvent extends BaseEvent {
    private String city_Id;
    private String city_IName;

    public String getCity_Id() {
        return city_Id;
    }

    public void setCity_Id(String city_Id) {
        this.city_Id = city_Id;
    }

    public String getCity_IName() {
        return city_IName;
    }

    public void setCity_IName(String city_IName) {
        this.city_IName = city_IName;
    }
}
