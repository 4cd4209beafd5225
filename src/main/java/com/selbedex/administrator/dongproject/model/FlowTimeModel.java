/*
 * Pairs a step name, read from the JSON key name into flowName, with a long time value kept under
 * its own key, time.
 */
package com.selbedex.administrator.dongproject.model;

import com.google.gson.annotations.SerializedName;

/**
 * Description:订单流程时间
 */
public class FlowTimeModel {

    @SerializedName("name")
    private String flowName;
    private long time;

    public String getFlowName() {
        return flowName;
    }

    public void setFlowName(String flowName) {
        this.flowName = flowName;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
