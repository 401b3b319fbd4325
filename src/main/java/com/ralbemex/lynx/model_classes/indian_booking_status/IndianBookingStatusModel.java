package com.ralbemex.lynx.model_classes.indian_booking_status;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of india_booking_status: a success flag and the Data object. IndianBookingFragment parses
 * the same path by hand as {"isSuccess", "data": {"data1": [...], "data2": [...]}}, so data is an
 * object here.
 */
public class IndianBookingStatusModel {

    @SerializedName("isSuccess")
    @Expose
    private String isSuccess;
    @SerializedName("data")
    @Expose
    private Data data;

    /**
     * The data1 list inside the data object, or null when the response has no data object.
     */
    public List<Data1> getData1() {
        return data == null ? null : data.getData1();
    }

}
