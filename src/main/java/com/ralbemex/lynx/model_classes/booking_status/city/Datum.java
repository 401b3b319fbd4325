/*
 * Groups four region objects under the JSON keys "aus_moving", "aus_cleaning", "nz_moving" and
 * "uk_moving". Gson builds each nested object from its key, so one parse fills the whole tree. A
 * region key that is missing leaves its getter returning null, so callers check for null before
 * reading columns.
 */
package com.ralbemex.lynx.model_classes.booking_status.city;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {

    @SerializedName("aus_moving")
    @Expose
    private AusMoving ausMoving;
    @SerializedName("aus_cleaning")
    @Expose
    private AusCleaning ausCleaning;
    @SerializedName("nz_moving")
    @Expose
    private NzMoving nzMoving;
    @SerializedName("uk_moving")
    @Expose
    private UkMoving ukMoving;

    public AusMoving getAusMoving() {
        return ausMoving;
    }

    public void setAusMoving(AusMoving ausMoving) {
        this.ausMoving = ausMoving;
    }

    public AusCleaning getAusCleaning() {
        return ausCleaning;
    }

    public void setAusCleaning(AusCleaning ausCleaning) {
        this.ausCleaning = ausCleaning;
    }

    public NzMoving getNzMoving() {
        return nzMoving;
    }

    public void setNzMoving(NzMoving nzMoving) {
        this.nzMoving = nzMoving;
    }

    public UkMoving getUkMoving() {
        return ukMoving;
    }

    public void setUkMoving(UkMoving ukMoving) {
        this.ukMoving = ukMoving;
    }

}
