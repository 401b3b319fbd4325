/*
 * Holds the quote breakdown under the piechart key, with the invalid and duplicate counts as
 * Strings and the normal count as an Integer.
 */
package com.ralbemex.lynx.model_classes.dashboard.pie_chart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Piechart {

    @SerializedName("invalid_quotes")
    @Expose
    private String invalidQuotes;
    @SerializedName("duplicate_quotes")
    @Expose
    private String duplicateQuotes;
    /**
     * Because this is an Integer, Gson must be able to read the value as a whole number, or the
     * whole fromJson call fails; when the key is missing the field stays null rather than zero.
     */
    @SerializedName("normal_quotes")
    @Expose
    private Integer normalQuotes;

    public String getInvalidQuotes() {
        return invalidQuotes;
    }

    public void setInvalidQuotes(String invalidQuotes) {
        this.invalidQuotes = invalidQuotes;
    }

    public String getDuplicateQuotes() {
        return duplicateQuotes;
    }

    public void setDuplicateQuotes(String duplicateQuotes) {
        this.duplicateQuotes = duplicateQuotes;
    }

    public Integer getNormalQuotes() {
        return normalQuotes;
    }

    public void setNormalQuotes(Integer normalQuotes) {
        this.normalQuotes = normalQuotes;
    }

}
