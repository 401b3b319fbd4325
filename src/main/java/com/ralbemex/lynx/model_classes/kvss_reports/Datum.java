/*
 * Holds one row of a worked-notes report decoded by Gson, pairing a first name with a worked date
 * and notes under a serial number, all strings with plain accessors.
 */
package com.ralbemex.lynx.model_classes.kvss_reports;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {


    /**
     * SrNo is a string, so sorting rows by it compares text, which puts "10" before "9"; parse it
     * first to sort numerically.
     */
    @SerializedName("SrNo")
    @Expose
    private String srNo;
    @SerializedName("FirstName")
    @Expose
    private String firstName;
    @SerializedName("Worked_date")
    @Expose
    private String workedDate;
    @SerializedName("Worked_Notes")
    @Expose
    private String workedNotes;

    public String getSrNo() {
        return srNo;
    }

    public void setSrNo(String srNo) {
        this.srNo = srNo;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getWorkedDate() {
        return workedDate;
    }

    public void setWorkedDate(String workedDate) {
        this.workedDate = workedDate;
    }

    public String getWorkedNotes() {
        return workedNotes;
    }

    public void setWorkedNotes(String workedNotes) {
        this.workedNotes = workedNotes;
    }

}
