package com.ralbemex.lynx.model_classes.country_data;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Holds a success flag and a list of country Datum rows.
 */
public class CountryDataModel {
    @SerializedName("data")
    @Expose
    private ArrayList<Datum> data = null;
    @SerializedName("isSuccess")
    @Expose
    private String isSuccess;

    public ArrayList<Datum> getData() {
        return data;
    }

    public void setData(ArrayList<Datum> data) {
        this.data = data;
    }

    /**
     * The list arrives as a JSON array string. dataJson must not be null, because isEmpty is
     * called on it directly.
     */
    public CountryDataModel(String isSuccess, String dataJson) {
        this.isSuccess = isSuccess;
        // An empty string skips parsing and leaves data null, not an empty list.
        if (!dataJson.isEmpty()) {
            try {
                // The JSON string holds an array of Datum objects
                Type listType = new TypeToken<ArrayList<Datum>>() {}.getType();
                this.data = new Gson().fromJson(dataJson, listType);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public String getIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(String isSuccess) {
        this.isSuccess = isSuccess;
    }
}
