package com.ralbemex.lynx.application;

import android.app.Application;

/**
 * The app's Application. It keeps the one instance, so code without a context can reach the API
 * client, and the preference helper that the client reads its token from.
 */
public class LynxApplication extends Application {
    private static LynxApplication instance;
    private SharedPreferenceHelper sharedPreferenceHelper;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        sharedPreferenceHelper = new SharedPreferenceHelper(this);
    }

    public static LynxApplication getInstance() {
        return instance;
    }

    public SharedPreferenceHelper getSharedPreferenceHelper() {
        return sharedPreferenceHelper;
    }
}
