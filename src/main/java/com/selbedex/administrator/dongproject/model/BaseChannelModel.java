/*
 * Extends the generic list model with one extra list of the same element type, read from the JSON
 * key data_jx.
 */
package com.selbedex.administrator.dongproject.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BaseChannelModel<T> extends BaseListModel<T> {

    @SerializedName("data_jx")
    private ArrayList<T> dataJx;

    public ArrayList<T> getDataJx() {
        return dataJx;
    }

    public void setDataJx(ArrayList<T> dataJx) {
        this.dataJx = dataJx;
    }
}
