/*
 * Holds one row of a driver report as decoded by Gson. Each field is bound to the JSON key named
 * in its @SerializedName, and the getters and setters read and write those fields with no checks
 * or conversion. A key missing from the JSON leaves its field null.
 */
package com.ralbemex.lynx.model_classes.driver_reports;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {

    /**
     * All five values, counts and hours included, are strings, so a JSON number here arrives as
     * its text, for example 8 becomes "8", and a caller must parse it before doing arithmetic.
     */
    @SerializedName("Driver")
    @Expose
    private String driver;
    @SerializedName("TotalJobs")
    @Expose
    private String totalJobs;
    @SerializedName("TotalHours")
    @Expose
    private String totalHours;
    @SerializedName("NoOfComplaints")
    @Expose
    private String noOfComplaints;
    @SerializedName("NoOfReviews_Good_Bad_Video")
    @Expose
    private String noOfReviewsGoodBadVideo;

    public String getDriver() {
        return driver;
    }

    public void setDriver(String driver) {
        this.driver = driver;
    }

    public String getTotalJobs() {
        return totalJobs;
    }

    public void setTotalJobs(String totalJobs) {
        this.totalJobs = totalJobs;
    }

    public String getTotalHours() {
        return totalHours;
    }

    public void setTotalHours(String totalHours) {
        this.totalHours = totalHours;
    }

    public String getNoOfComplaints() {
        return noOfComplaints;
    }

    public void setNoOfComplaints(String noOfComplaints) {
        this.noOfComplaints = noOfComplaints;
    }

    public String getNoOfReviewsGoodBadVideo() {
        return noOfReviewsGoodBadVideo;
    }

    public void setNoOfReviewsGoodBadVideo(String noOfReviewsGoodBadVideo) {
        this.noOfReviewsGoodBadVideo = noOfReviewsGoodBadVideo;
    }

}
