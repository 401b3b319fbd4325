/*
 * Fetches a booking status report for a date range and shows it as summary text fields, a list of
 * rows and two pie charts. When the view is created, both date fields start at today and a report
 * is requested at once; the submit button repeats the request with the chosen dates. getReports
 * downloads and parses the JSON off the main thread, then its onPostExecute fills the views
 * through setData and starts dashBoardPieChart, whose callback builds both charts through
 * setDataInChart. The chart entry and label lists are fragment fields shared by the chart helpers,
 * and they are cleared before each chart request.
 */
package com.ralbemex.lynx.fragment.status;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralbemex.lynx.R;
import com.ralbemex.lynx.adapter.invalid_quotes.InnerInvalidQuotesAdapter;
import com.ralbemex.lynx.classes.ApiServices;
import com.ralbemex.lynx.classes.HelperClass;
import com.ralbemex.lynx.databinding.FragmentIndianBookingBinding;
import com.ralbemex.lynx.fragment.BaseFragment;
import com.ralbemex.lynx.interfaces.ApiInterfaces;
import com.ralbemex.lynx.model_classes.dashboard.pie_chart.Chart;
import com.ralbemex.lynx.model_classes.indian_booking_status.Data1;
import com.ralbemex.lynx.model_classes.indian_booking_status.IndianBookingStatusModel;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The progress dialog and date helpers called here without a qualifier come from BaseFragment,
 * since this class neither declares nor statically imports them.
 */
public class IndianBookingFragment extends BaseFragment {
    public String LOG_TAG = "IndianBookingFragment";
    private FragmentIndianBookingBinding binding;
    /**
     * Written by getReports on its background thread and holds the last parsed response; it stays
     * null until a response has parsed as a JSON object.
     */
    JSONObject responseJson = null;
    private Activity activity;
    /**
     * Each picker resets these to today before it opens, so a picker always starts on today rather
     * than on the date already in its field.
     */
    private int mYear, mMonth, mDay;
    /**
     * Four parallel lists, one value per report row at the same index. doInBackground replaces
     * them with new lists, and setData hands them to the list adapter.
     */
    private ArrayList<String> nameList = new ArrayList<>();
    private ArrayList<String> bookingList = new ArrayList<>();
    private ArrayList<String> quoteList = new ArrayList<>();
    private ArrayList<String> costList = new ArrayList<>();

    /**
     * Filled only in the Retrofit callback of indianBookingStatus, which reads just its first
     * element.
     */
    private List<Data1> bookingDetails;
    /**
     * Backing lists for chart1 and chart2. They are created once in intiView, cleared before each
     * chart request and refilled when the response arrives.
     */
    ArrayList<Entry> entries;
    ArrayList<Entry> entriesTwo;
    /**
     * Label i names the entry whose x index is i in the matching entries list, so both lists must
     * be filled in the same order.
     */
    ArrayList<String> PieEntryLabels;
    ArrayList<String> PieEntryLabelsTwo;
    PieDataSet pieDataSet, pieDataSetTwo;
    PieData pieData, pieDataTwo;

    public static IndianBookingFragment newInstance(String param1, String param2) {
        IndianBookingFragment fragment = new IndianBookingFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment framework attaches the returned
        // root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_indian_booking, container, false);
        // Must run after the binding exists, because intiView reads binding views and sets
        // listeners on them.
        intiView();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after intiView has already set both fields to currentDate(), and the URL below
        // takes whatever text the fields hold once this call returns.
        setDefaultDate(binding.headerLayout.fillFromDate, binding.headerLayout.toDateFill);
        // The two field texts go into the query exactly as displayed, for example "7-3-" followed
        // by the year, with no zero padding.
        String BOOKING = String.format("https://reports.example/KVMS/index.php/india_booking_status?key=YOUR_API_KEY" + "&fromdate="
                + binding.headerLayout.fillFromDate.getText().toString() + "&todate=" + binding.headerLayout.toDateFill.getText().toString());
        // A new task is created for each request, because an AsyncTask instance can run only once.
        new getReports().execute(BOOKING);
    }

    /**
     * Runs once per created view and sets up the chart lists, the default header texts, the hidden
     * header parts and the three click listeners.
     */
    private void intiView() {
        activity = getActivity();
        entries = new ArrayList<>();
        entriesTwo = new ArrayList<>();
        PieEntryLabels = new ArrayList<>();
        PieEntryLabelsTwo = new ArrayList<>();

        binding.headerLayout.toDateFill.setText(currentDate());
        binding.headerLayout.fillFromDate.setText(currentDate());
        binding.headerLayout.submit.setText(getResources().getString(R.string.get_report));

        // Hides the download, moving and country parts of the shared header, which this screen
        // never reads.
        hideView();

        // The picker's month is 0-based, so it is shifted by one: picking month index 2, day 7
        // writes "7-3-" plus the year. Unlike the to picker, this one runs no date comparison.
        binding.headerLayout.fromDate.setOnClickListener(view -> {
            final Calendar c = Calendar.getInstance();
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                    (datePicker, year, monthOfYear, dayOfMonth) -> {
                        binding.headerLayout.fillFromDate.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                    }, mYear, mMonth, mDay);
            datePickerDialog.show();

        });
        // The listener sits on the to text field itself, and it first clears any error shown there
        // by an earlier check.
        binding.headerLayout.toDateFill.setOnClickListener(view -> {
            clearDateError(binding.headerLayout.toDateFill);
            final Calendar c = Calendar.getInstance();
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                    (datePicker, year, monthOfYear, dayOfMonth) -> {
                        binding.headerLayout.toDateFill.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                        // Arguments go as the to text, then the from text, then the to field;
                        // nothing here reads a result, so submit is not held back by this call.
                        compareDates(activity, binding.headerLayout.toDateFill.getText().toString(),
                                binding.headerLayout.fillFromDate.getText().toString(), binding.headerLayout.toDateFill);

                    }, mYear, mMonth, mDay);
            datePickerDialog.show();

        });

        binding.headerLayout.submit.setOnClickListener(view -> {

            // Only the to field is checked before a request. An empty one gets dateError and no
            // request starts, while the from field is not checked here.
            if (binding.headerLayout.toDateFill.getText().toString().isEmpty()) {
                dateError(binding.headerLayout.toDateFill);

            } else {
                String BOOKING = String.format("https://reports.example/KVMS/index.php/india_booking_status?key=YOUR_API_KEY" + "&fromdate="
                        + binding.headerLayout.fillFromDate.getText().toString() + "&todate="
                        + binding.headerLayout.toDateFill.getText().toString());
                new getReports().execute(BOOKING);
            }
        });
    }

    private void hideView() {
        binding.headerLayout.downloadReport.setVisibility(View.GONE);
        binding.headerLayout.movingLayout.setVisibility(View.GONE);
        binding.headerLayout.layoutCountry.setVisibility(View.GONE);
    }

    /**
     * Retrofit route to the same summary values that getReports fills. It checks the network,
     * shows the dialog and enqueues the call. Every branch below, including the offline one, hides
     * the dialog.
     */
    private void indianBookingStatus(String key, String fromDate, String toDate) {
        if (HelperClass.getNetworkInfo(activity)) {
            showProgressDialog();

            try {
                Call<IndianBookingStatusModel> apiCalls = ApiServices.apiService()
                        .create(ApiInterfaces.class).indianBookingStatus(key, fromDate, toDate);

                // enqueue returns at once, and on Android, Retrofit runs these callbacks on the
                // main thread, so they may set views directly.
                apiCalls.enqueue(new Callback<IndianBookingStatusModel>() {
                    @Override
                    public void onResponse(Call<IndianBookingStatusModel> call,
                                           Response<IndianBookingStatusModel> response) {
                        try {
                            if (response.isSuccessful()) {
                                hideProgressDialog();
                                // A null body or an empty data1 list throws here or at get(0). The
                                // catch below hides the dialog without a message and leaves the
                                // views as they were.
                                bookingDetails = response.body().getData1();
                                binding.indiaFreshStatus.setText(bookingDetails.get(0).getAUSFreshMovingStatus());
                                binding.freshBooking.setText(bookingDetails.get(0).getFreshBookings());
                                binding.oldBooking.setText(bookingDetails.get(0).getOldBookings());
                                binding.totalBooking.setText(bookingDetails.get(0).getTotalBookings());
                                binding.totalQuotes.setText(bookingDetails.get(0).getTotalQuotes());
                                binding.invalidQuotes.setText(bookingDetails.get(0).getTotalInvalidDuplicate());
                                binding.dropCall.setText(bookingDetails.get(0).getDroppedCalls());
                                binding.totalEmail.setText(bookingDetails.get(0).getTotalEmails());
                                binding.totalChats.setText(bookingDetails.get(0).getTotalChats());
                                binding.totalCalls.setText(bookingDetails.get(0).getTotalCalls());
                                binding.ausCost.setText(String.valueOf(bookingDetails.get(0).getTotalAusCost()));
                                binding.costBooking.setText(String.valueOf(bookingDetails.get(0).getCostByBooking()));
                                binding.costQuotes.setText(String.valueOf(bookingDetails.get(0).getCostByQuote()));
                                binding.cancellBooking.setText(bookingDetails.get(0).getCanceled());

                            } else {
                                hideProgressDialog();
                                HelperClass.snackbar(activity, binding.mainLayout, response.message());
                            }

                        } catch (Exception e) {
                            hideProgressDialog();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<IndianBookingStatusModel> call, Throwable t) {
                        // Called for network or conversion failures, where there is no HTTP
                        // response to report.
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
            HelperClass.snackbar(activity, binding.mainLayout, R.string.no_internet);
        }
    }

    /**
     * doInBackground stores the parsed values in this task's fields, and onPostExecute copies them
     * to views on the main thread. isSuccess starts as "", so if the request or parsing fails
     * before it is read, the last report stays and only a message is shown.
     */
    public class getReports extends AsyncTask<String, Void, String> {

        /**
         * Parsed values carried from doInBackground to onPostExecute. AsyncTask makes writes from
         * the background step visible to onPostExecute on the main thread.
         */
        String aus_fresh_moving_status;
        String fresh_booking;
        String old_booking;
        String total_booking;
        String total_quotes;
        String total_invalid_duplicate;
        String dropped_calls;
        String total_emails;
        String total_chats;
        String total_calls;
        String total_aus_cost;
        String costByBooking;
        String costByQuote;
        String canceled;
        /**
         * Per-row scratch values, overwritten on every loop pass. Only their copies in the four
         * lists last past the loop.
         */
        String booking, cost, quote;
        String display;
        String isSuccess = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before doInBackground. onPostExecute hides the dialog on
            // every path.
            showProgressDialog();
        }

        @Override
        protected String doInBackground(String... strings) {
            HttpURLConnection urlConnection = null;
            try {
                // Only the first URL argument is used.
                URL url = new URL(strings[0]);
                urlConnection = (HttpURLConnection) url
                        .openConnection();

                // HttpURLConnection throws an IOException here for error status codes such as 404.
                // The catch then leaves isSuccess empty, so onPostExecute shows the try-again
                // message.
                InputStream in = new BufferedInputStream(urlConnection.getInputStream());

                StringBuilder result = new StringBuilder();
                String line;
                // Lines are joined with no separator, which keeps valid JSON valid, since line
                // breaks in JSON can only be whitespace between tokens. The try-with-resources
                // closes the reader and the stream under it.
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(in))) {
                    while ((line = reader.readLine()) != null) {
                        result.append(line);
                    }
                }
                // Body text that is not a JSON object throws JSONException here, before isSuccess
                // is set.
                responseJson = new JSONObject(result.toString());
                Log.d(" Response: ", "" + responseJson);

                // Android's getString turns a JSON boolean true into the text "true", so the check
                // below accepts either form. A missing key throws and leaves isSuccess empty.
                isSuccess = responseJson.getString("isSuccess");

                // Any other value, such as "false", skips parsing. onPostExecute then neither
                // updates the views nor shows a message, because the value is neither "true" nor
                // empty.
                if (isSuccess.equalsIgnoreCase("true")) {
                    JSONObject jsonObject = responseJson.getJSONObject("data");
                    JSONArray jsonArray1 = jsonObject.getJSONArray("data1");
                    JSONObject jsonObject2 = jsonArray1.getJSONObject(0);
                    // Keys must match exactly, case included. Each getString throws JSONException
                    // for an absent key, which ends parsing at that point.
                    aus_fresh_moving_status = jsonObject2.getString("AUS_Fresh_Moving_Status");
                    fresh_booking = jsonObject2.getString("Fresh_Bookings");
                    old_booking = jsonObject2.getString("Old_Bookings");
                    total_booking = jsonObject2.getString("Total_Bookings");
                    total_quotes = jsonObject2.getString("Total_Quotes");
                    total_invalid_duplicate = jsonObject2.getString("Total_Invalid_Duplicate");
                    dropped_calls = jsonObject2.getString("Dropped_Calls");
                    total_emails = jsonObject2.getString("Total_Emails");
                    total_chats = jsonObject2.getString("Total_Chats");
                    total_calls = jsonObject2.getString("Total_Calls");
                    total_aus_cost = jsonObject2.getString("Total_Aus_Cost");
                    costByBooking = jsonObject2.getString("CostByBooking");
                    costByQuote = jsonObject2.getString("CostByQuote");
                    canceled = jsonObject2.getString("Canceled");

                    JSONArray jsonArray2 = jsonObject.getJSONArray("data2");

                    // Each report fills new lists, so the rows of an earlier report don't stay, and
                    // the shown list keeps its own rows until onPostExecute shows these.
                    nameList = new ArrayList<>();
                    bookingList = new ArrayList<>();
                    quoteList = new ArrayList<>();
                    costList = new ArrayList<>();
                    // Each data2 row adds one value to each of the four lists, so the same index
                    // refers to one row in all of them. The "QUOTE" value goes into quoteList.
                    for (int i = 0; i < jsonArray2.length(); i++) {
                        JSONObject jsonObject3 = jsonArray2.getJSONObject(i);

                        display = jsonObject3.getString("Display");
                        booking = jsonObject3.getString("booking");
                        cost = jsonObject3.getString("cost");
                        quote = jsonObject3.getString("QUOTE");

                        Log.d(LOG_TAG, " display: " + display);

                        nameList.add(display);
                        bookingList.add(booking);
                        quoteList.add(quote);
                        costList.add(cost);

                    }
                }
            } catch (IOException | JSONException e) {
                e.printStackTrace();
            } finally {
                // The connection is null when new URL or openConnection threw. Otherwise it is
                // released on both the success and the failure path.
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            // onPostExecute ignores this value and reads the task's fields instead.
            return "UNDEFINED";
        }

        @Override
        protected void onPostExecute(String s) {
            // Hidden before the branch, so the dialog closes whatever the outcome.
            hideProgressDialog();

            if (isSuccess.equalsIgnoreCase("true")) {
                // The summary views and the list are updated first. The chart request below reads
                // the date fields again at this moment, so a date changed after submit goes into
                // the chart request.
                setData(aus_fresh_moving_status, fresh_booking, old_booking, total_booking, total_quotes, total_invalid_duplicate,
                        dropped_calls, total_emails, total_chats, total_calls, total_aus_cost, costByBooking, costByQuote,
                        canceled);
                dashBoardPieChart("YOUR_API_KEY", binding.headerLayout.fillFromDate.getText().toString(),
                        binding.headerLayout.toDateFill.getText().toString(), "yes");
            } else if (isSuccess.isEmpty()) {
                // The request or its parsing failed: the last report stays, with a message.
                HelperClass.snackbar(activity, binding.mainLayout, R.string.try_again);
            }

        }
    }

    /**
     * Copies the fourteen strings into their text views in parameter order, then rebuilds the row
     * list.
     */
    private void setData(String aus_fresh_moving_status, String fresh_booking, String old_booking,
                         String total_booking, String total_quotes, String total_invalid_duplicate,
                         String dropped_calls, String total_emails, String total_chats, String total_calls,
                         String total_aus_cost, String costByBooking, String costByQuote, String canceled) {
        binding.indiaFreshStatus.setText(aus_fresh_moving_status);
        binding.freshBooking.setText(fresh_booking);
        binding.oldBooking.setText(old_booking);
        binding.totalBooking.setText(total_booking);
        binding.totalQuotes.setText(total_quotes);
        binding.invalidQuotes.setText(total_invalid_duplicate);
        binding.dropCall.setText(dropped_calls);
        binding.totalEmail.setText(total_emails);
        binding.totalChats.setText(total_chats);
        binding.totalCalls.setText(total_calls);
        binding.ausCost.setText(total_aus_cost);
        binding.costBooking.setText(costByBooking);
        binding.costQuotes.setText(costByQuote);
        binding.cancellBooking.setText(canceled);

        // Each call installs a new layout manager, replacing the one from the previous report.
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        binding.recyclerView.setLayoutManager(layoutManager);
        // A new adapter is built each time, over the four lists that the last report filled.
        binding.recyclerView.setAdapter(new InnerInvalidQuotesAdapter(activity, nameList, bookingList, quoteList, costList));

    }


    /**
     * Requests the chart totals for the given dates and sends them to setDataInChart from the
     * main-thread callback. No progress dialog is shown for this request.
     */
    private void dashBoardPieChart(String key, String fromDate, String toDate, String getChart) {
        // Must run before new entries are added. Without it, a second report would leave chart1
        // with four entries at x indices 0, 1, 0 and 1.
        clearPieChartValues();

        Log.d(LOG_TAG, " toDate: " + toDate + " fromDate: " + fromDate + " getChart :" + getChart);
        if (HelperClass.getNetworkInfo(activity)) {

            try {
                Call<Chart> apiCalls = ApiServices.apiService().create(ApiInterfaces.class)
                        .indianBookingStatusPieChart(key, fromDate, toDate, getChart);
                apiCalls.enqueue(new Callback<Chart>() {
                    @Override
                    public void onResponse(Call<Chart> call,
                                           Response<Chart> response) {
                        try {
                            if (response.isSuccessful()) {

                                // Only the first data element is read. A null body or an empty
                                // list throws, and the catch below skips the chart update with no
                                // message.
                                Float freshBooking = Float.valueOf(response.body().getData().get(0).getDoughnetchart().getFreshBookings());
                                Float oldBooking = Float.valueOf(response.body().getData().get(0).getDoughnetchart().getOldBookings());
                                Float invalidQuote = Float.valueOf(response.body().getData().get(0).getPiechart().getInvalidQuotes());
                                Float duplicateQuote = Float.valueOf(response.body().getData().get(0).getPiechart().getDuplicateQuotes());
                                // intValue drops any fraction, so a value of 12.7 becomes 12 and
                                // the slice gets 12.0.
                                Float normalQuote = (float) response.body().getData().get(0).getPiechart().getNormalQuotes().intValue();

                                setDataInChart(freshBooking, oldBooking, invalidQuote, duplicateQuote, normalQuote);

                            } else {
                                // Non-2xx responses show the HTTP reason phrase instead of chart
                                // data.
                                HelperClass.snackbar(activity, binding.mainLayout, response.message());
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<Chart> call, Throwable t) {
                        HelperClass.snackbar(activity, binding.mainLayout, R.string.try_again);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            HelperClass.snackbar(getActivity(), binding.mainLayout, R.string.no_internet);
        }

    }

    /**
     * Chooses which chart or no-data view to show, then rebuilds both data sets. For example,
     * fresh 0 and old 0 hide chart1, while invalid 3 with duplicate and normal both 0 still shows
     * chart2.
     */
    private void setDataInChart(Float freshBooking, Float oldBooking, Float invalidQuote,
                                Float duplicateQuote, Float normalQuote) {
        Log.d(LOG_TAG, " freshBooking: " + freshBooking + " oldBooking: " + oldBooking + " invalidQuote: " + invalidQuote +
                " duplicateQuote: " + duplicateQuote + " normalQuote: " + normalQuote);
        if (freshBooking == 0 && oldBooking == 0) {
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
        // Entries and labels are appended in the same fixed order. This relies on the lists having
        // been cleared by dashBoardPieChart, or the indices would repeat.
        AddValuesToPieEntry(freshBooking, oldBooking);
        AddValuesToPieEntryTwo(invalidQuote, duplicateQuote, normalQuote);
        AddValuesToPieEntryLabels();
        AddValuesToPieEntryLabelsTwo();

        // New data sets are built over the shared entry lists on every response. The empty string
        // leaves the data sets without a label.
        pieDataSet = new PieDataSet(entries, "");
        pieDataSetTwo = new PieDataSet(entriesTwo, "");
        // In this chart API, the first argument gives the x labels, and each entry points at its
        // label through the x index set when the entry was built.
        pieData = new PieData(PieEntryLabels, pieDataSet);
        pieDataTwo = new PieData(PieEntryLabelsTwo, pieDataSetTwo);
        pieDataSet.setColors(ColorTemplate.COLORFUL_COLORS);
        pieDataSetTwo.setColors(ColorTemplate.COLORFUL_COLORS);
        // Animating each chart along Y over 1500 ms also redraws it with the new data.
        binding.chart1.setData(pieData);
        binding.chart2.setData(pieDataTwo);
        binding.chart1.animateY(1500);
        binding.chart2.animateY(1500);

    }

    /**
     * Appends five values at x indices 0 to 4 to the same list that chart1 uses.
     */
    public void AddValuesToPIEENTRY(float f, float f1, float f2, float f3, float f4) {
        entries.add(new BarEntry(f, 0));
        entries.add(new BarEntry(f1, 1));
        entries.add(new BarEntry(f2, 2));
        entries.add(new BarEntry(f3, 3));
        entries.add(new BarEntry(f4, 4));
    }

    /**
     * BarEntry extends Entry, so it can go into a pie data set. The second argument is the x index
     * that links each value to its label.
     */
    private void AddValuesToPieEntry(float freshBooking, float oldBooking) {
        entries.add(new BarEntry(freshBooking, 0));
        entries.add(new BarEntry(oldBooking, 1));
    }

    private void AddValuesToPieEntryTwo(Float invalidQuote, Float duplicateQuote, Float normalQuote) {
        entriesTwo.add(new BarEntry(invalidQuote, 0));
        entriesTwo.add(new BarEntry(duplicateQuote, 1));
        entriesTwo.add(new BarEntry(normalQuote, 2));
    }

    /**
     * Fragment.getResources needs an attached context and throws if the response arrives after
     * detach. That exception is caught by the try in the chart callback.
     */
    private void AddValuesToPieEntryLabels() {
        PieEntryLabels.add(getResources().getString(R.string.fresh_booking));
        PieEntryLabels.add(getResources().getString(R.string.old_booking));
    }

    // Labels follow the entry order in AddValuesToPieEntryTwo
    private void AddValuesToPieEntryLabelsTwo() {
        PieEntryLabelsTwo.add(getResources().getString(R.string.invalid_quotes));
        PieEntryLabelsTwo.add(getResources().getString(R.string.duplicate_quote));
        PieEntryLabelsTwo.add(getResources().getString(R.string.normal_quote));
    }

    /**
     * The lists are cleared in place, so the same list objects stay shared with intiView and the
     * chart helpers.
     */
    private void clearPieChartValues() {
        PieEntryLabels.clear();
        PieEntryLabelsTwo.clear();
        entries.clear();
        entriesTwo.clear();
    }
}
