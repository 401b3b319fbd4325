/*
 * Groups the three lists of a cost report response, each filled by Gson from the JSON array under
 * its own key.
 */
package com.ralbemex.lynx.model_classes.cost_report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    /**
     * The lists start as null and stay null when their key is missing, so callers must null-check
     * before iterating.
     */
    @SerializedName("report1")
    @Expose
    private List<Report1> report1 = null;
    @SerializedName("report2")
    @Expose
    private List<Report2> report2 = null;
    @SerializedName("report3")
    @Expose
    private List<Report3> report3 = null;

    public List<Report1> getReport1() {
        return report1;
    }

    public void setReport1(List<Report1> report1) {
        this.report1 = report1;
    }

    public List<Report2> getReport2() {
        return report2;
    }

    public void setReport2(List<Report2> report2) {
        this.report2 = report2;
    }

    public List<Report3> getReport3() {
        return report3;
    }

    public void setReport3(List<Report3> report3) {
        this.report3 = report3;
    }

}
