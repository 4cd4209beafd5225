/*
 * EventBus event that carries the newly chosen city's id and name to subscribers, next to the
 * inherited msg outcome, after the choice has been stored.
 */
package com.selbedex.administrator.dongproject.common.eventbus;

/**
 * Posted after the chosen city has been cached (PrUtils "cityId"/"cityName").
 */
public class CityChangeEvent extends BaseEvent {
    private String cityId;
    private String cityName;

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}
