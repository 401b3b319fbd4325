/*
 * Holds the "uk_moving" part of the booking_status.city Datum: six code-named columns read by Gson
 * into String fields through @SerializedName and @Expose.
 */
package com.ralbemex.lynx.model_classes.booking_status.city;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UkMoving {

    /**
     * Only the six listed keys are read. Gson ignores any other key in this object, and a listed
     * key that is absent leaves its field null.
     */
    @SerializedName("UK91")
    @Expose
    private String uK91;
    @SerializedName("UK92")
    @Expose
    private String uK92;
    @SerializedName("UK94")
    @Expose
    private String uK94;
    @SerializedName("UK95")
    @Expose
    private String uK95;
    @SerializedName("UK96")
    @Expose
    private String uK96;
    @SerializedName("UK97")
    @Expose
    private String uK97;

    public String getUK91() {
        return uK91;
    }

    public void setUK91(String uK91) {
        this.uK91 = uK91;
    }

    public String getUK92() {
        return uK92;
    }

    public void setUK92(String uK92) {
        this.uK92 = uK92;
    }

    public String getUK94() {
        return uK94;
    }

    public void setUK94(String uK94) {
        this.uK94 = uK94;
    }

    public String getUK95() {
        return uK95;
    }

    public void setUK95(String uK95) {
        this.uK95 = uK95;
    }

    public String getUK96() {
        return uK96;
    }

    public void setUK96(String uK96) {
        this.uK96 = uK96;
    }

    public String getUK97() {
        return uK97;
    }

    public void setUK97(String uK97) {
        this.uK97 = uK97;
    }

}
