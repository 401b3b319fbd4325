package com.ralbemex.lynx.model_classes.upcoming_cleaning_jobs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One row of upcoming cleaning jobs: a city, a date and the number of jobs, all as text.
 */
public class Datum {

    @SerializedName("City")
    @Expose
    private String city;
    @SerializedName("Date")
    @Expose
    private String date;
    @SerializedName("Total_Jobs")
    @Expose
    private String totalJobs;

    public String getCity() {
        return city;
    }

    public String getDate() {
        return date;
    }

    public String getTotalJobs() {
        return totalJobs;
    }

}
