package com.ralbemex.lynx.model_classes.city_name;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One name of a list: a city, a state, an agent or a report-for entry.
 */
public class Datum {

    @SerializedName("name")
    @Expose
    private String name;

    public String getName() {
        return name;
    }

}
