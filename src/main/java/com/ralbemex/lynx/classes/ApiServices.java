package com.ralbemex.lynx.classes;

import com.ralbemex.lynx.api.ApiService;
import com.ralbemex.lynx.application.LynxApplication;

import retrofit2.Retrofit;

/**
 * Short ways to the one Retrofit client that ApiService builds.
 */
public class ApiServices {
    private ApiServices() {
    }

    public static Retrofit apiService() {
        return apiService(LynxApplication.getInstance());
    }

    public static Retrofit apiService(LynxApplication application) {
        return ApiService.getInstance(application);
    }
}
