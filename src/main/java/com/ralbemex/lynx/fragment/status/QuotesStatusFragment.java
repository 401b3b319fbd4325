/*
 * Shows a list of quote statuses fetched from the server, filtered by a date, a location type, an
 * agent name and a country. onCreateView fills the country list from the stored login data before
 * intiView wires the header controls, so the country field can default to its first entry.
 * onViewCreated then starts the agent-name load and the first status load without waiting between
 * them. Both loads are asynchronous Retrofit calls whose callbacks write into the binding, the
 * static name list and the model field. Each later status load is started by the submit button
 * with the values the header shows at that moment.
 */
package com.ralbemex.lynx.fragment.status;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralbemex.lynx.R;
import com.ralbemex.lynx.adapter.QuotesInnerRecycler;
import com.ralbemex.lynx.classes.ApiServices;
import com.ralbemex.lynx.classes.Constants;
import com.ralbemex.lynx.classes.HelperClass;
import com.ralbemex.lynx.databinding.FragmentQuotesStatusBinding;
import com.ralbemex.lynx.fragment.BaseFragment;
import com.ralbemex.lynx.interfaces.ApiInterfaces;
import com.ralbemex.lynx.model_classes.invalid_quotes_report.city_name.CityNameModel;
import com.ralbemex.lynx.model_classes.quote_status.Datum;
import com.ralbemex.lynx.model_classes.quote_status.QuoteStatusModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QuotesStatusFragment extends BaseFragment {


    /**
     * Tag for every log line this fragment writes.
     */
    private String LOG_TAG = "QuotesStatusFragment";
    private FragmentQuotesStatusBinding binding;
    private Activity activity;
    /**
     * Rows from the last successful status load, handed to the list adapter; a failed load leaves
     * it unchanged.
     */
    private List<Datum> model;
    /**
     * Static, so the names outlive this fragment instance. getDataForName refills it on every
     * successful load.
     */
    public static ArrayList<String> nameList = new ArrayList<>();
    /**
     * Country nicknames parsed from the login data; getDataForCountries clears and refills it, and
     * both the country picker and the default country read from it.
     */
    private ArrayList<String> countryList = new ArrayList<>();
    /**
     * Set to today's year, zero-based month and day each time the date picker opens, so the dialog
     * starts on the current date.
     */
    public int mYear, mMonth, mDay;




    public QuotesStatusFragment() {

    }

    public static QuotesStatusFragment newInstance() {
        return new QuotesStatusFragment();

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment manager attaches the returned root
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_quotes_status, container, false);
        // Must run before intiView, which copies the first country into the header only if this
        // list is already filled.
        getDataForCountries();
        intiView();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The name load returns asynchronously, so the status load below starts without waiting
        // for it.
        openQuotesReportName("YOUR_API_KEY", "invalidquote");
        // Sends today's date, the location type in lower case ("All" becomes "all"), the agent in
        // lower case and the country. The agent is empty on this first call because intiView has
        // just cleared it and the names have not arrived yet.
        getQuoteStatusData(Constants.QUOTE_STATUS_KEY, currentDate(), binding.headerLayout.allLocationVal.getText().toString().toLowerCase(), binding.headerLayout.moving.getText().toString().toLowerCase(), binding.headerLayout.countryText.getText().toString());
    }

    private void intiView() {
        // The status report uses only an end date and offers no download, so the start-date
        // control and the download button are hidden.
        hideView();
        setDefaultDate(binding.headerLayout.toDateFill);
        activity = getActivity();
        binding.headerLayout.moving.setText("");
        binding.headerLayout.allLocationVal.setText("All");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        // The picker writes day-month-year without zero padding, adding one to the month because
        // DatePickerDialog months are zero-based; picking day 7 with month index 0 shows "7-1-"
        // followed by the year.
        binding.headerLayout.toDateFill.setOnClickListener(v -> {
            final Calendar c = Calendar.getInstance();
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);


            @SuppressLint("SetTextI18n")
            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), (view, year, month, dayOfMonth) -> binding.headerLayout.toDateFill.setText(dayOfMonth + "-"
                    + (month + 1) + "-" + year), mYear, mMonth, mDay);

            datePickerDialog.show();


        });

        binding.headerLayout.movingLayout.setOnClickListener(v -> {
            // While no names are loaded, tapping does nothing.
            if (nameList != null && nameList.size() > 0) {
                chooseCountryDialog(binding.headerLayout.moving, nameList, "Agent Name");}
        });

        binding.headerLayout.submit.setOnClickListener(v -> {
            // Reads the date as the field shows it, so a date chosen in the picker is sent in its
            // day-month-year form.
            getQuoteStatusData(Constants.QUOTE_STATUS_KEY, binding.headerLayout.toDateFill.getText().toString(), binding.headerLayout.allLocationVal.getText().toString().toLowerCase(), binding.headerLayout.moving.getText().toString().toLowerCase(), binding.headerLayout.countryText.getText().toString());
        });

        binding.headerLayout.allLocation.setOnClickListener(v -> {
            // Lets the user change the location type, whose text is sent in lower case as the type
            // filter.
            selectType(binding.headerLayout.allLocationVal);
        });

        binding.headerLayout.location.setOnClickListener(v -> {
            // Tapping does nothing while no country nickname has been parsed.
            if (countryList.size() > 0) {
                chooseCountryDialog(binding.headerLayout.countryText, countryList);
            }
        });

        if (countryList.size() > 0) {
            binding.headerLayout.countryText.setText(countryList.get(0));
        }


    }

    private void getDataForCountries() {
        // Parsing is skipped entirely when the stored login result has no success flag, and the
        // list then stays empty.
        if (HelperClass.getLogInRes(requireActivity()).getIsSuccess() != null) {
            try {
                JSONObject jObject = new JSONObject(HelperClass.DATA);
                JSONArray jsonArray = jObject.getJSONArray("data");
                // Cleared only after the "data" array is found, so a missing array keeps the old
                // entries; a failure inside the loop keeps the nicknames added before it.
                countryList.clear();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // Each entry must carry a country name, though only the nickname is listed
                    jsonObject.getString("country_name");
                    String nickname = jsonObject.getString("nickname");
                    // The nickname, not the country name, is what the picker shows and what the
                    // status request sends as the country.
                    countryList.add(nickname);

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    private void hideView() {
        binding.headerLayout.downloadReport.setVisibility(View.GONE);
        binding.headerLayout.fromDate.setVisibility(View.GONE);
    }

    private void getQuoteStatusData(String key,String toDate, String type, String agent, String location) {
        Log.d(LOG_TAG, " date: " + toDate + " quoteBy: " + type + " agent: " + agent + " country: " + location);
        String country = location;
        // No country chosen: fall back to the default one
        if (country.isEmpty()) {
            country = "AUS";
        }
        // Without a network no request is made; the progress dialog is hidden and a no-internet
        // notice is shown instead.
        if (HelperClass.getNetworkInfo(activity)) {
            showProgressDialog();
            try {
                Call<QuoteStatusModel> call = ApiServices.apiService().create(ApiInterfaces.class).quoteStatus(key,
                        toDate,
                        type,
                        agent,
                        country);
                call.enqueue(new Callback<QuoteStatusModel>() {
                    @Override
                    public void onResponse(@NonNull Call<QuoteStatusModel> call,
                                           @NonNull Response<QuoteStatusModel> response) {
                        try {
                            if (response.isSuccessful()) {
                                // The flag is compared as a string, ignoring case. A null body or
                                // null flag throws here and is caught below, where only the dialog
                                // is hidden.
                                if (response.body().getIsSuccess().equalsIgnoreCase("true")) {
                                    hideProgressDialog();
                                    model = response.body().getData();
                                    // A new adapter is built on every successful load rather than
                                    // updating the old one.
                                    binding.recyclerView.setAdapter(new QuotesInnerRecycler(activity, model));
                                } else {
                                    hideProgressDialog();
                                    HelperClass.snackbar(activity, binding.mainLayout, R.string.no_data);
                                     // Removing the adapter clears rows from an earlier load, so
                                     // old results are not shown under a no-data notice.
                                     emptyAdapter();
                                }
                            } else {
                                hideProgressDialog();
                                HelperClass.snackbar(activity, binding.mainLayout, R.string.no_data);
                                emptyAdapter();
                            }

                        } catch (Exception e) {
                            hideProgressDialog();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<QuoteStatusModel> call, @NonNull Throwable t) {
                        hideProgressDialog();
                        // On a network failure the list keeps whatever it showed before.
                        HelperClass.snackbar(activity, binding.mainLayout, R.string.try_again);
                    }
                });
            } catch (Exception e) {

                hideProgressDialog();
                e.printStackTrace();
            }
        } else {
            hideProgressDialog();
            HelperClass.snackbar(activity, binding.mainLayout, R.string.no_internet);
        }

    }

    private void emptyAdapter() {
        // A null adapter leaves the list with no rows.
        binding.recyclerView.setAdapter(null);
    }

    /**
     * Loads the agent names for the filter. This shows no progress dialog of its own, so its
     * failure leaves the dialog of the status load started right after it alone.
     */
    private void openQuotesReportName(String key, String reportType) {
        if (HelperClass.getNetworkInfo(getActivity())) {
            Log.d(LOG_TAG, " NAME ");
            try {
                Call<CityNameModel> call;
                call = ApiServices
                        .apiService()
                        .create(ApiInterfaces.class)
                        .invalidQuoteReportFor(key, reportType);
                call.enqueue(new Callback<CityNameModel>() {
                    @Override
                    public void onResponse(@NonNull Call<CityNameModel> call,
                                           @NonNull Response<CityNameModel> response) {
                        try {
                            if (response.isSuccessful()) {
                                getDataForName(response);
                            } else {
                                // An HTTP error shows the status message carried by the response
                                // rather than a string resource.
                                HelperClass.snackbar(activity, binding.mainLayout, response.message());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<CityNameModel> call, @NonNull Throwable t) {
                        HelperClass.snackbar(activity, binding.mainLayout, R.string.try_again);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            HelperClass.snackbar(activity, binding.mainLayout, R.string.no_internet);
        }
    }

    /**
     * Names are replaced only when the success flag is non-null, so a repeat load lists each name
     * once. The first entry in the list becomes the selected agent.
     */
    private void getDataForName(Response<CityNameModel> response) {
        if (response.body().getIsSuccess() != null) {
            nameList.clear();
            for (int i = 0; i < response.body().getData().size(); i++) {
                String name = response.body().getData().get(i).getName();
                nameList.add(name);
            }
        }
        // This also runs when the flag was null, so names kept from an earlier load are still
        // offered and the first one is selected.
        if (nameList != null && nameList.size() > 0) {
            Log.d(LOG_TAG, " SIZE ");
            binding.headerLayout.moving.setText(nameList.get(0));
        }
    }


}
