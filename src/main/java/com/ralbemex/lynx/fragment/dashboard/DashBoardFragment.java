/*
 * Shows a reporting dashboard whose header picks a date range, a service type and a country, then
 * sends them to a dashboard endpoint through Retrofit. A successful dashboard response fills the
 * text counters from its first record and then chains a second request. That request's booking and
 * quote counts feed two MPAndroidChart pie charts. Country nicknames are parsed from JSON in
 * HelperClass.DATA, both at creation and after a country request, and the size of countryList
 * decides whether the location click opens a picker or fetches countries. The binding made in
 * onCreateView must exist before any listener or callback runs, and the chart entry and label
 * lists are cleared before each chart request and refilled in matching index order.
 */
package com.ralbemex.lynx.fragment.dashboard;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.ralbemex.lynx.R;
import com.ralbemex.lynx.application.LynxApplication;
import com.ralbemex.lynx.classes.ApiServices;
import com.ralbemex.lynx.classes.Constants;
import com.ralbemex.lynx.classes.HelperClass;
import com.ralbemex.lynx.databinding.FragmentDashBoardBinding;
import com.ralbemex.lynx.fragment.BaseFragment;
import com.ralbemex.lynx.interfaces.ApiInterfaces;
import com.ralbemex.lynx.model_classes.country_data.CountryDataModel;
import com.ralbemex.lynx.model_classes.dashboard.DashBoardModel;
import com.ralbemex.lynx.model_classes.dashboard.Datum;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DashBoardFragment extends BaseFragment {
    private FragmentDashBoardBinding binding;
    private Activity activity;

    /**
     * Overwritten with today's date on every date-button click; they only seed the picker's
     * initial selection.
     */
    private int mYear, mMonth, mDay;
    /**
     * Starts with two service labels, but chooseCountryDialogNew replaces the array with country
     * nicknames, and its item click indexes into whatever array is current.
     */
    String[] listItems = new String[]{"Moving", "Cleaning"};
    /**
     * Holds the latest dashboard response's records; setData reads only index 0.
     */
    private List<Datum> dashboardData;

    private CountryDataModel countryDataModel;
    /**
     * Country records from the most recent country request, copied into countryDataModel by
     * countrySuccess.
     */
    private List<com.ralbemex.lynx.model_classes.country_data.Datum> dataList;

    /**
     * Slice values for the first chart; the entry at index i pairs with the label at index i of
     * PieEntryLabels, and the same pairing holds for entriesTwo and PieEntryLabelsTwo.
     */
    private ArrayList<Entry> entries;
    private ArrayList<String> PieEntryLabels;
    private ArrayList<Entry> entriesTwo;
    private ArrayList<String> PieEntryLabelsTwo;
    private String LOG_TAG = "DashBoardFragment";
    /**
     * Empty only until intiView runs; onViewCreated runs after onCreateView, so the first request
     * already sends the value intiView chose.
     */
    private String country = "";

    /**
     * Nickname strings appended by onCreate and countrySuccess; nothing here clears it, so each
     * successful parse adds to what is already there.
     */
    private ArrayList countryList = new ArrayList();

    /**
     * Attaches an empty Bundle, so getArguments returns a Bundle with no keys.
     */
    public static DashBoardFragment newInstance() {
        DashBoardFragment fragment = new DashBoardFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loads the stored country model; the nickname list is built only when that model's
        // success value is non-null.
        countryDataModel = HelperClass.getLogInRes(getActivity());


        if (countryDataModel.getIsSuccess() != null) {

            try {
                // Each element of the "data" array contributes its "nickname" string; on malformed
                // JSON the stack trace is printed and the list keeps the entries appended before
                // the failure.
                JSONObject jo = new JSONObject(HelperClass.DATA);
                JSONArray jsonArray = jo.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonobject = jsonArray.getJSONObject(i);

                    String country_name = jsonobject.getString("country_name");
                    String country_value = jsonobject.getString("nickname");
                    countryList.add(country_value);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // intiView runs before the root is returned, so listeners and default dates are in place
        // when onViewCreated reads the date fields.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dash_board, container, false);
        intiView();
        return binding.getRoot();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // First load uses the defaults set by setDefaultDate and lowercases the type label, so
        // "Moving" is sent as "moving".
        dashBoard(Constants.DASHBOARD_KEY, binding.headerLayout.fillFromDate.getText().toString(), binding.headerLayout.toDateFill.getText().toString(), country, binding.headerLayout.moving.getText().toString().toLowerCase());
    }

    private void intiView() {

        // Cached so the network callbacks and helpers can use it.
        activity = getActivity();
        entries = new ArrayList<>();
        entriesTwo = new ArrayList<>();
        PieEntryLabels = new ArrayList<>();
        PieEntryLabelsTwo = new ArrayList<>();

        // The label is forced to "AUS" here, so both branches below yield "AUS" at this point;
        // later selections change only the label until submit re-reads it.
        binding.headerLayout.countryText.setText("AUS");

        if (countryList.size() > 0) {
            country = binding.headerLayout.countryText.getText().toString();
        } else {
            country = "AUS";
        }


        binding.headerLayout.fromDate.setOnClickListener(v -> {

            // Get Current Date
            final Calendar c = Calendar.getInstance();
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);


            // The picker month is zero-based, hence the +1 below: choosing day 5 with monthOfYear
            // 2 writes "5-3-" followed by the year, with no zero padding.
            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                    (view, year, monthOfYear, dayOfMonth) -> {
                        binding.headerLayout.fillFromDate.setText(dayOfMonth + "-"
                                + (monthOfYear + 1) + "-" + year);

                    }, mYear, mMonth, mDay);
            datePickerDialog.show();
        });



        binding.headerLayout.toDate.setOnClickListener(v -> {
            // Clears the previous error before picking; after a pick, compareDates receives the
            // to-date, then the from-date and the field that shows the result.
            clearDateError(binding.headerLayout.toDateFill);

            // Get Current Date
            final Calendar c = Calendar.getInstance();
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);


            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                    (view, year, monthOfYear, dayOfMonth) -> {
                        binding.headerLayout.toDateFill.setText(dayOfMonth + "-"
                                + (monthOfYear + 1) + "-" + year);
                        compareDates(activity, binding.headerLayout.toDateFill.getText().toString(), binding.headerLayout.fillFromDate.getText().toString(), binding.headerLayout.toDateFill);
                    }, mYear, mMonth, mDay);
            datePickerDialog.show();
        });


        binding.headerLayout.submit.setText(getResources().getString(R.string.get_report));

        // The country is re-read on every submit so a choice made in the picker takes effect; an
        // empty to-date shows dateError and sends nothing, while the from-date is not checked
        // here.
        binding.headerLayout.submit.setOnClickListener(v -> {


            if (countryList.size() > 0) {
                country = binding.headerLayout.countryText.getText().toString();
            } else {
                country = "AUS";
            }

            if (binding.headerLayout.toDateFill.getText().toString().isEmpty()) {
                dateError(binding.headerLayout.toDateFill);
            } else {
                // This request passes the literal key string, whereas the automatic first load
                // passes Constants.DASHBOARD_KEY.
                dashBoard("YOUR_API_KEY", binding.headerLayout.fillFromDate.getText().toString(), binding.headerLayout.toDateFill.getText().toString(), country, binding.headerLayout.moving.getText().toString().toLowerCase());

            }


        });

        hideView();


        binding.reportTitle.setText(getResources().getString(R.string.reports_for) + " " + binding.headerLayout.moving.getText().toString());

        // Fills both date fields, which onViewCreated then reads for the first request.
        setDefaultDate(binding.headerLayout.fillFromDate, binding.headerLayout.toDateFill);


        binding.headerLayout.movingLayout.setOnClickListener(v -> selectTypeDialog(binding.headerLayout.moving));


        // With nicknames loaded the picker opens at once; otherwise the tap only requests
        // "allcountrynames", and since countrySuccess opens no dialog, a second tap is needed to
        // choose.
        binding.headerLayout.location.setOnClickListener(v -> {

            if (countryList.size() > 0) {
                Log.d(LOG_TAG, " have data");
                chooseCountryDialogNew(binding.headerLayout.countryText, countryList);
            } else {
                Log.d(LOG_TAG, " no data");
                getCountry("allcountrynames");
            }
        });
    }


    /**
     * The TextView parameter shadows the country field; a choice updates only the label, and the
     * field changes on the next submit. The tap also logs countryDataModel's record at the same
     * index as the chosen nickname.
     */
    public void chooseCountryDialogNew(TextView country, ArrayList<String> countryList) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Choose Country");

        listItems = countryList.toArray(new String[0]);

        Log.d(LOG_TAG, " model chooseCountryDialogNew=" + countryDataModel.getData());
        builder.setItems(listItems, (dialog, which) -> {

            country.setText(listItems[which]);
            Log.d(LOG_TAG, "" + which);
            Log.d(LOG_TAG, countryDataModel.getData().get(which).getCountryName());
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void hideView(){
        binding.headerLayout.allLocation.setVisibility(View.GONE);
        binding.headerLayout.downloadReport.setVisibility(View.GONE);
    }

    /**
     * The progress dialog is shown only when a connection is reported, and each outcome below
     * hides it. A successful response fills the counters and then starts the chart request, so the
     * charts always follow a dashboard load.
     */
    private void dashBoard(String key, String fromDate, String toDate, String country, String type) {
        if (HelperClass.getNetworkInfo(activity)) {
            showProgressDialog();

            try {


                // The Retrofit service is built from the application context cast to
                // LynxApplication.
                Call<DashBoardModel> call = ApiServices.apiService((LynxApplication) getActivity().getApplicationContext())
                        .create(ApiInterfaces.class).dashBoard(key, fromDate, toDate, country, type);
                call.enqueue(new Callback<DashBoardModel>() {
                    @Override
                    public void onResponse(Call<DashBoardModel> call, Response<DashBoardModel> response) {
                        try {
                            if (response.isSuccessful()) {
                                hideProgressDialog();
                                // An exception thrown while reading the body or filling the views,
                                // such as an empty data list, lands in the catch below, which
                                // hides the progress dialog.
                                dashboardData = response.body().getData();


                                binding.reportTitle.setText(getResources().getString(R.string.reports_for) + " " + binding.headerLayout.moving.getText().toString());


                                setData();


                                // Re-reads the header fields instead of using this method's
                                // parameters, passes the type label without lowercasing it, and
                                // asks for chart data with "yes".
                                dashBoardPieChart("YOUR_API_KEY", binding.headerLayout.fillFromDate.getText().toString(), binding.headerLayout.toDateFill.getText().toString(), country, binding.headerLayout.moving.getText().toString(),"yes");

                            } else {
                                hideProgressDialog();
                                // A non-2xx reply shows the HTTP reason phrase from the response.
                                HelperClass.snackbar(activity, binding.mainLayout, response.message());
                            }
                        } catch (Exception e) {
                            hideProgressDialog();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<DashBoardModel> call, Throwable t) {
                        hideProgressDialog();
                        HelperClass.snackbar(activity, binding.mainLayout, R.string.try_again);

                    }
                });
            } catch (Exception e) {
                hideProgressDialog();
                e.printStackTrace();
            }
        } else {
            hideProgressDialog();
            HelperClass.snackbar(getActivity(), binding.mainLayout, R.string.no_internet);
        }
    }


    /**
     * Copies the first record's string fields straight into the views; cost fields that are null
     * keep their previous text.
     */
    private void setData() {
        binding.ausFreshMoving.setText(dashboardData.get(0).getFreshMovingStatus());
        binding.freshBooking.setText(dashboardData.get(0).getFreshBookings());
        binding.oldBooking.setText(dashboardData.get(0).getOldBookings());
        binding.totalBooking.setText(dashboardData.get(0).getTotalBookings());
        binding.totalQuotes.setText(dashboardData.get(0).getTotalQuotes());
        binding.invalidQuotes.setText(dashboardData.get(0).getTotalInvalidQuotes());
        binding.dropCall.setText(dashboardData.get(0).getDroppedCalls());
        binding.totalEmail.setText(dashboardData.get(0).getTotalEmails());
        binding.totalChats.setText(dashboardData.get(0).getTotalChats());
        binding.totalCalls.setText(dashboardData.get(0).getTotalCalls());


        if (dashboardData.get(0).getTotalCost() != null) {
            // %.2f on a BigDecimal rounds half up, so "12.345" shows as "12.35"; a non-numeric
            // string throws NumberFormatException, which the caller's catch absorbs, leaving the
            // later fields unset.
            BigDecimal totalCost = new BigDecimal(dashboardData.get(0).getTotalCost());
            binding.ausCost.setText(String.format("%.2f", totalCost));
        }

        if (dashboardData.get(0).getCostByBooking() != null) {
            BigDecimal costByBooking = new BigDecimal(dashboardData.get(0).getCostByBooking());
            binding.costBooking.setText(String.format("%.2f", costByBooking));
        }

        if (dashboardData.get(0).getCostByQuote() != null) {
            BigDecimal costByQuote = new BigDecimal(dashboardData.get(0).getCostByQuote());
            binding.costQuotes.setText(String.format("%.2f", costByQuote));
        }

        binding.cancellBooking.setText(dashboardData.get(0).getCancelled());
        binding.duplicateQuotes.setText(dashboardData.get(0).getTotalDuplicateQuotes());

    }


    //------------------------------------------------------------------------------------Pie Chart-----------------------------------------------------------------------

    private void dashBoardPieChart(String key, String fromDate, String toDate, String country, String type,String getChart) {
        // Clearing first stops entries and labels from a previous report accumulating into the new
        // charts.
        clearPieChartValues();
        Log.d(LOG_TAG, " toDate: " + toDate + " fromDate: " + fromDate + " Country :" + country + " type: " + type + " getChart :"+ getChart);

        if (HelperClass.getNetworkInfo(activity)) {

            try {


                // The request uses the fragment's current country field rather than the passed value
                Call<com.ralbemex.lynx.model_classes.dashboard.pie_chart.Chart> call = ApiServices.apiService()
                        .create(ApiInterfaces.class).dashBoardPieChart(key, fromDate, toDate, this.country, type, getChart);
                call.enqueue(new Callback<com.ralbemex.lynx.model_classes.dashboard.pie_chart.Chart>() {
                    @Override
                    public void onResponse(Call<com.ralbemex.lynx.model_classes.dashboard.pie_chart.Chart> call, Response<com.ralbemex.lynx.model_classes.dashboard.pie_chart.Chart> response) {
                        try {
                            // Charts are drawn only when the body's isSuccess text equals "true"
                            // ignoring case; any other value shows the no-data snackbar.
                            if (response.isSuccessful() && response.body().getIsSuccess().equalsIgnoreCase("true")) {
                                Float freshBooking = Float.valueOf(response.body().getData().get(0).getDoughnetchart().getFreshBookings());
                                Float oldBooking = Float.valueOf(response.body().getData().get(0).getDoughnetchart().getOldBookings());

                                Float invalidQuote = Float.valueOf(response.body().getData().get(0).getPiechart().getInvalidQuotes());
                                Float duplicateQuote = Float.valueOf(response.body().getData().get(0).getPiechart().getDuplicateQuotes());
                                // Normal quotes go through intValue, so any fraction is truncated
                                // before widening to float, for example 7.9 becomes 7.0.
                                Float normalQuote = (float) response.body().getData().get(0).getPiechart().getNormalQuotes().intValue();
                                setDataInChart(freshBooking, oldBooking, invalidQuote, duplicateQuote, normalQuote);
                            } else {
                                 HelperClass.snackbar(activity, binding.mainLayout, R.string.no_data);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<com.ralbemex.lynx.model_classes.dashboard.pie_chart.Chart> call, Throwable t) {
                        // Unlike the dashboard request, this one never showed the progress dialog,
                        // so its callbacks do not hide it.
                        HelperClass.snackbar(activity, binding.mainLayout, R.string.try_again);
                    }
                });
            } catch (Exception e) {
                hideProgressDialog();
                e.printStackTrace();
            }
        } else {
            hideProgressDialog();
            Toast.makeText(activity,activity.getResources().getString(R.string.no_internet),Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Each chart is swapped for its no-data view when all of its values are zero, but both charts
     * are still given data and animated.
     */
    private void setDataInChart(Float freshBooking, Float oldBooking, Float invalidQuote, Float duplicateQuote, Float normalQuote) {
        Log.d(LOG_TAG, " freshBooking: " + freshBooking + " oldBooking: " + oldBooking + " invalidQuote: " + invalidQuote + " duplicateQuote: " + duplicateQuote + " normalQuote: " + normalQuote);

        if ((freshBooking == 0) && (oldBooking == 0)) {
            binding.chart1.setVisibility(View.GONE);
            binding.noData1.setVisibility(View.VISIBLE);
        } else {
            binding.chart1.setVisibility(View.VISIBLE);
            binding.noData1.setVisibility(View.GONE);
        }


        if (invalidQuote == 0 && duplicateQuote == 0 && normalQuote == 0) {
            binding.chart2.setVisibility(View.GONE);
            binding.noData2.setVisibility(View.VISIBLE);
        } else {
            binding.chart2.setVisibility(View.VISIBLE);
            binding.noData2.setVisibility(View.GONE);
        }
        AddValuesToPieEntry(freshBooking, oldBooking);
        AddValuesToPieEntryTwo(invalidQuote, duplicateQuote, normalQuote);
        AddValuesToPieEntryLabels();
        AddValuesToPieEntryLabelsTwo();
        // The labels are passed as the x-value list of this PieData constructor, so each entry's x
        // index picks its label.
        PieDataSet pieDataSet = new PieDataSet(entries, "");
        PieDataSet pieDataSetTwo = new PieDataSet(entriesTwo, "");
        PieData pieData = new PieData(PieEntryLabels, pieDataSet);
        PieData pieDataTwo = new PieData(PieEntryLabelsTwo, pieDataSetTwo);
        // Both charts use the same palette, so colours follow slice index rather than meaning.
        pieDataSet.setColors(ColorTemplate.COLORFUL_COLORS);
        pieDataSetTwo.setColors(ColorTemplate.COLORFUL_COLORS);
        binding.chart1.setData(pieData);
        binding.chart2.setData(pieDataTwo);
        binding.chart1.animateY(1500);
        binding.chart2.animateY(1500);
    }


    /**
     * BarEntry is used as a plain Entry; the second argument is the x index, 0 for fresh and 1 for
     * old bookings, matching the label order.
     */
    private void AddValuesToPieEntry(float freshBooking, float oldBooking) {

        entries.add(new BarEntry(freshBooking, 0));
        entries.add(new BarEntry(oldBooking, 1));

    }

    private void AddValuesToPieEntryTwo(Float invalidQuote, Float duplicateQuote, Float normalQuote) {

        // Indexes 0, 1 and 2 line up with the invalid, duplicate and normal labels.
        entriesTwo.add(new BarEntry(invalidQuote, 0));
        entriesTwo.add(new BarEntry(duplicateQuote, 1));
        entriesTwo.add(new BarEntry(normalQuote, 2));

    }


    /**
     * Label order must match AddValuesToPieEntry: fresh first, then old.
     */
    private void AddValuesToPieEntryLabels() {
        PieEntryLabels.add(getResources().getString(R.string.fresh_booking));
        PieEntryLabels.add(getResources().getString(R.string.old_booking));
    }

    // Same order as the entries in AddValuesToPieEntryTwo
    private void AddValuesToPieEntryLabelsTwo() {
        PieEntryLabelsTwo.add(getResources().getString(R.string.invalid_quotes));
        PieEntryLabelsTwo.add(getResources().getString(R.string.duplicate_quote));
        PieEntryLabelsTwo.add(getResources().getString(R.string.normal_quote));
    }

    /**
     * Empties all four lists so the add methods rebuild them from index 0.
     */
    private void clearPieChartValues() {
        PieEntryLabels.clear();
        PieEntryLabelsTwo.clear();
        entries.clear();
        entriesTwo.clear();
    }

    /**
     * On a non-2xx reply, a failure or no connection, the progress dialog is hidden and no message
     * is shown.
     */
    private void getCountry(String countryGroup) {

        if (HelperClass.getNetworkInfo(activity)) {
            showProgressDialog();
            try {
                Call<CountryDataModel> call = ApiServices.apiService().create(ApiInterfaces.class).countryData("YOUR_COUNTRY_API_KEY", countryGroup);
                call.enqueue(new Callback<CountryDataModel>() {
                    @Override
                    public void onResponse(Call<CountryDataModel> call, Response<CountryDataModel> response) {
                        try {

                            if (response.isSuccessful()) {
                                hideProgressDialog();
                                // Stored before countrySuccess runs, because countrySuccess copies
                                // this list into the reloaded model.
                                dataList = response.body().getData();
                                countrySuccess(response);

                            } else {
                                hideProgressDialog();
                            }
                        } catch (Exception e) {
                            hideProgressDialog();
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailure(Call<CountryDataModel> call, Throwable t) {
                        hideProgressDialog();

                    }
                });
            } catch (Exception e) {
                hideProgressDialog();
                e.printStackTrace();
            }

        } else {
            hideProgressDialog();
        }
    }

    /**
     * Passes the response to HelperClass.logIn, reloads the model through getLogInRes, and, when
     * its success value is non-null, replaces its data with dataList and appends nicknames parsed
     * from HelperClass.DATA as onCreate does.
     */
    private void countrySuccess(Response<CountryDataModel> response) {

        HelperClass.logIn(response, activity);
        countryDataModel = HelperClass.getLogInRes(getActivity());

        if (countryDataModel.getIsSuccess() != null) {


            // The cast needs dataList to be an ArrayList; otherwise the ClassCastException reaches
            // getCountry's catch, which hides the progress dialog.
            countryDataModel.setData((ArrayList<com.ralbemex.lynx.model_classes.country_data.Datum>) dataList);

            try {
                JSONObject jo = new JSONObject(HelperClass.DATA);
                JSONArray jsonArray = jo.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonobject = jsonArray.getJSONObject(i);
                    String country_value = jsonobject.getString("nickname");
                    countryList.add(country_value);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

}
