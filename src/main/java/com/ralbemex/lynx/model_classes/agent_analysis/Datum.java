/*
 * Holds one row of per-agent figures read from JSON by Gson. Each field is bound to an exact,
 * case-sensitive JSON key through @SerializedName, and @Expose keeps it when Gson is built to skip
 * unannotated fields. Every value, including the percentage columns, stays a String, so callers
 * parse any numbers themselves.
 */
package com.ralbemex.lynx.model_classes.agent_analysis;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {

    /**
     * A key that is absent from the JSON leaves its field null, so any getter here can return null
     * after parsing.
     */
    @SerializedName("Agent")
    @Expose
    private String agent;
    @SerializedName("Quote")
    @Expose
    private String quote;
    @SerializedName("Bkng")
    @Expose
    private String bkng;

    /**
     * The JSON key "Bkng_Per" contains an underscore, but the field is named bkngPer; only the
     * annotation decides which key fills the field.
     */
    @SerializedName("Bkng_Per")
    @Expose
    private String bkngPer;
    @SerializedName("Email_Per")
    @Expose
    private String emailPer;
    @SerializedName("Call_Per")
    @Expose
    private String callPer;
    @SerializedName("Cncl")
    @Expose
    private String cncl;
    @SerializedName("Net_Per")
    @Expose
    private String netPer;

    public String getAgent() {
        return agent;
    }

    public void setAgent(String agent) {
        this.agent = agent;
    }

    public String getQuote() {
        return quote;
    }

    public void setQuote(String quote) {
        this.quote = quote;
    }

    public String getBkng() {
        return bkng;
    }

    public void setBkng(String bkng) {
        this.bkng = bkng;
    }

    public String getBkngPer() {
        return bkngPer;
    }

    public void setBkngPer(String bkngPer) {
        this.bkngPer = bkngPer;
    }

    public String getEmailPer() {
        return emailPer;
    }

    public void setEmailPer(String emailPer) {
        this.emailPer = emailPer;
    }

    public String getCallPer() {
        return callPer;
    }

    public void setCallPer(String callPer) {
        this.callPer = callPer;
    }

    public String getCncl() {
        return cncl;
    }

    public void setCncl(String cncl) {
        this.cncl = cncl;
    }

    public String getNetPer() {
        return netPer;
    }

    public void setNetPer(String netPer) {
        this.netPer = netPer;
    }


    /**
     * Sets only agent, quote and bkng; the three percentage fields, cncl and netPer stay null
     * until their setters run. Because the class has no no-argument constructor, Gson builds its
     * instances without calling this one.
     */
    public Datum(String agent, String quote, String bkng) {
        this.agent = agent;
        this.quote = quote;
        this.bkng = bkng;
    }
}
