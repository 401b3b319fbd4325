/*
 * Shows booking status per city for a chosen country, service type and date range. After the view
 * is inflated, intiView wires the header controls and loads the country nicknames. onViewCreated
 * then starts getBookingStatusCity, which downloads the city groups in the background into shared
 * lists that setAdapter shows in one of three RecyclerViews. Tapping a row comes back through
 * onListItemClick, which maps the row to a value in nameListAusPosition and calls getInnerData to
 * load and total that city's details through Retrofit. The header's country and type labels decide
 * which list, title and currency are used.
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
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralbemex.lynx.R;
import com.ralbemex.lynx.adapter.booking_status.BookingStatusAdapter;
import com.ralbemex.lynx.adapter.booking_status.BookingStatusInnerAdapter;
import com.ralbemex.lynx.adapter.booking_status.BookingStatusNzAdp;
import com.ralbemex.lynx.adapter.booking_status.BookingStatusUkAdp;
import com.ralbemex.lynx.classes.ApiServices;
import com.ralbemex.lynx.classes.Constants;
import com.ralbemex.lynx.classes.HelperClass;
import com.ralbemex.lynx.databinding.FragmentBookingStatusBinding;
import com.ralbemex.lynx.fragment.BaseFragment;
import com.ralbemex.lynx.interfaces.ApiInterfaces;
import com.ralbemex.lynx.model_classes.booking_status.BookingStatus;
import com.ralbemex.lynx.model_classes.booking_status.Datum;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements ListItemClickCallback so the city adapters can report taps back here. The AUS and NZ
 * adapters get a method reference and the UK adapter gets the fragment itself; both routes end in
 * onListItemClick.
 */
public class BookingStatusFragment extends BaseFragment implements ListItemClickCallback {
    private String LOG_TAG = BookingStatusFragment.class.getSimpleName();
    public FragmentBookingStatusBinding binding;
    /**
     * Holds today's date, read again each time a picker opens, so both pickers always start on the
     * current day rather than on the last chosen date.
     */
    private int mYear, mMonth, mDay;
    /**
     * Host activity captured in intiView. It serves as the context for snackbars, resources and
     * adapters, including inside callbacks that run later.
     */
    private Activity activity;
    /**
     * Rows of the last successful inner-data response; each getInnerData reply replaces it.
     */
    private List<Datum> data;

    /* all data view*/
    private ArrayList countryList = new ArrayList();
    /**
     * Display names (the JSON keys) of the AUS moving group. Its size is also the offset
     * onListItemClick adds to reach the NZ, UK and cleaning entries in nameListAusPosition.
     */
    private ArrayList nameListAusMoving = new ArrayList();
    /**
     * Flat list of the values behind the keys of all four groups, appended in aus_moving,
     * nz_moving, uk_moving, aus_cleaning order for each data element. The value at a row's index
     * is sent as the position argument of the inner request.
     */
    private ArrayList nameListAusPosition = new ArrayList();
    /**
     * Display names of the NZ moving group, shown by BookingStatusNzAdp.
     */
    private ArrayList nameListNzMoving = new ArrayList();
    /**
     * Display names of the UK moving group, shown by BookingStatusUkAdp.
     */
    private ArrayList nameListUkMoving = new ArrayList();
    /**
     * Display names of the AUS cleaning group; this is the only cleaning list that setAdapter
     * shows.
     */
    private ArrayList nameListAusCleaning = new ArrayList();

    /**
     * Factory that attaches an empty Bundle, so getArguments() is non-null for this instance.
     */
    public static BookingStatusFragment newInstance() {
        BookingStatusFragment fragment = new BookingStatusFragment();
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
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_booking_status, container, false);
        // intiView must run after binding is assigned, because it touches the header views
        // straight away.
        intiView();
        return binding.getRoot();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The city lists are fetched only once the view exists, because the task's progress
        // dialog, snackbars and setAdapter all use binding.
        getData();
    }

    /**
     * Sets up the header: starting country, country list, layout managers, date pickers, default
     * dates, type and location choosers, and submit. It hides the all-location and download-report
     * controls.
     */
    public void intiView() {
        activity = getActivity();
        // AUS is the starting country, matching the fallback onListItemClick uses when the label
        // is empty.
        binding.headerLayout.countryText.setText("AUS");
        // Fills countryList before the location click handler can open the chooser.
        getDataForCountries();
        // Each of the three lists needs its own LayoutManager, because one instance cannot be
        // attached to more than one RecyclerView.
        LinearLayoutManager layout = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(layout);
        LinearLayoutManager layoutNz = new LinearLayoutManager(getContext());
        binding.recyclerViewNz.setLayoutManager(layoutNz);
        LinearLayoutManager layoutUk = new LinearLayoutManager(getContext());
        binding.recyclerViewUk.setLayoutManager(layoutUk);

        // date
        // on below line we are adding click listener for our pick date button
        binding.headerLayout.fromDate.setOnClickListener(view -> {

            // on below line we are getting
            // the instance of our calendar.
            final Calendar c = Calendar.getInstance();


            // on below line we are getting
            // our day, month and year.
            mYear = c.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based, the same base the picker takes and returns. The
            // listener adds 1 only when writing the text, so day 5 of month index 2 becomes
            // 5-3-<year>, with no zero padding.
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);


            // on below line we are creating a
            // variable for date picker dialog.
            DatePickerDialog datePickerDialog = new DatePickerDialog(
                    // on below line we are passing context.
                    getActivity(),
                    (datePicker, year, monthOfYear, dayOfMonth) -> // on below line we are setting date to our edit text.
                            binding.headerLayout.fillFromDate.setText(String.format("%d-%d-%d", dayOfMonth, monthOfYear + 1, year)), mYear, mMonth, mDay);
            datePickerDialog.show();
        });

        // Any earlier error on the to-date field is cleared before a new date is picked.
        binding.headerLayout.toDateFill.setOnClickListener(view -> {
            // on below line we are adding click listener
            // for our pick date button
            // on below line we are getting
            // the instance of our calendar.
            clearDateError(binding.headerLayout.toDateFill);
            final Calendar c = Calendar.getInstance();

            // on below line we are getting
            // our day, month and year.
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);


            // on below line we are creating a
            // variable for date picker dialog.
            DatePickerDialog datePickerDialog = new DatePickerDialog(
                    // on below line we are passing context.
                    getActivity(),
                    (datePicker, year, monthOfYear, dayOfMonth) -> {
                        // on below line we are setting date to our edit text.
                        binding.headerLayout.toDateFill.setText(String.format("%d-%d-%d", dayOfMonth, monthOfYear + 1, year));
                        // Runs only after a to-date is picked, and compares it with whatever
                        // from-date text is in the field at that moment.
                        compareDates(activity, binding.headerLayout.toDateFill.getText().toString(), binding.headerLayout.fillFromDate.getText().toString(), binding.headerLayout.toDateFill);

                    }, mYear, mMonth, mDay);
            datePickerDialog.show();
        });

        // Default dates are filled once the listeners are wired. Submit checks only that
        // toDateFill is non-empty.
        setDefaultDate(binding.headerLayout.fillFromDate, binding.headerLayout.toDateFill);


        // The chosen type label is read later by setAdapter and onListItemClick, where any text
        // other than "moving" (ignoring case) is treated as cleaning.
        binding.headerLayout.movingLayout.setOnClickListener(view -> selectTypeDialog(binding.headerLayout.moving));

        //select Country
        binding.headerLayout.location.setOnClickListener(view -> {
            // Before the nicknames load, or when the login data has none, tapping location does
            // nothing.
            if (countryList.size() > 0) {
                chooseCountryDialog(binding.headerLayout.countryText, countryList);
            }
        });


        binding.headerLayout.allLocation.setVisibility(View.GONE);
        binding.headerLayout.submit.setOnClickListener(v -> {
            // Submit only re-renders from the city lists already downloaded. Inner totals are
            // fetched later, when a row is tapped.
            if (binding.headerLayout.toDateFill.getText().toString().isEmpty()) {
                dateError(binding.headerLayout.toDateFill);
            } else {
                setAdapter(nameListAusMoving, nameListNzMoving, nameListUkMoving, nameListAusCleaning);
            }
        });
        binding.headerLayout.downloadReport.setVisibility(View.GONE);
    }


    /* Fetch the city lists for every country and type */
    private void getData() {
//            use async tasks to fetch list data
        if (HelperClass.getNetworkInfo(getActivity())) {
            // The task writes its result into the shared lists and calls setAdapter itself;
            // nothing is returned here.
            String url = String.format("https://bookings.example/KVMS/index.php/booking-status-cities?key=" + Constants.BOOKING_STATUS_COMPANIES_KEY);
            new getBookingStatusCity().execute(url);
        } else {
            HelperClass.snackbar(activity, binding.mainLayout, R.string.no_internet);
        }
    }

    //    get inner detailed data
    private void getInnerData(String key, String fromDate, String toDate, String countries, String moving, String position, RecyclerView recyclerView, TextView totalBooking, TextView totalQuote, TextView totalAmount, TextView totalCount) {
        // Loads the detail rows for one city group and fills the tapped row's RecyclerView and its
        // four total views. All of these target views arrive through the adapter callback.
        if (HelperClass.getNetworkInfo(activity)) {
            showProgressDialog();
            try {

                // A new Retrofit service is created for each request. The arguments are the key,
                // both date texts as typed, the country label, the type label and the chosen
                // position value.
                Call<BookingStatus> call = ApiServices.apiService().create(ApiInterfaces.class).bookingStatusCityData(key, fromDate, toDate, countries, moving, position);
                call.enqueue(new Callback<BookingStatus>() {
                    @Override
                    public void onResponse(Call<BookingStatus> call, Response<BookingStatus> response) {
                        try {
                            if (response.isSuccessful()) {
                                hideProgressDialog();
                                // Retrofit delivers this callback on the main thread, so the views
                                // below can be updated directly.
                                data = response.body().getData();
                                int totalDataCollectBooking = 0;
                                int totalDataCollectQuote = 0;
                                BigDecimal totalDataCollectCost = BigDecimal.ZERO;
                                int totalDataCollectCityCount = 0;
                                // Each field arrives as a string. One non-numeric value throws
                                // from parseInt or BigDecimal, and the catch below then skips the
                                // adapter and all four totals.
                                for (int i = 0; i < data.size(); i++) {

                                    int booking = Integer.parseInt(data.get(i).getBooking());
                                    Log.d(LOG_TAG, "DATA :" + booking);
                                    totalDataCollectBooking += booking;

                                    int quote = Integer.parseInt(data.get(i).getQUOTE());
                                    totalDataCollectQuote += quote;

                                    // Cost is summed as BigDecimal so that decimal amounts add
                                    // exactly, without the rounding a double would bring.
                                    totalDataCollectCost = totalDataCollectCost.add(new BigDecimal(data.get(i).getCost()));

                                    int count = Integer.parseInt(data.get(i).getOld());
                                    totalDataCollectCityCount += count;
                                }
                                // The adapter receives the current country label along with the
                                // rows.
                                BookingStatusInnerAdapter adapter = new BookingStatusInnerAdapter(data, binding.headerLayout.countryText.getText().toString());
                                recyclerView.setAdapter(adapter);
                                // With an empty data list, all three counts show 0 and the amount
                                // shows $0 or £0.
                                totalBooking.setText(String.format("%d", totalDataCollectBooking));
                                totalQuote.setText(String.format("%d", totalDataCollectQuote));
                                totalCount.setText(String.format("%d", totalDataCollectCityCount));

//                            set currency based on the country
                                if (binding.headerLayout.countryText.getText().toString().equalsIgnoreCase("AUS") || binding.headerLayout.countryText.getText().toString().equalsIgnoreCase("NZ")) {
                                    // The exact decimal total is printed in plain digits, so costs
                                    // "10.50" and "2" show as "$12.50". AUS and NZ get "$", and every
                                    // other country label gets "£".
                                    totalAmount.setText(String.format("$%s", totalDataCollectCost.toPlainString()));
                                } else {
                                    totalAmount.setText(String.format("£%s", totalDataCollectCost.toPlainString()));
                                }
                            }

                            else {
                                // A non-2xx reply shows the server's status message instead of
                                // totals.
                                hideProgressDialog();
                                HelperClass.snackbar(activity, binding.mainLayout, response.message());
                            }
                        } catch (Exception e) {
                            // An error inside the summing loop hides the dialog before any adapter
                            // or total is set.
                            hideProgressDialog();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<BookingStatus> call, Throwable t) {
                        // Network failures or unreadable bodies end here with a generic retry
                        // message.
                        hideProgressDialog();
                        HelperClass.snackbar(activity, binding.mainLayout, R.string.try_again);
                    }
                });
            } catch (Exception e) {
                // Covers errors thrown while the call is built or enqueued.
                hideProgressDialog();
                e.printStackTrace();
            }
        } else {
            hideProgressDialog();
            HelperClass.snackbar(this.activity, binding.mainLayout, R.string.no_internet);
        }
    }

    /**
     * Chooses which of the three list sections is visible from the type and country labels. Its
     * two callers, submit and onPostExecute, both pass the fragment's own lists.
     */
    private void setAdapter(ArrayList nameListAusMoving, ArrayList nameListNzMoving, ArrayList nameListUkMoving, ArrayList nameListAusCleaning) {
        Log.d(LOG_TAG, " CountryValue: " + binding.headerLayout.countryText.getText().toString() + " type: " + binding.headerLayout.moving.getText().toString());
//          moving type
        if (binding.headerLayout.moving.getText().toString().equalsIgnoreCase("moving")) {

            // The AUS title is set in every moving case, even when its section is then hidden.
            binding.ausTitle.setText(activity.getResources().getString(R.string.aus_moving));

//              Country===Aus
            if (binding.headerLayout.countryText.getText().toString().equalsIgnoreCase("AUS")) {
                // AUS moving shows only the first section and hides the NZ and UK titles.
                binding.layoutAusMoving.setVisibility(View.VISIBLE);
                binding.layoutNzMoving.setVisibility(View.GONE);
                binding.layoutUkMoving.setVisibility(View.GONE);
                BookingStatusAdapter bookingStatusAdapter = new BookingStatusAdapter(activity, nameListAusMoving, this::onListItemClick);
                binding.recyclerView.setAdapter(bookingStatusAdapter);
                binding.nzTitle.setVisibility(View.GONE);
                binding.ukTitle.setVisibility(View.GONE);
            }

//                Country === NZ
            else if (binding.headerLayout.countryText.getText().toString().equalsIgnoreCase("NZ")) {
                binding.layoutNzMoving.setVisibility(View.VISIBLE);
                binding.layoutAusMoving.setVisibility(View.GONE);
                binding.layoutUkMoving.setVisibility(View.GONE);
                BookingStatusNzAdp bookingStatusNzAdp = new BookingStatusNzAdp(activity, nameListNzMoving, this::onListItemClick);
                binding.recyclerViewNz.setAdapter(bookingStatusNzAdp);
                binding.nzTitle.setVisibility(View.VISIBLE);
                binding.ukTitle.setVisibility(View.GONE);
                binding.nzTitle.setText(getResources().getString(R.string.nz_moving));

            }
//                Country === UK
            else {
                // Any country label other than AUS or NZ ends up here and uses the UK list.
                binding.layoutUkMoving.setVisibility(View.VISIBLE);
                binding.layoutAusMoving.setVisibility(View.GONE);
                binding.layoutNzMoving.setVisibility(View.GONE);
                // The UK adapter receives the fragment as its ListItemClickCallback rather than a
                // method reference.
                BookingStatusUkAdp bookingStatusUkAdp = new BookingStatusUkAdp(activity, nameListUkMoving, this);
                binding.recyclerViewUk.setAdapter(bookingStatusUkAdp);
                binding.nzTitle.setVisibility(View.GONE);
                binding.ukTitle.setVisibility(View.VISIBLE);
                binding.ukTitle.setText(getResources().getString(R.string.uk_moving));

            }

        }

//        cleaning
        else {

//              Country == Aus
            if (binding.headerLayout.countryText.getText().toString().equalsIgnoreCase("AUS")) {

                // Only AUS has a cleaning list, so the AUS section is reused with the cleaning
                // title.
                binding.ausTitle.setText(activity.getResources().getString(R.string.aus_cleaning));
                binding.layoutAusMoving.setVisibility(View.VISIBLE);
                binding.layoutNzMoving.setVisibility(View.GONE);
                binding.layoutUkMoving.setVisibility(View.GONE);
                BookingStatusAdapter bookingStatusAdapter = new BookingStatusAdapter(activity, nameListAusCleaning, this::onListItemClick);
                binding.recyclerView.setAdapter(bookingStatusAdapter);
            }
//            Country == NZ
            else if (binding.headerLayout.countryText.getText().toString().equalsIgnoreCase("NZ")) {
                binding.layoutNzMoving.setVisibility(View.VISIBLE);
                binding.nzTitle.setText(getResources().getString(R.string.no_record));
                // NZ and UK have no cleaning group, so all three lists are detached and the title
                // shows the no-record text.
                emptyAdapter();
                binding.layoutUkMoving.setVisibility(View.GONE);
                binding.layoutAusMoving.setVisibility(View.GONE);
                binding.nzTitle.setVisibility(View.VISIBLE);

            }
//          Country == UK
            else {
                binding.layoutUkMoving.setVisibility(View.VISIBLE);
                binding.ukTitle.setText(getResources().getString(R.string.no_record));
                emptyAdapter();
                binding.layoutNzMoving.setVisibility(View.GONE);
                binding.layoutAusMoving.setVisibility(View.GONE);
                binding.ukTitle.setVisibility(View.VISIBLE);

            }

        }
    }

    /**
     * Detaches the adapters from all three RecyclerViews so no rows from an earlier selection stay
     * on screen.
     */
    private void emptyAdapter() {
        binding.recyclerView.setAdapter(null);
        binding.recyclerViewUk.setAdapter(null);
        binding.recyclerViewNz.setAdapter(null);
    }

    //    get Combined data for countries
    private void getDataForCountries() {
        // Country nicknames come from HelperClass.DATA only when the stored login result has a
        // non-null isSuccess; otherwise countryList stays as it was.
        if (HelperClass.getLogInRes(getActivity()).getIsSuccess() != null) {
            try {
                JSONArray nameList = new JSONObject(HelperClass.DATA).getJSONArray("data");
                // Cleared first so repeated calls do not duplicate nicknames. A JSON error partway
                // through keeps the nicknames added before it.
                countryList.clear();
                for (int i = 0; i < nameList.length(); i++) {
                    JSONObject country = nameList.getJSONObject(i);
                    String nickname = country.getString("nickname");
                    countryList.add(nickname);

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onListItemClick(int position, RecyclerView recyclerView, TextView totalBooking, TextView totalQuote, TextView totalAmount, TextView totalCount) {
        String country = null;

        // An empty country label falls back to AUS, the same starting value intiView sets.
        if (binding.headerLayout.countryText.getText().toString().isEmpty()) {
            country = "AUS";
        } else {
            country = binding.headerLayout.countryText.getText().toString();
        }
        // nameListAusPosition holds the values of aus_moving, nz_moving, uk_moving and aus_cleaning
        // in that order, so the shown list's position is moved past the groups before it.
        if (!binding.headerLayout.moving.getText().toString().equalsIgnoreCase("moving")) {
            // Example: with 3 AUS moving, 2 NZ and 4 UK cities, NZ row 1 becomes 1+3 = 4, UK row 0
            // becomes 0+3+2 = 5, and cleaning row 2 becomes 2+3+2+4 = 11.
            position += nameListAusMoving.size() + nameListNzMoving.size() + nameListUkMoving.size();
        } else if (country.equalsIgnoreCase("NZ")) {
            position += nameListAusMoving.size();
        } else if (!country.equalsIgnoreCase("AUS")) {
            position += nameListAusMoving.size() + nameListNzMoving.size();
        }
        // Sends the stored value, not the displayed name, along with the date texts exactly as
        // shown in the header fields.
        getInnerData("YOUR_BOOKING_STATUS_KEY", binding.headerLayout.fillFromDate.getText().toString(), binding.headerLayout.toDateFill.getText().toString(), country, binding.headerLayout.moving.getText().toString(), nameListAusPosition.get(position).toString(), recyclerView, totalBooking, totalQuote, totalAmount, totalCount);
    }

//    Async task to get data

    private class getBookingStatusCity extends AsyncTask<String, Void, String> {
        /**
         * Stays empty when the request or JSON fails before the flag is read, so onPostExecute
         * then skips setAdapter.
         */
        String isSuccess = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before the background download starts; onPostExecute hides
            // the dialog again.
            showProgressDialog();
        }

        @Override
        protected String doInBackground(String... params) {
            // This local variable shadows the fragment field of the same name; it holds only the
            // raw response text.
            String data = "";
            HttpURLConnection urlConnection = null;
            try {
                final URL url = new URL(params[0]);
                urlConnection = (HttpURLConnection) url.openConnection();
                // An HTTP error status makes getInputStream throw IOException, which the catch
                // below handles.
                final InputStream in = new BufferedInputStream(urlConnection.getInputStream());

                StringBuilder result = new StringBuilder();
                String line;
                // Lines are joined without separators, which the JSON parser does not need.
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(in))) {
                    while ((line = reader.readLine()) != null) {
                        result.append(line);
                    }
                }
                data = result.toString();

                JSONObject json = new JSONObject(data);
                Log.d(" Response: ", "" + json);
                // getString throws JSONException when isSuccess is absent, leaving the flag empty.
                isSuccess = json.getString("isSuccess");


                // Any value other than "true" (ignoring case) leaves all the lists untouched.
                if (isSuccess.equalsIgnoreCase("true")) {
                    JSONArray dataArray = json.getJSONArray("data");
                    Log.d(LOG_TAG, "jsonArray: " + dataArray);

                    // A recreated view fetches the groups again, so they replace the earlier ones.
                    nameListAusPosition.clear();
                    nameListAusMoving.clear();
                    nameListNzMoving.clear();
                    nameListUkMoving.clear();
                    nameListAusCleaning.clear();

                    // Each key goes to its group's display list and its value to
                    // nameListAusPosition in the same step, so row i of a group lines up with its
                    // value at that group's offset plus i.
                    for (int i = 0; i < dataArray.length(); i++) {
                        JSONObject jsonObject = dataArray.getJSONObject(i);

                        /*Aus Moving*/
                        JSONObject AusMoving = jsonObject.getJSONObject("aus_moving");
                        Iterator<String> iterator = AusMoving.keys();

                        // take keys and values from JSONObject and save it to arrayList
                        while (iterator.hasNext()) {
                            String key = iterator.next();
                            // optString returns the value as text, so numeric values are stored in
                            // their string form.
                            String value = AusMoving.optString(key);
                            nameListAusPosition.add(value);
                            nameListAusMoving.add(key);
                        }

                        /*Nz Moving*/
                        JSONObject NzMoving = jsonObject.getJSONObject("nz_moving");
                        Iterator<String> iteratorNz = NzMoving.keys();

                        // take keys and values from JSONObject and save it to arrayList
                        while (iteratorNz.hasNext()) {
                            String key = iteratorNz.next();
                            String value = NzMoving.optString(key);
                            nameListNzMoving.add(key);
                            nameListAusPosition.add(value);
                        }


                        /*Uk Moving*/
                        JSONObject UkMoving = jsonObject.getJSONObject("uk_moving");
                        Iterator<String> iteratorUk = UkMoving.keys();

                        // take keys and values from JSONObject and save it to arrayList
                        while (iteratorUk.hasNext()) {
                            String key = iteratorUk.next();
                            String value = UkMoving.optString(key);
                            nameListUkMoving.add(key);
                            nameListAusPosition.add(value);

                        }


                        /*Aus Cleaning*/
                        JSONObject AusCleaning = jsonObject.getJSONObject("aus_cleaning");
                        Iterator<String> iteratorCleaning = AusCleaning.keys();
                        // take keys and values from JSONObject and save it to arrayList
                        while (iteratorCleaning.hasNext()) {
                            String key = iteratorCleaning.next();
                            String value = AusCleaning.optString(key);
                            Log.d(LOG_TAG, "Aus Cleaning : " + value);
                            nameListAusCleaning.add(key);
                            nameListAusPosition.add(value);
                        }

                    }

                }

            } catch (IOException | JSONException e) {
                e.printStackTrace();
            } finally {
                // The connection is released whether parsing succeeded or threw.
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }

            // The return value is unused; the results travel through the fragment's lists and
            // isSuccess.
            return "";
        }

        @Override
        protected void onPostExecute(String s) {
            hideProgressDialog();
            // Runs on the main thread after doInBackground, so setAdapter can safely touch views
            // here.
            if (isSuccess.equalsIgnoreCase("true")) {
                setAdapter(nameListAusMoving, nameListNzMoving, nameListUkMoving, nameListAusCleaning);
            }
        }
    }


}
