/*
 * Holds one record of a booking-status summary decoded by Gson, with booking, quote, call, chat,
 * email and cost figures side by side. Each field takes the JSON key in its @SerializedName, so
 * field names can change freely, but the annotation strings must match the server's keys exactly,
 * including case and underscores. Getters and setters pass values through unchanged, and a missing
 * key leaves its field null.
 */
package com.ralbemex.lynx.model_classes.indian_booking_status;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data1 {

    @SerializedName("AUS_Fresh_Moving_Status")
    @Expose
    private String aUSFreshMovingStatus;
    /**
     * Counts such as bookings, quotes and calls are strings, so a JSON number arrives as its text,
     * for example 12 becomes "12", and totals must be parsed before any sum or comparison.
     */
    @SerializedName("Fresh_Bookings")
    @Expose
    private String freshBookings;
    @SerializedName("Old_Bookings")
    @Expose
    private String oldBookings;
    @SerializedName("Total_Bookings")
    @Expose
    private String totalBookings;
    @SerializedName("Total_Quotes")
    @Expose
    private String totalQuotes;
    @SerializedName("Total_Invalid_Duplicate")
    @Expose
    private String totalInvalidDuplicate;
    @SerializedName("Dropped_Calls")
    @Expose
    private String droppedCalls;
    @SerializedName("Total_Emails")
    @Expose
    private String totalEmails;
    @SerializedName("Total_Chats")
    @Expose
    private String totalChats;
    @SerializedName("Total_Calls")
    @Expose
    private String totalCalls;
    /**
     * The three cost fields are typed Object, so Gson picks the Java type from the JSON value: a
     * number becomes a Double, a string a String, a nested object a map, and JSON null stays null.
     * Callers must check the type before casting.
     */
    @SerializedName("Total_Aus_Cost")
    @Expose
    private Object totalAusCost;
    @SerializedName("CostByBooking")
    @Expose
    private Object costByBooking;
    @SerializedName("CostByQuote")
    @Expose
    private Object costByQuote;
    /**
     * This field comes after the cost fields, but binding is by key, so field order has no effect
     * on decoding.
     */
    @SerializedName("Canceled")
    @Expose
    private String canceled;

    public String getAUSFreshMovingStatus() {
        return aUSFreshMovingStatus;
    }

    public void setAUSFreshMovingStatus(String aUSFreshMovingStatus) {
        this.aUSFreshMovingStatus = aUSFreshMovingStatus;
    }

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

    public String getTotalInvalidDuplicate() {
        return totalInvalidDuplicate;
    }

    public void setTotalInvalidDuplicate(String totalInvalidDuplicate) {
        this.totalInvalidDuplicate = totalInvalidDuplicate;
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

    public Object getTotalAusCost() {
        return totalAusCost;
    }

    public void setTotalAusCost(Object totalAusCost) {
        this.totalAusCost = totalAusCost;
    }

    public Object getCostByBooking() {
        return costByBooking;
    }

    public void setCostByBooking(Object costByBooking) {
        this.costByBooking = costByBooking;
    }

    public Object getCostByQuote() {
        return costByQuote;
    }

    public void setCostByQuote(Object costByQuote) {
        this.costByQuote = costByQuote;
    }

    public String getCanceled() {
        return canceled;
    }

    public void setCanceled(String canceled) {
        this.canceled = canceled;
    }

}
