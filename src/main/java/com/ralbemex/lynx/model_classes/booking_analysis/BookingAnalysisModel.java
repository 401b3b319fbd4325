package com.ralbemex.lynx.model_classes.booking_analysis;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of booking_analysis_report: a success flag and one Datum per city.
 */
public class BookingAnalysisModel {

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
