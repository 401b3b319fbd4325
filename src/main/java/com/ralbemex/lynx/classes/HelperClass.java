/*
 * Provides static helpers for user feedback (snackbars and one loading dialog), a network check,
 * and session values kept in the Constants.PREFERENCES file. User status, user name and the
 * country-data login result are written to that file and read back from it. LogOut clears the
 * whole file and returns to the login screen. The loader lives in a static field, so showLoader
 * and hideLoader work as a pair on the most recent dialog.
 */
package com.ralbemex.lynx.classes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.ralbemex.lynx.R;
import com.ralbemex.lynx.activity.LoginScreen;
import com.ralbemex.lynx.application.LynxApplication;
import com.ralbemex.lynx.model_classes.country_data.CountryDataModel;
import com.google.gson.Gson;

public class HelperClass  {


    /**
     * Only the latest loader is kept: a second showLoader replaces this reference, and after that
     * hideLoader reaches only the newer dialog.
     */
    static CustomLoader customLoader;
    public static String LOG_TAG = "HelperClass";
    private static SharedPreferences sharedPreferences;
    public static final String COUNTRY_DATA = "countryData";
    private static final String COUNTRY_Success="countrySuccess";
    /**
     * logIn replaces this with the JSON of the whole response body, while the COUNTRY_DATA
     * preference holds only the data part.
     */
    public static String DATA ="countryData";

    public HelperClass(Context context){

        // Both constructors assign a static field, so the most recently constructed instance
        // decides which preferences object it holds.
        sharedPreferences = context.getSharedPreferences(Constants.PREFERENCES, Context.MODE_PRIVATE);

    }

    public HelperClass(LynxApplication application) {
        sharedPreferences = application.getSharedPreferences(Constants.PREFERENCES, Context.MODE_PRIVATE);
    }

    public static void snackbar(Context context, ViewGroup layout, String message){
        // The "Hide" listener does nothing itself; Snackbar dismisses itself when its action is
        // clicked, so the action only closes it.
        com.google.android.material.snackbar.Snackbar snackbar =  com.google.android.material.snackbar.Snackbar.make(layout,message, com.google.android.material.snackbar.Snackbar.LENGTH_LONG).setAction("Hide", new View.OnClickListener() {
            @Override
            public void onClick(View view) {}
        }).setActionTextColor(context.getResources().getColor(R.color.white));
        snackbar.show();
    }

    /**
     * This overload takes a string resource id instead of text.
     */
    public static void snackbar(Context context, ViewGroup layout, int message){
        com.google.android.material.snackbar.Snackbar snackbar =  com.google.android.material.snackbar.Snackbar.make(layout,message, com.google.android.material.snackbar.Snackbar.LENGTH_LONG).setAction("Hide", new View.OnClickListener() {
            @Override
            public void onClick(View view) {}
        }).setActionTextColor(context.getResources().getColor(R.color.white));
        snackbar.show();

    }

    public static void showLoader( Activity context){
        // Any exception from creating or showing the dialog is printed and swallowed, so callers
        // never see a failure; the transparent background hides the dialog's window frame.
        try {
            customLoader = new CustomLoader(context);
            customLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customLoader.show();
        }
        catch (Exception e){
            e.printStackTrace();
        }

    }

    public static void hideLoader(){
        // Catching NullPointerException covers a call made before any showLoader, when the field
        // is still null; other exceptions still propagate.
        try {
                    customLoader.dismiss();

        }
        catch (NullPointerException e){
            e.printStackTrace();
                    }

    }

    /**
     * Returns true whenever an active network exists, without checking that it is actually
     * connected; a missing service gives false.
     */
    public static boolean getNetworkInfo(Context context){
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null)
            return cm.getActiveNetworkInfo() != null;
        return false;
    }

    public static void setUserStatus(String status, Activity activity){
        SharedPreferences prefs = activity.getSharedPreferences(Constants.PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("UserStatus",status);
        editor.apply();
    }

    public static String getUserStatus(Activity activity){
        SharedPreferences prefs = activity.getSharedPreferences(Constants.PREFERENCES, Context.MODE_PRIVATE);
        // Returns "" when no status has been stored or after LogOut has cleared the file.
        return prefs.getString("UserStatus","");
    }


    /**
     * The argument is stored under "UserName".
     */
    public static void setUserName(String userName, Activity activity){
        SharedPreferences prefs = activity.getSharedPreferences(Constants.PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("UserName",userName);
        editor.apply();
    }

    public static String getUserName(Activity activity){
        SharedPreferences prefs = activity.getSharedPreferences(Constants.PREFERENCES, Context.MODE_PRIVATE);
        return prefs.getString("UserName","");
    }



    /**
     * clear() removes every key in the file, including user name, status and country data; the
     * login screen then starts and the current activity finishes.
     */
    public static void LogOut(Activity activity) {
        SharedPreferences pref = activity.getSharedPreferences(Constants.PREFERENCES,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        if (editor != null) {
            editor.clear();
            editor.apply();
            activity.startActivity(new Intent(activity, LoginScreen.class));
            activity.finish();
        }
    }

    /**
     * The response body must be non-null. A body whose data is null stores nothing and leaves DATA
     * unchanged. apply() writes asynchronously, and the following commit() blocks until the same
     * edits are on disk.
     */
    public static void logIn(retrofit2.Response<CountryDataModel> response, Activity activity){
        SharedPreferences pref = activity.getSharedPreferences(Constants.PREFERENCES,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        if (response.body().getData() != null) {
            Log.d(LOG_TAG," COUNTRY_Success:=>"+response.body().getIsSuccess());
            editor.putString(COUNTRY_Success, response.body().getIsSuccess());
            // The data is stored as Gson JSON, so getLogInRes reads it back as a JSON string, not
            // as objects.
            editor.putString(COUNTRY_DATA,new Gson().toJson(response.body().getData()));
            DATA = new Gson().toJson(response.body());
        }
        editor.apply();
        editor.commit();
    }

    public static CountryDataModel getLogInRes( Activity activity){
        SharedPreferences pref = activity.getSharedPreferences(Constants.PREFERENCES, Context.MODE_PRIVATE);
        Log.d(LOG_TAG,"COUNTRY_Success "+pref.getString(COUNTRY_Success,""));
        Log.d(LOG_TAG,"COUNTRY_DATA "+pref.getString(COUNTRY_DATA,""));
        // When logIn has never stored anything, both arguments are "".
        return new CountryDataModel(pref.getString(COUNTRY_Success,""), pref.getString(COUNTRY_DATA,""));
    }

}
