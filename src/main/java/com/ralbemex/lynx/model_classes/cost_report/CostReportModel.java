package com.ralbemex.lynx.model_classes.cost_report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of cost-report: a success flag and one Data object holding the three report lists.
 */
public class CostReportModel {

    @SerializedName("isSuccess")
    @Expose
    private String isSuccess;
    /**
     * An object, not a list.
     */
    @SerializedName("data")
    @Expose
    private Data data;

    public String getIsSuccess() {
        return isSuccess;
    }

    public Data getData() {
        return data;
    }

}
