/*
 * Holds one JSON object whose keys are code-like column names, each read by Gson into its own
 * String field. @SerializedName fixes the exact key, and @Expose keeps the field when unannotated
 * fields are excluded. The fields are independent nullable Strings, each with a plain getter and
 * setter.
 */
package com.ralbemex.lynx.model_classes.booking_status.city;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AusCleaning {
    @SerializedName("BC7")
    @Expose
    private String bC7;
    @SerializedName("BC17")
    @Expose
    private String bC17;
    @SerializedName("BC19")
    @Expose
    private String bC19;
    @SerializedName("BC9")
    @Expose
    private String bC9;
    @SerializedName("BC79")
    @Expose
    private String bC79;
    @SerializedName("BC89")
    @Expose
    private String bC89;
    /**
     * Keys are matched letter for letter. A key in the JSON that is not listed here is ignored,
     * and a listed key that is missing from the JSON leaves its field null.
     */
    @SerializedName("BULL18CLNGORG")
    @Expose
    private String bULL18CLNGORG;

    public String getBC7() {
        return bC7;
    }

    public void setBC7(String bC7) {
        this.bC7 = bC7;
    }

    public String getBC17() {
        return bC17;
    }

    public void setBC17(String bC17) {
        this.bC17 = bC17;
    }

    public String getBC19() {
        return bC19;
    }

    public void setBC19(String bC19) {
        this.bC19 = bC19;
    }

    public String getBC9() {
        return bC9;
    }

    public void setBC9(String bC9) {
        this.bC9 = bC9;
    }

    public String getBC79() {
        return bC79;
    }

    public void setBC79(String bC79) {
        this.bC79 = bC79;
    }

    public String getBC89() {
        return bC89;
    }

    public void setBC89(String bC89) {
        this.bC89 = bC89;
    }

    public String getBULL18CLNGORG() {
        return bULL18CLNGORG;
    }

    public void setBULL18CLNGORG(String bULL18CLNGORG) {
        this.bULL18CLNGORG = bULL18CLNGORG;
    }
}
