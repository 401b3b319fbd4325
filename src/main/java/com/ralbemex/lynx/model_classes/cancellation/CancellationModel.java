package com.ralbemex.lynx.model_classes.cancellation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of cancellation-report: a success flag and one Datum per cancelled booking.
 */
public class CancellationModel {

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
