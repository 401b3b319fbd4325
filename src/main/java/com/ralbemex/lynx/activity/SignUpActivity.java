/*
 * Collects a user name, email, password and country, checks them on the device, and registers the
 * account with the backend through Retrofit. On creation it starts an asynchronous request for the
 * country list, and the response fills countryList. The country picker reads countryList, so it
 * does nothing until that request has succeeded. Tapping sign up runs validateData, which either
 * flags the first bad input or calls signUp. A successful registration shows the server's message
 * and opens LoginScreen. Both network calls show a progress dialog while pending and report
 * problems in a snackbar on mainLayout.
 */
package com.ralbemex.lynx.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralbemex.lynx.R;
import com.ralbemex.lynx.classes.ApiServices;
import com.ralbemex.lynx.classes.BaseActivity;
import com.ralbemex.lynx.classes.HelperClass;
import com.ralbemex.lynx.interfaces.ApiInterfaces;
import com.ralbemex.lynx.model_classes.country_data.CountryDataModel;
import com.ralbemex.lynx.model_classes.country_data.Datum;
import com.ralbemex.lynx.model_classes.reset_pass.ResetModel;
import com.ralbemex.lynx.util.UIUtility;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignUpActivity extends BaseActivity {

    LinearLayout country;
    /**
     * The two starting entries are overwritten with countryList's contents each time
     * chooseCountryDialogNew runs, before the dialog reads them.
     */
    String[] listItems = {"AUS", "NZ"};
    private RelativeLayout back;
    private TextView countryText;
    private EditText userName, email,password;
    private LinearLayout mainLayout;
    /**
     * Raw country records from the last successful country response; countrySuccess reads them.
     */
    private List<Datum> dataList;
    /**
     * One nickname per country record, appended by countrySuccess and shown by the picker.
     */
    private ArrayList<String> countryList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sign_up);
        // This only starts the request, and its success callback runs after onCreate returns.
        // Until then countryList is empty.
        getCountry("hfgkkppdf", "allcountrynames");
        initView();
    }

    private void initView() {
        countryText = findViewById(R.id.countryText);
        mainLayout = findViewById(R.id.main_layout);
        country = findViewById(R.id.location);
        userName = findViewById(R.id.user_name);
        email = findViewById(R.id.email);
        password = findViewById(R.id.password);
        LinearLayout signUp = findViewById(R.id.sign_up);
        back = findViewById(R.id.layout_back);


        back.setOnClickListener(view -> finish());

        signUp.setOnClickListener(view -> validateData());

        // A tap before the country list has arrived, or after its request failed, opens nothing
        // because of the size guard.
        country.setOnClickListener(view -> {
            if (countryList.size() > 0) {
                chooseCountryDialogNew(countryText, countryList);
            }
        });
    }

    /**
     * Builds a single-choice list dialog from the given names and writes the tapped entry into
     * myTextView. For example, with the list ["AUS", "NZ"], tapping the second item gives which =
     * 1, and the text becomes "NZ".
     */
    public void chooseCountryDialogNew(TextView myTextView, ArrayList<String> countryList) {
        AlertDialog.Builder builder = new AlertDialog.Builder(SignUpActivity.this);
        builder.setTitle("Choose Country");
        // The click lambda reads the listItems field when the item is tapped, so it must hold this
        // call's list, indexed the same way as the dialog items.
        listItems = countryList.toArray(new String[0]);
        builder.setItems(listItems, (dialog, which) -> myTextView.setText(String.format("%s", listItems[which])));
        builder.create().show();
    }

    /**
     * Checks run in order and stop at the first failure, so only one error shows at a time. The
     * email must pass UIUtility's check, the password needs at least 5 characters, and a country
     * must have been picked. The user name is neither checked nor trimmed.
     */
    private void validateData() {
        if (UIUtility.isNotValidEmail(email.getText().toString())) {
            showErrorOnEditText(email, getResources().getString(R.string.invalid_email));
        } else if (password.getText().toString().isEmpty() || password.getText().length() < 5) {
            showErrorOnEditText(password, getResources().getString(R.string.invalid_pass));
        } else if (countryText.getText().toString().isEmpty()) {
            // The country text stays empty until a name is picked in the dialog.
            HelperClass.snackbar(SignUpActivity.this, mainLayout, R.string.select_country);
        } else {
            // The first argument is a fixed string passed through as funType. The other values are
            // trimmed, except the user name.
            signUp("krwff43dfgw", userName.getText().toString(),
                    email.getText().toString().trim(), password.getText().toString().trim(),
                    countryText.getText().toString().trim());
        }
    }

    /**
     * When the network is available, sends the registration asynchronously; otherwise it shows the
     * no_internet snackbar and sends nothing.
     */
    private void signUp(String funType, String userName, String email, String password,
                        String country) {
        if (HelperClass.getNetworkInfo(SignUpActivity.this)) {
            showProgressDialog();
            try {
                // A new ApiInterfaces proxy is built on each call from ApiServices' Retrofit
                // instance.
                ApiInterfaces apiInterfaces = ApiServices.apiService().create(ApiInterfaces.class);
                Call<ResetModel> call = apiInterfaces.signUp(funType, userName, email, password,
                        country);
                call.enqueue(new Callback<ResetModel>() {
                    @Override
                    public void onResponse(Call<ResetModel> call, Response<ResetModel> response) {
                        try {
                            // Success needs both an HTTP 2xx and an isSuccess flag of "true", in
                            // any letter case. The body's data string is shown to the user as the
                            // message; an HTTP error has no body and shows its status text.
                            if (response.isSuccessful() &&
                                    response.body().getIsSuccess().equalsIgnoreCase("true")) {
                                hideProgressDialog();
                                launchActivity(response.body().getData());
                            } else {
                                hideProgressDialog();
                                HelperClass.snackbar(SignUpActivity.this, mainLayout, response.isSuccessful() ? response.body().getData() : response.message());
                            }
                        } catch (Exception e) {
                            hideProgressDialog();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResetModel> call, Throwable t) {
                        // Transport failures, such as no connection, a timeout or a body that
                        // cannot be parsed, end here with a generic try-again message.
                        hideProgressDialog();
                        HelperClass.snackbar(SignUpActivity.this, mainLayout, R.string.try_again);
                    }
                });
            } catch (Exception e) {
                hideProgressDialog();
                e.printStackTrace();
            }
        } else {
            hideProgressDialog();
            HelperClass.snackbar(SignUpActivity.this, mainLayout, R.string.no_internet);
        }
    }

    /**
     * Shows msg as a toast, then opens LoginScreen. This activity is not finished, so Back returns
     * to the filled-in form.
     */
    private void launchActivity(String msg) {
        showToast(msg);
        startActivity(new Intent(SignUpActivity.this, LoginScreen.class));
    }

    /**
     * Follows the same pattern as signUp, but success needs only an HTTP 2xx; the body's isSuccess
     * flag is not checked here. Both arguments are passed through to countryData unchanged.
     */
    private void getCountry(String secretKey, String country_data) {
        if (HelperClass.getNetworkInfo(SignUpActivity.this)) {
            showProgressDialog();
            try {
                ApiInterfaces apiInterfaces = ApiServices.apiService()
                        .create(ApiInterfaces.class);
                Call<CountryDataModel> call = apiInterfaces.countryData(secretKey, country_data);
                call.enqueue(new Callback<CountryDataModel>() {
                    @Override
                    public void onResponse(Call<CountryDataModel> call, Response<CountryDataModel> response) {
                        try {
                            if (response.isSuccessful()) {
                                hideProgressDialog();
                                // The response list is stored before countrySuccess runs, because
                                // countrySuccess reads the dataList field rather than taking a
                                // parameter.
                                dataList = response.body().getData();
                                countrySuccess();
                            } else {
                                hideProgressDialog();
                                HelperClass.snackbar(SignUpActivity.this, mainLayout, response.message());
                            }
                        } catch (Exception e) {
                            hideProgressDialog();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<CountryDataModel> call, Throwable t) {
                        hideProgressDialog();
                        HelperClass.snackbar(SignUpActivity.this, mainLayout, R.string.try_again);
                    }
                });
            } catch (Exception e) {
                hideProgressDialog();
                e.printStackTrace();
            }
        } else {
            hideProgressDialog();
            HelperClass.snackbar(SignUpActivity.this, mainLayout, R.string.no_internet);
        }
    }

    /**
     * Reads a stored CountryDataModel through HelperClass.getLogInRes. Only when its isSuccess is
     * non-null does it attach dataList to that model and append each record's nickname to
     * countryList. The cast needs dataList to be an ArrayList; otherwise a ClassCastException
     * reaches the catch in onResponse, and no names are added.
     */
    private void countrySuccess() {
        CountryDataModel countryDataModel = HelperClass.getLogInRes(SignUpActivity.this);
        if (countryDataModel.getIsSuccess() != null) {
            countryDataModel.setData((ArrayList<Datum>) dataList);
            try {
                // If dataList is null, size() throws here; the exception is caught and printed,
                // and countryList stays empty, so the picker never opens.
                for (int i = 0; i < dataList.size(); i++) {
                    countryList.add(dataList.get(i).getNickName());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
