package com.ralbemex.lynx.model_classes.reset_pass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A success flag and the server's message, shown to the user either way.
 */
public class ResetModel {

    @SerializedName("isSuccess")
    @Expose
    private String isSuccess;
    @SerializedName("data")
    @Expose
    private String data;

    public String getIsSuccess() {
        return isSuccess;
    }

    public String getData() {
        return data;
    }

}
