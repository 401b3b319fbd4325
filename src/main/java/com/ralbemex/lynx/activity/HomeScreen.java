package com.ralbemex.lynx.activity;

import android.os.Bundle;

import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;

import com.ralbemex.lynx.R;
import com.ralbemex.lynx.classes.BaseActivity;
import com.ralbemex.lynx.databinding.ActivityHomeScreenBinding;

import java.util.ArrayList;

/**
 * Home: report pages in frame_layout and the menu in a drawer.
 */
public class HomeScreen extends BaseActivity {
    /**
     * Every city name, for the screens that pick a city.
     */
    public static ArrayList<String> cityList = new ArrayList<>();
    private static DrawerLayout drawer;
    private ActivityHomeScreenBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home_screen);
        drawer = binding.drawerLayout;
        binding.menu.setOnClickListener(view -> openCloseDrawer());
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
}
