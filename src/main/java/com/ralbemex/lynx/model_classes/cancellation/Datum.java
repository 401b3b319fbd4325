/*
 * Holds one cancelled-booking row that Gson fills from a JSON object by the key in each
 * @SerializedName. All eight values, including the serial number and both dates, are plain
 * Strings, so no date or number parsing happens here and any missing key leaves its field null.
 */
package com.ralbemex.lynx.model_classes.cancellation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {

    @SerializedName("SrNo")
    @Expose
    private String srNo;
    @SerializedName("BookingNo")
    @Expose
    private String bookingNo;
    @SerializedName("BookingDate")
    @Expose
    private String bookingDate;
    @SerializedName("Customer")
    @Expose
    private String customer;
    /**
     * Dates are stored exactly as sent, so comparing or sorting them needs parsing by the caller.
     */
    @SerializedName("JobDate")
    @Expose
    private String jobDate;
    @SerializedName("DueTo")
    @Expose
    private String dueTo;
    @SerializedName("City")
    @Expose
    private String city;
    @SerializedName("CancellationReason")
    @Expose
    private String cancellationReason;

    public String getSrNo() {
        return srNo;
    }

    public void setSrNo(String srNo) {
        this.srNo = srNo;
    }

    public String getBookingNo() {
        return bookingNo;
    }

    public void setBookingNo(String bookingNo) {
        this.bookingNo = bookingNo;
    }

    public String getBookingDate() {
        return bookingDate;
    }

    public void setBookingDate(String bookingDate) {
        this.bookingDate = bookingDate;
    }

    public String getCustomer() {
        return customer;
    }

    public void setCustomer(String customer) {
        this.customer = customer;
    }

    public String getJobDate() {
        return jobDate;
    }

    public void setJobDate(String jobDate) {
        this.jobDate = jobDate;
    }

    public String getDueTo() {
        return dueTo;
    }

    public void setDueTo(String dueTo) {
        this.dueTo = dueTo;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCancellationReason() {
        return cancellationReason;
    }

    public void setCancellationReason(String cancellationReason) {
        this.cancellationReason = cancellationReason;
    }

}
