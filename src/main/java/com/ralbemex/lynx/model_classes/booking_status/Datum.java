/*
 * Binds one JSON row to six String fields with Gson. The keys mix cases ("booking", "QUOTE",
 * "CN"), and Gson matches @SerializedName keys exactly, so the case in each annotation must match
 * the incoming JSON.
 */
package com.ralbemex.lynx.model_classes.booking_status;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {

    @SerializedName("City")
    @Expose
    private String city;
    @SerializedName("booking")
    @Expose
    private String booking;
    /**
     * The field spelling qUOTE pairs with the getQUOTE and setQUOTE accessors. Renaming the field
     * does not change the JSON key, because only the annotation sets that.
     */
    @SerializedName("QUOTE")
    @Expose
    private String qUOTE;
    @SerializedName("Old")
    @Expose
    private String old;
    @SerializedName("cost")
    @Expose
    private String cost;
    @SerializedName("CN")
    @Expose
    private String cN;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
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

    public String getOld() {
        return old;
    }

    public void setOld(String old) {
        this.old = old;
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
