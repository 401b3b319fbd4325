package com.ralbemex.lynx.model_classes.agent_analysis;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of get-ofc-location-name: a success flag and the office locations offered in the agent
 * report's location picker.
 */
public class LocationModel {

    @SerializedName("isSuccess")
    @Expose
    private String isSuccess;
    @SerializedName("data")
    @Expose
    private List<LocationDatum> data = null;

    public String getIsSuccess() {
        return isSuccess;
    }

    public List<LocationDatum> getData() {
        return data;
    }

}
