package com.ralbemex.lynx.application;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads the auth token that ApiService's interceptor asks for on every request, from the same
 * "MyPref" file as HelperClass, so LogOut clears it too.
 */
public class SharedPreferenceHelper {
    private static final String AUTH_TOKEN = "AuthToken";
    private final SharedPreferences preferences;

    public SharedPreferenceHelper(Context context) {
        preferences = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
    }

    /**
     * Never null: "" when no token is stored.
     */
    public String getAuthToken() {
        return preferences.getString(AUTH_TOKEN, "");
    }
}
