/*
 * Holds a single page key, which Gson fills from the JSON field named pagekey and exposes
 * read-only.
 */
package com.ralbemex.lynx.model_classes.secret_key;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One page key.
 */
public class Datum {

    @SerializedName("pagekey")
    @Expose
    private String pagekey;

    public String getPagekey() {
        return pagekey;
    }

}
