/*
 * Gson fills each private String field from the exact key in its SerializedName, so the keys'
 * mixed case must match the server. Every getter returns the text as read, and a missing key
 * leaves null. The price is text, so any arithmetic needs parsing first.
 */
package com.ralbemex.lynx.model_classes.quote_status;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One quote of the quote status report. The keys follow invalid_quotes_report.Datum; "Name" is the
 * one key not found there.
 */
public class Datum {

    /**
     * The keys mix styles: "Customer_first_name" and "quote_status" begin lower case, while
     * "JobDate" and "BookingTypeNames" begin upper case. Each spelling must match the response
     * exactly.
     */
    @SerializedName("Customer_first_name")
    @Expose
    private String customerFirstName;
    @SerializedName("quote_status")
    @Expose
    private String quoteStatus;
    @SerializedName("JobDate")
    @Expose
    private String jobDate;
    @SerializedName("quote_Pickoff")
    @Expose
    private String quotePickoff;
    @SerializedName("quote_Dropoff")
    @Expose
    private String quoteDropoff;
    /**
     * The key is all caps, which gives the field name rEASON and the getter getREASON.
     */
    @SerializedName("REASON")
    @Expose
    private String rEASON;
    @SerializedName("BookingTypeNames")
    @Expose
    private String bookingTypeNames;
    @SerializedName("Name")
    @Expose
    private String name;
    /**
     * The key begins with an upper-case Q, unlike "quote_Pickoff" and "quote_Dropoff".
     */
    @SerializedName("Quote_Price")
    @Expose
    private String quotePrice;

    public String getCustomerFirstName() {
        return customerFirstName;
    }

    public String getQuoteStatus() {
        return quoteStatus;
    }

    public String getJobDate() {
        return jobDate;
    }

    public String getQuotePickoff() {
        return quotePickoff;
    }

    public String getQuoteDropoff() {
        return quoteDropoff;
    }

    public String getREASON() {
        return rEASON;
    }

    public String getBookingTypeNames() {
        return bookingTypeNames;
    }

    public String getName() {
        return name;
    }

    public String getQuotePrice() {
        return quotePrice;
    }

}
