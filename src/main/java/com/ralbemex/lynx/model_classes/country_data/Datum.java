package com.ralbemex.lynx.model_classes.country_data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One country: its full name and the short name that the pickers show and the requests send.
 */
public class Datum {

    @SerializedName("country_name")
    @Expose
    private String countryName;
    @SerializedName("nickname")
    @Expose
    private String nickName;

    public String getCountryName() {
        return countryName;
    }

    public String getNickName() {
        return nickName;
    }

}
