/*
 * Wraps a whole booking-status response: a success flag kept as a string, plus a list of Data
 * records exposed through getters only.
 */
package com.ralbemex.lynx.model_classes.indian_booking_status;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IndianBookingModel {

    @SerializedName("isSuccess")
    @Expose
    private String isSuccess;
    /**
     * This stays null, not empty, when the JSON has no data key, so callers must check for null
     * before iterating.
     */
    @SerializedName("data")
    @Expose
    private List<Data> data = null;

    public String getIsSuccess() {
        return isSuccess;
    }

    public List<Data> getData() {
        return data;
    }

}
