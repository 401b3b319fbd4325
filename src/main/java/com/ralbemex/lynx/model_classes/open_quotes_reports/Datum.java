/*
 * Holds one row of an open-quotes report decoded by Gson, covering the quote id, names, job date,
 * route, reason, service and first quoted amount. Every value is a string bound to its
 * @SerializedName key, accessors pass values through unchanged, and absent keys leave null.
 */
package com.ralbemex.lynx.model_classes.open_quotes_reports;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {

    @SerializedName("QuoteId")
    @Expose
    private String quoteId;
    @SerializedName("FirstName")
    @Expose
    private String firstName;
    @SerializedName("Customer")
    @Expose
    private String customer;
    @SerializedName("JobDate")
    @Expose
    private String jobDate;
    /**
     * QUOTE is a separate key from QuoteId, and Gson matches keys case-sensitively, so both can
     * appear in one object and fill separate fields.
     */
    @SerializedName("QUOTE")
    @Expose
    private String qUOTE;
    @SerializedName("Pickup")
    @Expose
    private String pickup;
    @SerializedName("DropOff")
    @Expose
    private String dropOff;
    @SerializedName("Reason")
    @Expose
    private String reason;
    @SerializedName("Service")
    @Expose
    private String service;
    /**
     * The JSON key begins with a digit, which a Java identifier cannot, so the field has a leading
     * underscore and the accessors are get1stQuoteServAmount and set1stQuoteServAmount. Only the
     * annotation string has to match the server.
     */
    @SerializedName("1st_quote_serv_amount")
    @Expose
    private String _1stQuoteServAmount;

    public String getQuoteId() {
        return quoteId;
    }

    public void setQuoteId(String quoteId) {
        this.quoteId = quoteId;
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

    public String getQUOTE() {
        return qUOTE;
    }

    public void setQUOTE(String qUOTE) {
        this.qUOTE = qUOTE;
    }

    public String getPickup() {
        return pickup;
    }

    public void setPickup(String pickup) {
        this.pickup = pickup;
    }

    public String getDropOff() {
        return dropOff;
    }

    public void setDropOff(String dropOff) {
        this.dropOff = dropOff;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String get1stQuoteServAmount() {
        return _1stQuoteServAmount;
    }

    public void set1stQuoteServAmount(String _1stQuoteServAmount) {
        this._1stQuoteServAmount = _1stQuoteServAmount;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }
}
