/*
 * Gson fills each private field from the JSON key named in its SerializedName, and each getter
 * returns the value as read. All values, dates and times included, stay Strings, and a key missing
 * from the response leaves its field null.
 */
package com.ralbemex.lynx.model_classes.kvms_reports;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One KVMS work entry. Every value is text, times included.
 */
public class Datum {

    /**
     * The key is the all-caps "ID", so the field is iD and the getter is getID.
     */
    @SerializedName("ID")
    @Expose
    private String iD;
    @SerializedName("Worked_date")
    @Expose
    private String workedDate;
    @SerializedName("Worked_Notes")
    @Expose
    private String workedNotes;
    @SerializedName("From_Time")
    @Expose
    private String fromTime;
    @SerializedName("End_Time")
    @Expose
    private String endTime;

    public String getID() {
        return iD;
    }

    public String getWorkedDate() {
        return workedDate;
    }

    public String getWorkedNotes() {
        return workedNotes;
    }

    public String getFromTime() {
        return fromTime;
    }

    public String getEndTime() {
        return endTime;
    }

}
