package com.ralbemex.lynx.model_classes.cost_report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of report3, the paid section. Callers parse the amount as a float.
 */
public class Report3 {

    @SerializedName("paid_for")
    @Expose
    private String paidFor;
    @SerializedName("amount")
    @Expose
    private String amount;

    public String getAmount() {
        return amount;
    }

    public String getPaidFor() {
        return paidFor;
    }

}
