/*
 * Reads one JSON object of seven code-named columns into String fields with Gson; it is the
 * "nz_moving" part of the booking_status.city Datum. The fields are independent, and each becomes
 * null when its key is absent.
 */
package com.ralbemex.lynx.model_classes.booking_status.city;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NzMoving {

    @SerializedName("C14ALDPRM")
    @Expose
    private String c14ALDPRM;
    @SerializedName("C15ALDPRM")
    @Expose
    private String c15ALDPRM;
    @SerializedName("C16AL")
    @Expose
    private String c16AL;
    @SerializedName("C17AL")
    @Expose
    private String c17AL;
    /**
     * The field names lower only the first letter of the key (for example cBDNZORG for
     * "CBDNZORG"), while the accessors repeat the key as written.
     */
    @SerializedName("CBDNZORG")
    @Expose
    private String cBDNZORG;
    @SerializedName("CBDC19AL")
    @Expose
    private String cBDC19AL;
    /**
     * Unlike the other keys here, "Bull18NZORG" is mixed case. Gson matches it exactly, so a key
     * sent as "BULL18NZORG" would not fill this field.
     */
    @SerializedName("Bull18NZORG")
    @Expose
    private String bull18NZORG;

    public String getC14ALDPRM() {
        return c14ALDPRM;
    }

    public void setC14ALDPRM(String c14ALDPRM) {
        this.c14ALDPRM = c14ALDPRM;
    }

    public String getC15ALDPRM() {
        return c15ALDPRM;
    }

    public void setC15ALDPRM(String c15ALDPRM) {
        this.c15ALDPRM = c15ALDPRM;
    }

    public String getC16AL() {
        return c16AL;
    }

    public void setC16AL(String c16AL) {
        this.c16AL = c16AL;
    }

    public String getC17AL() {
        return c17AL;
    }

    public void setC17AL(String c17AL) {
        this.c17AL = c17AL;
    }

    public String getCBDNZORG() {
        return cBDNZORG;
    }

    public void setCBDNZORG(String cBDNZORG) {
        this.cBDNZORG = cBDNZORG;
    }

    public String getCBDC19AL() {
        return cBDC19AL;
    }

    public void setCBDC19AL(String cBDC19AL) {
        this.cBDC19AL = cBDC19AL;
    }

    public String getBull18NZORG() {
        return bull18NZORG;
    }

    public void setBull18NZORG(String bull18NZORG) {
        this.bull18NZORG = bull18NZORG;
    }

}
