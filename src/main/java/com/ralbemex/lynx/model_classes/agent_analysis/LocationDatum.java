package com.ralbemex.lynx.model_classes.agent_analysis;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One office location of LocationModel. Named LocationDatum because Datum in this package is the
 * agent row.
 */
public class LocationDatum {

    @SerializedName("City")
    @Expose
    private String city;

    public String getCity() {
        return city;
    }

}
