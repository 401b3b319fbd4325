package com.ralbemex.lynx.model_classes.city_name;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A success flag and a list of names. Read from getcountrydata for the cities of a country, and
 * from get-country-reportfor-name for the report-for names.
 */
public class CityNameModel {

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
