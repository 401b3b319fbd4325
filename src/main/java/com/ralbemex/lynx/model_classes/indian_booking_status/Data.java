package com.ralbemex.lynx.model_classes.indian_booking_status;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The "data" object of india_booking_status: data1 holds the summary (callers read only its first
 * entry) and data2 the per-row figures.
 */
public class Data {

    @SerializedName("data1")
    @Expose
    private List<Data1> data1 = null;
    @SerializedName("data2")
    @Expose
    private List<Data2> data2 = null;

    public List<Data1> getData1() {
        return data1;
    }

}
