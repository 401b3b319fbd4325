package com.ralbemex.lynx.model_classes.cost_report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of report2, the city section. The key "total_cost" is the same as in Report1, and
 * callers parse the value as a float.
 */
public class Report2 {

    @SerializedName("City")
    @Expose
    private String city;
    @SerializedName("total_cost")
    @Expose
    private String totalCost;

    public String getTotalCost() {
        return totalCost;
    }

    public String getCity() {
        return city;
    }

}
