/*
 * Adds a paging int and a generic channel list to BaseModel, under the JSON keys data_is_next and
 * data_channel.
 */
package com.selbedex.administrator.dongproject.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BaseCollectChannelModel<T> extends BaseModel{

    @SerializedName("data_is_next")
    private int dataIsNext;

    /**
     * Gson builds T elements correctly only when it is given the full parameterized type.
     */
    @SerializedName("data_channel")
    private List<T> dataChannel;

    public int getDataIsNext() {
        return dataIsNext;
    }

    public void setDataIsNext(int dataIsNext) {
        this.dataIsNext = dataIsNext;
    }

    public List<T> getDataChannel() {
        return dataChannel;
    }

    public void setDataChannel(List<T> dataChannel) {
        this.dataChannel = dataChannel;
    }
}
