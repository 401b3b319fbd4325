/*
 * Fetches the app's per-endpoint API keys from the backend at launch and stores them in static
 * Constants fields. Only after that does it route, one second later, to HomeScreen when a saved
 * user name exists, or to WelcomeActivity otherwise. Control runs getApiKeys → getDataForKeys →
 * setApiKeyName → initView, all from the Retrofit success callback, so routing happens only when
 * the key request succeeds. A failed or rejected request shows a try-again toast and opens the
 * device home screen. With no network it only shows a snackbar and stays here.
 */
package com.ralbemex.lynx.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralbemex.lynx.R;
import com.ralbemex.lynx.application.LynxApplication;
import com.ralbemex.lynx.classes.ApiServices;
import com.ralbemex.lynx.classes.BaseActivity;
import com.ralbemex.lynx.classes.Constants;
import com.ralbemex.lynx.classes.HelperClass;
import com.ralbemex.lynx.interfaces.ApiInterfaces;
import com.ralbemex.lynx.model_classes.secret_key.SecretKeyModel;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashScreen extends BaseActivity {

    /**
     * This list is static, so it outlives this activity instance. Entries are appended, not
     * replaced, which means entries from an earlier launch in the same process stay at the front.
     */
    private static ArrayList<String> keyList = new ArrayList<>();
    Handler handler;
    Activity activity;
    ConstraintLayout mainLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        // Must be set before getApiKeys, which passes activity to the network check and the
        // snackbar.
        activity = SplashScreen.this;

        mainLayout = findViewById(R.id.main_layout);
        getApiKeys("all");

    }

    /**
     * Schedules the routing decision to run 1000 ms later through BaseActivity's
     * startActivity(Class). A user name that is null or empty counts as not logged in.
     */
    private void initView() {
        handler = new Handler();
        Runnable runnable = () -> {
            if (HelperClass.getUserName(activity) != null && !HelperClass.getUserName(activity).isEmpty()) {
                startActivity(HomeScreen.class);
            } else {
                startActivity(WelcomeActivity.class);
            }
        };
        handler.postDelayed(runnable, 1000);
    }

    /**
     * Requests every key with Constants.GET_KEYS and getAllKey ("all" from onCreate). This uses
     * the apiService overload that takes the LynxApplication. Success needs an HTTP 2xx and an
     * isSuccess of "true" in any letter case.
     */
    private void getApiKeys(String getAllKey) {
        if (HelperClass.getNetworkInfo(activity)) {
            try {
                ApiInterfaces apiInterfaces = ApiServices
                        .apiService((LynxApplication) getApplicationContext()).
                        create(ApiInterfaces.class);
                Call<SecretKeyModel> call = apiInterfaces.secretKey(Constants.GET_KEYS,
                        getAllKey);
                call.enqueue(new Callback<SecretKeyModel>() {
                    @Override
                    public void onResponse(Call<SecretKeyModel> call, Response<SecretKeyModel> response) {
                        try {
                            if (response.isSuccessful() &&
                                    response.body().getIsSuccess().equalsIgnoreCase("true")) {
                                getDataForKeys(response);
                            } else {
                                showToast(getResources().getString(R.string.try_again));
                                exitFromApp();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<SecretKeyModel> call, Throwable t) {
                        showToast(getResources().getString(R.string.try_again));
                        exitFromApp();
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            HelperClass.snackbar(activity, mainLayout, R.string.no_internet);
        }
    }

    /**
     * Opens the launcher home screen in a new task. It does not finish this activity, which stays
     * in its task.
     */
    private void exitFromApp() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Appends each returned page key to keyList in response order, then maps them to constants.
     */
    private void getDataForKeys(Response<SecretKeyModel> response) {

        if (response.body().getIsSuccess() != null) {
            for (int i = 0; i < response.body().getData().size(); i++) {
                keyList.add(response.body().getData().get(i).getPagekey());
            }
            setApiKeyName();
        }
    }

    // Keys are mapped by their position in the server response.
    private void setApiKeyName() {
        // The highest index read is 25, so at least 26 keys are needed.
        Constants.QUOTE_STATUS_KEY = keyList.get(0);
        Constants.REFUND_REPORT_KEY = keyList.get(1);
        Constants.UPCOMING_MOVING_KEY = keyList.get(2);
        Constants.UPCOMING_CLEANING_KEY = keyList.get(3);
        Constants.OPEN_QUOTE_REPORT_KEY = keyList.get(4);
        Constants.INVALID_QUOTE_REPORT_KEY = keyList.get(5);
        Constants.COST_REPORT_KEY = keyList.get(6);
        Constants.BOOKING_REPORT_KEY = keyList.get(7);
        Constants.AGENT_REPORT_KEY = keyList.get(8);
        Constants.INDIAN_BOOKING_KEY = keyList.get(9);
        Constants.COUNTRY_DATA_KEY = keyList.get(10);
        Constants.DASHBOARD_KEY = keyList.get(12);
        Constants.GET_COUNTRY_KEY = keyList.get(13);
        Constants.GET_KEY_NAME_KEY = keyList.get(14);
        Constants.KVMS_KEY = keyList.get(15);
        Constants.KVSS_KEY = keyList.get(16);
        Constants.BUSINESS_STAT_KEY = keyList.get(17);
        Constants.GET_COUNTRY_REPORT_FOR_NAME_KEY = keyList.get(18);
        Constants.GET_OFC_LOCATION_NAME_KEY = keyList.get(19);
        Constants.GET_ALL_AGENT_NAME_KEY = keyList.get(20);
        Constants.DRIVER_WORKING_REPORT_KEY = keyList.get(21);
        Constants.CANCELLATION_REPORT_KEY = keyList.get(22);
        Constants.BOOKING_STATUS_KEY = keyList.get(23);
        Constants.BOOKING_STATUS_COMPANIES_KEY = keyList.get(24);
        Constants.LOGIN_KEY = keyList.get(25);

        // Runs last, so the screens opened by the routing find every key constant already set.
        initView();
    }
}
