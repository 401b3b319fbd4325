/*
 * Wraps the two chart payloads of one dashboard response, the doughnetchart and piechart objects,
 * each deserialized by Gson into its own nested class; either is null when its key is absent.
 */
package com.ralbemex.lynx.model_classes.dashboard.pie_chart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {

    @SerializedName("doughnetchart")
    @Expose
    private Doughnetchart doughnetchart;
    @SerializedName("piechart")
    @Expose
    private Piechart piechart;

    public Doughnetchart getDoughnetchart() {
        return doughnetchart;
    }

    public void setDoughnetchart(Doughnetchart doughnetchart) {
        this.doughnetchart = doughnetchart;
    }

    public Piechart getPiechart() {
        return piechart;
    }

    public void setPiechart(Piechart piechart) {
        this.piechart = piechart;
    }

}
