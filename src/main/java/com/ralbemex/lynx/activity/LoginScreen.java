/*
 * Sends the trimmed user name and password to the login endpoint while a progress dialog is up,
 * then picks one of three outcomes. A success stores the user name and opens HomeScreen. A
 * rejected login with a body shows the body's data as the message, and anything else shows
 * try_again.
 */
package com.ralbemex.lynx.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.ralbemex.lynx.R;
import com.ralbemex.lynx.classes.ApiServices;
import com.ralbemex.lynx.classes.BaseActivity;
import com.ralbemex.lynx.classes.Constants;
import com.ralbemex.lynx.classes.HelperClass;
import com.ralbemex.lynx.databinding.ActivityLoginScreenBinding;
import com.ralbemex.lynx.interfaces.ApiInterfaces;
import com.ralbemex.lynx.model_classes.login_model.LoginModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Login screen. The user and password go to loginapi; on success the user name is stored and
 * HomeScreen opens, otherwise the server's message shows.
 */
public class LoginScreen extends BaseActivity {
    private ActivityLoginScreenBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login_screen);
        // Both fields are read and trimmed on each click, so leading or trailing spaces never
        // reach the server.
        binding.login.setOnClickListener(view -> login(binding.userName.getText().toString().trim(),
                binding.password.getText().toString().trim()));
    }

    private void login(String user, String password) {
        if (HelperClass.getNetworkInfo(this)) {
            // Shown only after the network check passes, so the offline branch has no dialog to
            // hide.
            showProgressDialog();
            Call<LoginModel> call = ApiServices.apiService().create(ApiInterfaces.class)
                    .loginUser(Constants.LOGIN_KEY, user, password, "app");
            call.enqueue(new Callback<LoginModel>() {
                @Override
                public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {
                    // Hidden first in both callbacks so the loader never outlives the request.
                    hideProgressDialog();
                    if (response.isSuccessful() && response.body() != null
                            && Constants.TRUE.equalsIgnoreCase(response.body().getIsSuccess())) {
                        HelperClass.setUserName(user, LoginScreen.this);
                        startActivity(HomeScreen.class);
                    } else if (response.body() != null) {
                        // Retrofit parses a body only for a 2xx status, so this branch is a 2xx
                        // answer whose isSuccess is not true, and getData carries the server's
                        // text.
                        HelperClass.snackbar(LoginScreen.this, binding.mainLayout, response.body().getData());
                    } else {
                        // Error statuses land here, since their body is null.
                        HelperClass.snackbar(LoginScreen.this, binding.mainLayout, R.string.try_again);
                    }
                }

                @Override
                public void onFailure(Call<LoginModel> call, Throwable t) {
                    hideProgressDialog();
                    HelperClass.snackbar(LoginScreen.this, binding.mainLayout, R.string.try_again);
                }
            });
        } else {
            HelperClass.snackbar(this, binding.mainLayout, R.string.no_internet);
        }
    }
}
