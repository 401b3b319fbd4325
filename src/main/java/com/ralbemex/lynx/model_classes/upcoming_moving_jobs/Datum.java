package com.ralbemex.lynx.model_classes.upcoming_moving_jobs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One row of upcoming moving jobs: a name, a date and the number of jobs, all as text.
 */
public class Datum {

    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("Date")
    @Expose
    private String date;
    @SerializedName("Total_Jobs")
    @Expose
    private String totalJobs;

    public String getName() {
        return name;
    }

    public String getDate() {
        return date;
    }

    public String getTotalJobs() {
        return totalJobs;
    }

}
