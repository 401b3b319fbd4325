package com.ralbemex.lynx.classes;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Helpers shared by the app's activities.
 */
public class BaseActivity extends AppCompatActivity {

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    public void startActivity(Class<?> activity) {
        startActivity(new Intent(this, activity));
    }

    public void showProgressDialog() {
        HelperClass.showLoader(this);
    }

    public void hideProgressDialog() {
        HelperClass.hideLoader();
    }

    /**
     * Marks the field with the message and moves the focus to it.
     */
    public void showErrorOnEditText(EditText editText, String message) {
        editText.setError(message);
        editText.requestFocus();
    }
}
