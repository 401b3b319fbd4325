/*
 * Holds one row of booking data decoded by Gson, pairing the value under the Display key with
 * booking, quote, cost and CN values, all strings with plain getters and setters.
 */
package com.ralbemex.lynx.model_classes.indian_booking_status;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data2 {

    @SerializedName("Display")
    @Expose
    private String display;
    /**
     * The keys mix cases, with lowercase booking and cost beside uppercase QUOTE and CN. Gson
     * matches keys exactly, so each annotation must keep the server's casing.
     */
    @SerializedName("booking")
    @Expose
    private String booking;
    @SerializedName("QUOTE")
    @Expose
    private String qUOTE;
    @SerializedName("cost")
    @Expose
    private String cost;
    @SerializedName("CN")
    @Expose
    private String cN;

    public String getDisplay() {
        return display;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public String getBooking() {
        return booking;
    }

    public void setBooking(String booking) {
        this.booking = booking;
    }

    public String getQUOTE() {
        return qUOTE;
    }

    public void setQUOTE(String qUOTE) {
        this.qUOTE = qUOTE;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getCN() {
        return cN;
    }

    public void setCN(String cN) {
        this.cN = cN;
    }

}
