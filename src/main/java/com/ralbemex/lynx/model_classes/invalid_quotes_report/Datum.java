/*
 * Holds one row of an invalid-quotes report as decoded by Gson, combining the customer, route,
 * date and price details of a quote with its status and reason. Each value is a string bound to
 * its @SerializedName key, the accessors do no validation, and absent keys leave null.
 */
package com.ralbemex.lynx.model_classes.invalid_quotes_report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {

    /**
     * FirstName and Customer_first_name are separate keys, so the two name fields are filled
     * independently, and one may be null while the other is set.
     */
    @SerializedName("FirstName")
    @Expose
    private String firstName;
    @SerializedName("BookingTypeNames")
    @Expose
    private String bookingTypeNames;
    @SerializedName("Customer_first_name")
    @Expose
    private String customerFirstName;
    /**
     * The key is spelled quote_Pickoff and Gson matches it letter for letter, so the annotation
     * must keep this spelling even if the field name is changed.
     */
    @SerializedName("quote_Pickoff")
    @Expose
    private String quotePickoff;
    @SerializedName("quote_Dropoff")
    @Expose
    private String quoteDropoff;
    @SerializedName("JobDate")
    @Expose
    private String jobDate;
    /**
     * REASON and NAME are uppercase keys, while the fields start with a lowercase letter, which
     * gives the accessors getREASON and getNAME.
     */
    @SerializedName("REASON")
    @Expose
    private String rEASON;
    @SerializedName("NAME")
    @Expose
    private String nAME;
    /**
     * The price is a string, so a JSON number such as 250.5 arrives as "250.5" and must be parsed
     * before arithmetic.
     */
    @SerializedName("Quote_Price")
    @Expose
    private String quotePrice;
    @SerializedName("quote_status")
    @Expose
    private String quoteStatus;

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getBookingTypeNames() {
        return bookingTypeNames;
    }

    public void setBookingTypeNames(String bookingTypeNames) {
        this.bookingTypeNames = bookingTypeNames;
    }

    public String getCustomerFirstName() {
        return customerFirstName;
    }

    public void setCustomerFirstName(String customerFirstName) {
        this.customerFirstName = customerFirstName;
    }

    public String getQuotePickoff() {
        return quotePickoff;
    }

    public void setQuotePickoff(String quotePickoff) {
        this.quotePickoff = quotePickoff;
    }

    public String getQuoteDropoff() {
        return quoteDropoff;
    }

    public void setQuoteDropoff(String quoteDropoff) {
        this.quoteDropoff = quoteDropoff;
    }

    public String getJobDate() {
        return jobDate;
    }

    public void setJobDate(String jobDate) {
        this.jobDate = jobDate;
    }

    public String getREASON() {
        return rEASON;
    }

    public void setREASON(String rEASON) {
        this.rEASON = rEASON;
    }

    public String getNAME() {
        return nAME;
    }

    public void setNAME(String nAME) {
        this.nAME = nAME;
    }

    public String getQuotePrice() {
        return quotePrice;
    }

    public void setQuotePrice(String quotePrice) {
        this.quotePrice = quotePrice;
    }

    public String getQuoteStatus() {
        return quoteStatus;
    }

    public void setQuoteStatus(String quoteStatus) {
        this.quoteStatus = quoteStatus;
    }

}
