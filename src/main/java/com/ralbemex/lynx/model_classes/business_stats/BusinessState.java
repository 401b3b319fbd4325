package com.ralbemex.lynx.model_classes.business_stats;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of business_stat: a success flag and one Datum per city.
 */
public class BusinessState {

    @SerializedName("isSuccess")
    @Expose
    private String isSuccess;
    @SerializedName("data")
    @Expose
    private List<Datum> data = null;

    public String getIsSuccess() {
        return isSuccess;
    }

    public List<Datum> getData() {
        return data;
    }

}
