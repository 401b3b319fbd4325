/*
 * Holds the fresh and old booking counts found under the doughnetchart key, read by Gson from
 * lowercase snake_case keys and kept as Strings. Any chart or sum needs them parsed to numbers
 * first.
 */
package com.ralbemex.lynx.model_classes.dashboard.pie_chart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Doughnetchart {

    @SerializedName("fresh_bookings")
    @Expose
    private String freshBookings;
    @SerializedName("old_bookings")
    @Expose
    private String oldBookings;

    public String getFreshBookings() {
        return freshBookings;
    }

    public void setFreshBookings(String freshBookings) {
        this.freshBookings = freshBookings;
    }

    public String getOldBookings() {
        return oldBookings;
    }

    public void setOldBookings(String oldBookings) {
        this.oldBookings = oldBookings;
    }

}
