/*
 * Holds one per-city row of business statistics that Gson fills from a JSON object. Each field is
 * matched to the exact key in its @SerializedName, not to the Java field name. Every value, counts
 * and dollar amounts alike, is kept as a String, so callers must parse them before doing
 * arithmetic and should expect null for any key the response omits.
 */
package com.ralbemex.lynx.model_classes.business_stats;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {

    /**
     * Key names are case-sensitive and must match the response exactly; renaming the Java field is
     * harmless, but changing the annotation string leaves the field null without any error.
     */
    @SerializedName("City")
    @Expose
    private String city;
    @SerializedName("Total_Quotes")
    @Expose
    private String totalQuotes;
    /**
     * The abbreviated key Total_Bkngs sits beside the spelled-out Fresh_Bookings, so each key has
     * to be copied as the response spells it rather than made consistent.
     */
    @SerializedName("Total_Bkngs")
    @Expose
    private String totalBkngs;
    @SerializedName("Fresh_Bookings")
    @Expose
    private String freshBookings;
    @SerializedName("Old_Bkngs")
    @Expose
    private String oldBkngs;
    @SerializedName("Canceled")
    @Expose
    private String canceled;
    @SerializedName("Total_Jobs")
    @Expose
    private String totalJobs;
    @SerializedName("Total_Hours")
    @Expose
    private String totalHours;
    /**
     * Dollar figures stay as text, keeping whatever formatting the response carries; converting
     * them is left to whoever displays or sums them.
     */
    @SerializedName("Total_Paid_Dollars")
    @Expose
    private String totalPaidDollars;
    @SerializedName("Total_UnPaid_Dollars")
    @Expose
    private String totalUnPaidDollars;
    @SerializedName("Total_OutStanding")
    @Expose
    private String totalOutStanding;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getTotalQuotes() {
        return totalQuotes;
    }

    public void setTotalQuotes(String totalQuotes) {
        this.totalQuotes = totalQuotes;
    }

    public String getTotalBkngs() {
        return totalBkngs;
    }

    public void setTotalBkngs(String totalBkngs) {
        this.totalBkngs = totalBkngs;
    }

    public String getFreshBookings() {
        return freshBookings;
    }

    public void setFreshBookings(String freshBookings) {
        this.freshBookings = freshBookings;
    }

    public String getOldBkngs() {
        return oldBkngs;
    }

    public void setOldBkngs(String oldBkngs) {
        this.oldBkngs = oldBkngs;
    }

    public String getCanceled() {
        return canceled;
    }

    public void setCanceled(String canceled) {
        this.canceled = canceled;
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

    public String getTotalPaidDollars() {
        return totalPaidDollars;
    }

    public void setTotalPaidDollars(String totalPaidDollars) {
        this.totalPaidDollars = totalPaidDollars;
    }

    public String getTotalUnPaidDollars() {
        return totalUnPaidDollars;
    }

    public void setTotalUnPaidDollars(String totalUnPaidDollars) {
        this.totalUnPaidDollars = totalUnPaidDollars;
    }

    public String getTotalOutStanding() {
        return totalOutStanding;
    }

    public void setTotalOutStanding(String totalOutStanding) {
        this.totalOutStanding = totalOutStanding;
    }

}
