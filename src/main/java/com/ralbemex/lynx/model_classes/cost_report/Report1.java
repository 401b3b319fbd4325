/*
 * Holds one cost report entry that pairs the Initial key with its total_cost, both kept as Strings
 * exactly as the JSON delivers them; a missing key leaves its field null.
 */
package com.ralbemex.lynx.model_classes.cost_report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Report1 {

    @SerializedName("Initial")
    @Expose
    private String initial;
    @SerializedName("total_cost")
    @Expose
    private String totalCost;

    public String getInitial() {
        return initial;
    }

    public void setInitial(String initial) {
        this.initial = initial;
    }

    public String getTotalCost() {
        return totalCost;
    }

    public void setTotalCost(String totalCost) {
        this.totalCost = totalCost;
    }

}
