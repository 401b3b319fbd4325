package com.ralbemex.lynx.model_classes.booking_status;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of booking-status-city-data: a success flag and one Datum per city. Every value is text,
 * and callers parse booking, QUOTE, Old and cost as numbers.
 */
public class BookingStatus {

    @SerializedName("isSuccess")
    @Expose
    private String isSuccess;
    @SerializedName("data")
    @Expose
    private List<Datum> data = null;

    public List<Datum> getData() {
        return data;
    }

}
