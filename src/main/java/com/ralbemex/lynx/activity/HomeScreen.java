/*
 * Sets up the home screen with its drawer and, on first creation only, puts NavigationFragment in
 * the drawer and DashBoardFragment in the page frame. The menu control toggles the drawer through
 * the static drawer field, so onCreate must run before openCloseDrawer can be called. Each
 * onCreate also requests all city names and, on a successful answer, refills the static cityList
 * that other screens read.
 */
package com.ralbemex.lynx.activity;

import android.os.Bundle;

import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;

import com.ralbemex.lynx.R;
import com.ralbemex.lynx.classes.ApiServices;
import com.ralbemex.lynx.classes.BaseActivity;
import com.ralbemex.lynx.classes.Constants;
import com.ralbemex.lynx.classes.HelperClass;
import com.ralbemex.lynx.databinding.ActivityHomeScreenBinding;
import com.ralbemex.lynx.fragment.NavigationFragment;
import com.ralbemex.lynx.fragment.dashboard.DashBoardFragment;
import com.ralbemex.lynx.interfaces.ApiInterfaces;
import com.ralbemex.lynx.model_classes.city_data.CityModel;
import com.ralbemex.lynx.model_classes.city_name.Datum;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Home: the dashboard first, the other report pages in frame_layout, and the menu in a drawer.
 */
public class HomeScreen extends BaseActivity {
    /**
     * Every city name, for the screens that pick a city. Filled once the cities have loaded.
     */
    public static ArrayList<String> cityList = new ArrayList<>();
    /**
     * Static so that the static openCloseDrawer can reach it; it holds the drawer of the most
     * recently created HomeScreen and is null until the first onCreate.
     */
    private static DrawerLayout drawer;
    private ActivityHomeScreenBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home_screen);
        drawer = binding.drawerLayout;
        binding.menu.setOnClickListener(view -> openCloseDrawer());
        // On recreation the fragment manager restores the fragments it already had, so replacing
        // them again would throw away the page the user was on.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.nav_view, new NavigationFragment())
                    .replace(R.id.frame_layout, new DashBoardFragment())
                    .commit();
        }
        // Runs on every creation, recreation included, so the names are fetched again after each
        // configuration change.
        cityData();
    }

    /**
     * Closes the drawer when it is open, opens it otherwise.
     */
    public static void openCloseDrawer() {
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            drawer.openDrawer(GravityCompat.START);
        }
    }

    private void cityData() {
        // Offline, no request is made and no message shows; cityList keeps whatever it held.
        if (HelperClass.getNetworkInfo(this)) {
            ApiServices.apiService().create(ApiInterfaces.class).cityData(Constants.COUNTRY_DATA_KEY, "allcitynames")
                    .enqueue(new Callback<CityModel>() {
                        @Override
                        public void onResponse(Call<CityModel> call, Response<CityModel> response) {
                            // equalsIgnoreCase returns false for a null isSuccess, so a missing
                            // flag counts as failure and the old list stays.
                            if (response.isSuccessful() && response.body() != null
                                    && Constants.TRUE.equalsIgnoreCase(response.body().getIsSuccess())) {
                                // Cleared first so that a second load replaces the names instead
                                // of appending duplicates.
                                cityList.clear();
                                for (Datum city : response.body().getData()) {
                                    cityList.add(city.getName());
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<CityModel> call, Throwable t) {
                            // Only transport failures show try_again; an error status or a false
                            // isSuccess ends without a message.
                            HelperClass.snackbar(HomeScreen.this, binding.drawerLayout, R.string.try_again);
                        }
                    });
        }
    }
}
