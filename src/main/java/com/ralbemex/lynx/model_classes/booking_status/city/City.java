package com.ralbemex.lynx.model_classes.booking_status.city;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of booking-status-cities: a success flag and a list holding one Datum with the four region
 * blocks. BookingStatusFragment reads the same path by hand with org.json, with the same keys.
 */
public class City {

    @SerializedName("isSuccess")
    @Expose
    private String isSuccess;
    @SerializedName("data")
    @Expose
    private List<Datum> data = null;

}
