/*
 * Maps one JSON row of per-city figures onto seven String fields through Gson, each bound to its
 * exact key by @SerializedName and kept by @Expose. Values are set only by Gson or by the setters,
 * using the implicit no-argument constructor.
 */
package com.ralbemex.lynx.model_classes.booking_analysis;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {

    @SerializedName("City")
    @Expose
    private String city;
    @SerializedName("Quotes")
    @Expose
    private String quotes;
    @SerializedName("Bookings")
    @Expose
    private String bookings;
    @SerializedName("Canceled")
    @Expose
    private String canceled;
    @SerializedName("Cost")
    @Expose
    private String cost;
    /**
     * The percentage columns arrive as Strings just like the counts, so any arithmetic or
     * formatting happens in the caller. A missing key leaves the field null.
     */
    @SerializedName("Booking_Per")
    @Expose
    private String bookingPer;
    @SerializedName("Cancel_Per")
    @Expose
    private String cancelPer;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getQuotes() {
        return quotes;
    }

    public void setQuotes(String quotes) {
        this.quotes = quotes;
    }

    public String getBookings() {
        return bookings;
    }

    public void setBookings(String bookings) {
        this.bookings = bookings;
    }

    public String getCanceled() {
        return canceled;
    }

    public void setCanceled(String canceled) {
        this.canceled = canceled;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getBookingPer() {
        return bookingPer;
    }

    public void setBookingPer(String bookingPer) {
        this.bookingPer = bookingPer;
    }

    public String getCancelPer() {
        return cancelPer;
    }

    public void setCancelPer(String cancelPer) {
        this.cancelPer = cancelPer;
    }

}
