/*
 * Holds the wedding id returned by a server response; Gson fills it from the JSON key
 * "wedding_id".
 */
package com.selbedex.administrator.dongproject.model;

import com.google.gson.annotations.SerializedName;

public class WeddingResultModel {

    @SerializedName("wedding_id")
    private String weddingId ;

    public String getWeddingId() {
        return weddingId;
    }

    public void setWeddingId(String weddingId) {
        this.weddingId = weddingId;
    }
}
