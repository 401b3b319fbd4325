/*
 * Holds one set of dashboard totals that Gson reads from a JSON object, binding each field by its
 * @SerializedName key. Declaration order plays no part, so the field placed among the accessors is
 * read like the rest. Every value, including the costs and cost ratios, is a String. Numeric
 * parsing and null handling are left to callers, since an absent key leaves its field null.
 */
package com.ralbemex.lynx.model_classes.dashboard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {
    /**
     * Total_Bookings is kept separately from the Fresh_Bookings and Old_Bookings values; nothing
     * here checks that they add up.
     */
    @SerializedName("Total_Bookings")
    @Expose
    private String totalBookings;


    @SerializedName("Fresh_Bookings")
    @Expose
    private String freshBookings;
    @SerializedName("Old_Bookings")
    @Expose
    private String oldBookings;

    /**
     * The key is spelled Cancelled, unlike the Canceled key of the per-city statistics row, so the
     * two mappings cannot be copied between models unchanged.
     */
    @SerializedName("Cancelled")
    @Expose
    private String cancelled;
    @SerializedName("Total_Quotes")
    @Expose
    private String totalQuotes;
    @SerializedName("Total_Invalid_Quotes")
    @Expose
    private String totalInvalidQuotes;
    @SerializedName("Total_Duplicate_Quotes")
    @Expose
    private String totalDuplicateQuotes;
    @SerializedName("Dropped_Calls")
    @Expose
    private String droppedCalls;
    @SerializedName("Total_Emails")
    @Expose
    private String totalEmails;
    @SerializedName("Total_Chats")
    @Expose
    private String totalChats;

    /**
     * These accessors appear before the field they read; Java resolves fields regardless of their
     * position in the class.
     */
    public String getFreshMovingStatus() {
        return freshMovingStatus;
    }

    public void setFreshMovingStatus(String freshMovingStatus) {
        this.freshMovingStatus = freshMovingStatus;
    }

    /**
     * Read from Fresh_Moving_Status and, like the counts around it, kept as the raw text of the
     * response.
     */
    @SerializedName("Fresh_Moving_Status")
    @Expose
    private String freshMovingStatus;

    public String getFreshBookings() {
        return freshBookings;
    }

    public void setFreshBookings(String freshBookings) {
        this.freshBookings = freshBookings;
    }

    public String getOldBookings() {
        return oldBookings;
    }

    public void setOldBookings(String oldBookings) {
        this.oldBookings = oldBookings;
    }

    /**
     * Total_Calls is kept independent of Dropped_Calls; no relation between the two is enforced.
     */
    @SerializedName("Total_Calls")
    @Expose
    private String totalCalls;
    @SerializedName("Total_Cost")
    @Expose
    private String totalCost;
    /**
     * CostByBooking and CostByQuote are bound straight from the response rather than derived here
     * from Total_Cost and the counts, so they are shown as sent.
     */
    @SerializedName("CostByBooking")
    @Expose
    private String costByBooking;
    @SerializedName("CostByQuote")
    @Expose
    private String costByQuote;

    public String getTotalBookings() {
        return totalBookings;
    }

    public void setTotalBookings(String totalBookings) {
        this.totalBookings = totalBookings;
    }
    public String getTotalQuotes() {
        return totalQuotes;
    }

    public void setTotalQuotes(String totalQuotes) {
        this.totalQuotes = totalQuotes;
    }

    public String getTotalInvalidQuotes() {
        return totalInvalidQuotes;
    }

    public void setTotalInvalidQuotes(String totalInvalidQuotes) {
        this.totalInvalidQuotes = totalInvalidQuotes;
    }

    public String getTotalDuplicateQuotes() {
        return totalDuplicateQuotes;
    }

    public void setTotalDuplicateQuotes(String totalDuplicateQuotes) {
        this.totalDuplicateQuotes = totalDuplicateQuotes;
    }

    public String getDroppedCalls() {
        return droppedCalls;
    }

    public void setDroppedCalls(String droppedCalls) {
        this.droppedCalls = droppedCalls;
    }

    public String getTotalEmails() {
        return totalEmails;
    }

    public void setTotalEmails(String totalEmails) {
        this.totalEmails = totalEmails;
    }

    public String getTotalChats() {
        return totalChats;
    }

    public void setTotalChats(String totalChats) {
        this.totalChats = totalChats;
    }

    public String getTotalCalls() {
        return totalCalls;
    }

    public void setTotalCalls(String totalCalls) {
        this.totalCalls = totalCalls;
    }

    public String getTotalCost() {
        return totalCost;
    }

    public void setTotalCost(String totalCost) {
        this.totalCost = totalCost;
    }

    public String getCostByBooking() {
        return costByBooking;
    }

    public void setCostByBooking(String costByBooking) {
        this.costByBooking = costByBooking;
    }

    public String getCostByQuote() {
        return costByQuote;
    }

    public void setCostByQuote(String costByQuote) {
        this.costByQuote = costByQuote;
    }

    public String getCancelled() {
        return cancelled;
    }

    public void setCancelled(String cancelled) {
        this.cancelled = cancelled;
    }
}
