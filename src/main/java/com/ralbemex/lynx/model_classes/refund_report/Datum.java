/*
 * Gson fills each private String field from the key in its SerializedName, and each getter returns
 * the text unchanged. A key absent from the response leaves its field null.
 */
package com.ralbemex.lynx.model_classes.refund_report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One refund. Every value is text, the amount included.
 */
public class Datum {

    /**
     * SrNo is read as text, so ordering rows by it compares strings, where "10" sorts before "9".
     */
    @SerializedName("SrNo")
    @Expose
    private String srNo;
    @SerializedName("BookingID")
    @Expose
    private String bookingID;
    @SerializedName("RefundDate")
    @Expose
    private String refundDate;
    @SerializedName("CustomerName")
    @Expose
    private String customerName;
    /**
     * The amount is kept as a String, so sums or comparisons need parsing first.
     */
    @SerializedName("RefundAmount")
    @Expose
    private String refundAmount;
    @SerializedName("RefundMethod")
    @Expose
    private String refundMethod;
    @SerializedName("RefundBy")
    @Expose
    private String refundBy;
    /**
     * Holds DriverName as text, the same as every other key.
     */
    @SerializedName("DriverName")
    @Expose
    private String driverName;
    @SerializedName("RefundNote")
    @Expose
    private String refundNote;

    public String getSrNo() {
        return srNo;
    }

    public String getBookingID() {
        return bookingID;
    }

    public String getRefundDate() {
        return refundDate;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getRefundAmount() {
        return refundAmount;
    }

    public String getRefundMethod() {
        return refundMethod;
    }

    public String getRefundBy() {
        return refundBy;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getRefundNote() {
        return refundNote;
    }

}
