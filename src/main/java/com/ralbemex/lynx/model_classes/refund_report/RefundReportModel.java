package com.ralbemex.lynx.model_classes.refund_report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of refund_report: a success flag and one Datum per refund.
 */
public class RefundReportModel {

    /**
     * A Boolean, unlike the other reports, because RefundReportsFragment uses it as a condition.
     * Gson reads JSON true and false, and also the strings "true" and "false"; a missing key leaves
     * null, which throws when unboxed.
     */
    @SerializedName("isSuccess")
    @Expose
    private Boolean isSuccess;
    @SerializedName("data")
    @Expose
    private List<Datum> data = null;

    public Boolean getIsSuccess() {
        return isSuccess;
    }

    public List<Datum> getData() {
        return data;
    }

}
