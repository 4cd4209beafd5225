/*
 * All four values are set together in the constructor. Afterwards only userName can change; the
 * other three stay fixed for the life of the event. Because the address is one joined string, an
 * area "A" and a detail "B" arrive as "A-B", and splitting on the hyphen breaks if either part
 * contains one.
 */
package com.selbedex.administrator.dongproject.model;

/**
 * EventBus sticky event: the wedding info entered when booking (AppointmentBusinessActivity, MyNeedActivity),
 * read by OrderWeddingServiceActivity. address is "area-detail" joined with hyphens.
 */
public class MakeAnAappointmentEvent {
    private String userName;
    private String time;
    private String address;
    private String phone;

    public MakeAnAappointmentEvent(String userName, String time, String address, String phone) {
        this.userName = userName;
        this.time = time;
        this.address = address;
        this.phone = phone;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getTime() {
        return time;
    }

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }
}
