package com.ralbemex.lynx.model_classes.dashboard.pie_chart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of dashboard and of india_booking_status when "getchart" is sent: a success flag and a
 * list whose first Datum holds the two charts.
 */
public class Chart {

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
