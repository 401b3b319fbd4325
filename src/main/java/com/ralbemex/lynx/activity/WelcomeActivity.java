/*
 * Shows activity_welcome and routes its two buttons, login to LoginScreen and sign_up to
 * SignUpActivity, through BaseActivity's class-based startActivity.
 */
package com.ralbemex.lynx.activity;

import android.os.Bundle;

import com.ralbemex.lynx.R;
import com.ralbemex.lynx.classes.BaseActivity;

/**
 * First screen without a stored user: leads to login or sign-up.
 */
public class WelcomeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        // Neither button finishes this screen, so going back returns here.
        findViewById(R.id.login).setOnClickListener(view -> startActivity(LoginScreen.class));
        findViewById(R.id.sign_up).setOnClickListener(view -> startActivity(SignUpActivity.class));
    }
}
