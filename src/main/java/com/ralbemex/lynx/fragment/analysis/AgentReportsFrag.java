/*
 * Shows an agent analysis report for a chosen date range and location. A query URL is built from
 * the header fields and fetched off the main thread by getAgentReports, which splits each JSON row
 * into eight parallel string lists and hands them to an AgentReportAdap in the RecyclerView. The
 * location button loads a city list through Retrofit and lets the user pick one from a dialog; the
 * pick becomes the location parameter of the next submit. The download button queues the same
 * query with download=yes in DownloadManager, and onComplete, registered in onCreate and removed
 * in onDestroy, reports when the tracked download finishes.
 */
package com.ralbemex.lynx.fragment.analysis;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.DownloadManager;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralbemex.lynx.R;
import com.ralbemex.lynx.adapter.analysis.AgentReportAdap;
import com.ralbemex.lynx.classes.ApiServices;
import com.ralbemex.lynx.classes.HelperClass;
import com.ralbemex.lynx.databinding.LayoutBookingReportsMainBinding;
import com.ralbemex.lynx.fragment.BaseFragment;
import com.ralbemex.lynx.interfaces.ApiInterfaces;
import com.ralbemex.lynx.model_classes.agent_analysis.LocationModel;
import com.ralbemex.lynx.util.UIUtility;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps the query in its views, the report rows in lists that are replaced on each successful
 * fetch, and the ids of downloads still in flight.
 */
public class AgentReportsFrag extends BaseFragment {
    public static String LOG_TAG = "AgentReportsFrag";

    /**
     * Set in onCreateView; every handler reaches its views through it, so none may run before the
     * view exists.
     */
    private LayoutBookingReportsMainBinding binding;
    /**
     * Overwritten with today's date each time a picker opens, so both pickers start on the current
     * day rather than on the last choice.
     */
    public int mYear, mMonth, mDay;
    /**
     * Written only by the background thread and reset to null at the start of each run.
     */
    private JSONObject responseJson = null;
    private Activity activity;

    /**
     * Holds "All" followed by the server's cities, rebuilt on every successful location response.
     */
    private ArrayList<String> reportForList = new ArrayList<>();
    /**
     * The eight row lists are parallel: index i across all of them makes one report row. A
     * successful run swaps in new list objects instead of filling these.
     */
    private ArrayList<String> agentList = new ArrayList<>();
    private ArrayList<String> quoteList = new ArrayList<>();
    private ArrayList<String> bookingList = new ArrayList<>();
    private ArrayList<String> bookingPerList = new ArrayList<>();
    private ArrayList<String> emailList = new ArrayList<>();
    private ArrayList<String> callList = new ArrayList<>();
    private ArrayList<String> cancelList = new ArrayList<>();
    private ArrayList<String> netList = new ArrayList<>();
    private DownloadManager downloadManager;
    /**
     * Ids of enqueued downloads not yet seen completing; cleared before each enqueue, so only the
     * newest download is tracked.
     */
    private  ArrayList<Long> list = new ArrayList<>();

    /**
     * The arguments bundle carries no values; the fragment takes all its input from its views.
     */
    public static AgentReportsFrag newInstance() {
        AgentReportsFrag fragment = new AgentReportsFrag();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and removed in onDestroy, so the receiver spans the fragment's whole
        // life, not just the view's.
        getActivity().registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        downloadManager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
        // Asked once at creation; the download button asks again and downloads only when
        // permission is granted at that moment.
        isStoragePermissionGranted(getActivity());
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The binding must exist before intiView, which wires every listener through it.
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_booking_reports_main, container, false);
        intiView();
        return binding.getRoot();
    }

    private void intiView() {
        activity = getActivity();

        //set title
        binding.title.setText(getResources().getString(R.string.agent_report));
        // The first load asks for today as both from and to dates across all locations, before the
        // user touches any field.
        new getAgentReports().execute("https://reports.example/KVMS/index.php/agent_analysis_report?key=YOUR_API_KEY&fromdate=" + currentDate() + "&todate=" + currentDate() + "&location=all");

        // Set once; each report run swaps only the adapter.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.secondaryLayout.recyclerViewContainer.setLayoutManager(layoutManager);

        binding.headerLayout.fromDate.setOnClickListener(view -> {
            // Get Current Date
            final Calendar c = Calendar.getInstance();
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);


            // monthOfYear is zero-based, hence the +1, and no part is zero-padded: day 5 with
            // monthOfYear 2 gives "5-3-" followed by the year.
            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                    (view1, year, monthOfYear, dayOfMonth) -> binding.headerLayout.fillFromDate.setText(String.format("%d-%d-%d", dayOfMonth,
                             (monthOfYear + 1), year)), mYear, mMonth, mDay);
            datePickerDialog.show();
        });

        binding.headerLayout.toDate.setOnClickListener(view -> {
            // Removes any earlier error mark on the to-date field before a new date is chosen.
            clearDateError(binding.headerLayout.toDateFill);
            // Get Current Date
            final Calendar c = Calendar.getInstance();
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);


            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), (datePicker, year, monthOfYear, dayOfMonth) -> {
                binding.headerLayout.toDateFill.setText(String.format("%d-%d-%d",
                        dayOfMonth, monthOfYear + 1, year));
              // Runs after the new to-date text is set, passing the to-date first and the
              // from-date second, both in the picker's unpadded format.
              compareDates(activity, binding.headerLayout.toDateFill.getText().toString() , binding.headerLayout.fillFromDate.getText().toString(), binding.headerLayout.toDateFill);
            }, mYear, mMonth, mDay);
            datePickerDialog.show();
        });

        binding.headerLayout.submit.setOnClickListener(view -> {
            // Detached and cleared before validating, so the old rows are gone even when the missing
            // to-date stops the request, and no attached adapter sees its lists emptied.
            emptyAdapter(binding.secondaryLayout.recyclerViewContainer);
            clearPreviousData();
            // Only the to-date is checked for emptiness; the from-date text is sent as it stands.
            if(binding.headerLayout.toDateFill.getText().toString().isEmpty()){
                dateError(binding.headerLayout.toDateFill);
            }else {
                // Each value goes through Uri.encode, and the location is lowercased and trimmed,
                // so the "All" choice is sent as "all", matching the first load.
                String reportUrl = "https://reports.example/KVMS/index.php/agent_analysis_report?key=YOUR_API_KEY&fromdate=" +
                        Uri.encode(binding.headerLayout.fillFromDate.getText().toString()) +
                        "&todate=" + Uri.encode(binding.headerLayout.toDateFill.getText().toString()) +
                        "&location=" + Uri.encode(binding.headerLayout.allLocationVal.getText().toString().toLowerCase().trim());

                new getAgentReports().execute(reportUrl);
            }


        });

        // Fills both date fields once the listeners are in place.
        setDefaultDate(binding.headerLayout.fillFromDate, binding.headerLayout.toDateFill);
        // The moving layout and location views are not used by this report, so they start hidden.
        hideViews();
        // The city list is requested with id "all"; the reply opens the chooser dialog through
        // getDataForLocation.
        binding.headerLayout.allLocation.setOnClickListener((View view) -> getLocation("YOUR_LOCATION_API_KEY", "All".toLowerCase()));
        binding.headerLayout.downloadReport.setOnClickListener(view -> {
            // Checked on every click, since permission may have been withdrawn since onCreate.
            if (isStoragePermissionGranted(getActivity()))
                downloadFile();
        });

    }

    private void hideViews() {
        binding.headerLayout.movingLayout.setVisibility(View.GONE);
        binding.headerLayout.location.setVisibility(View.GONE);
    }

    /**
     * Without a network only a snackbar appears. Otherwise the progress dialog is shown before the
     * call is queued and hidden on each callback path and on any exception while building the
     * call.
     */
    private void getLocation(String api_key, String id) {
        if (HelperClass.getNetworkInfo(activity)) {
            try {
                showProgressDialog();
                retrofit2.Call<LocationModel> call = ApiServices
                        .apiService()
                        .create(ApiInterfaces.class)
                        .agentReportFor(api_key, id);
                // Retrofit delivers these callbacks on the Android main thread, so they may update
                // views directly.
                call.enqueue(new Callback<LocationModel>() {
                    @Override
                    public void onResponse(@NonNull retrofit2.Call<LocationModel> call, @NonNull Response<LocationModel> response) {
                        try {
                            hideProgressDialog();

                            // An HTTP error, a missing body or an isSuccess other than "true" ends
                            // in the no-data path with an empty list.
                            if (!response.isSuccessful() || response.body() == null || !"true".equalsIgnoreCase(response.body().getIsSuccess())) {
                                // Shows the HTTP reason phrase first, then the no-data message.
                                HelperClass.snackbar(activity, binding.mainLayout, response.message());
                                HelperClass.snackbar(getActivity(), binding.mainLayout, R.string.no_data);
                                // This clears the report table as well, not only the location
                                // choice.
                                emptyAdapter(binding.secondaryLayout.recyclerViewContainer);
                            } else {
                                getDataForLocation(response);
                            }

                        } catch (Exception e) {
                            hideProgressDialog();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull retrofit2.Call<LocationModel> call, @NonNull Throwable t) {
                        hideProgressDialog();
                        emptyAdapter(binding.secondaryLayout.recyclerViewContainer);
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
     * Builds the chooser items with "All" first and then each city in server order, so a reply
     * with two cities gives a three-item dialog.
     */
    private void getDataForLocation(Response<LocationModel> response) {
        reportForList.clear();
        if (response.body().getIsSuccess() != null) {
            reportForList.add("All");
            for (int i = 0; i < response.body().getData().size(); i++) {
                String city = response.body().getData().get(i).getCity();
                reportForList.add(city);
            }
            setDataForLocation(binding.headerLayout.allLocationVal, reportForList);
        }
    }


    /**
     * The items are copied into an array; tapping one writes its text to the location field, which
     * the next submit lowercases and sends.
     */
    private void setDataForLocation(TextView textView, final ArrayList<String> list) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        dialogBuilder.setTitle("Choose Location");
        final String[] items = list.toArray(new String[list.size()]);
        dialogBuilder.setItems(items, (dialog, which) -> textView.setText("" + items[which]));
        AlertDialog alertDialogObject = dialogBuilder.create();
        alertDialogObject.show();

    }

    /**
     * Empties whichever list objects are current; after a successful run these are the ones the
     * last adapter was built with.
     */
    private void clearPreviousData() {
        agentList.clear();
        bookingList.clear();
        quoteList.clear();
        bookingPerList.clear();
        emailList.clear();
        callList.clear();
        cancelList.clear();
        netList.clear();
    }

    /**
     * Reads the three fields as displayed; unlike submit, the location is not lowercased or
     * trimmed here.
     */
    private void downloadFile() {
        downloadReport(binding.headerLayout.fillFromDate.getText().toString(),binding.headerLayout.toDateFill.getText().toString(),binding.headerLayout.allLocationVal.getText().toString());
    }

    private void downloadReport(String from, String to,String country) {
        Log.d(" Param:=> ", " fromDate: " + from + " toDate: " + to + " country: " + country);
        // The same query as the on-screen report, with download=yes added and each value encoded.
        Uri uri = Uri.parse("https://reports.example/KVMS/index.php/agent_analysis_report?key=YOUR_API_KEY&fromdate=" + Uri.encode(from) + "&todate=" + Uri.encode(to) + "&location=" + Uri.encode(country) + "&download=yes");
        // Clearing before the add leaves only the new id, so an older download that finishes later
        // is not in the list and is ignored.
        list.clear();
        DownloadManager.Request request = new DownloadManager.Request(uri);
        // Wi-Fi or mobile data may be used, but not while roaming.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        request.setAllowedOverRoaming(false);
        request.setTitle("LYNX Downloading .xls");
        request.setDescription("Downloading .xls");
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "/LYNX//Agent_Report.xls");
        long id = downloadManager.enqueue(request);
        list.add(id);
    }

    private BroadcastReceiver onComplete = new BroadcastReceiver() {
        public void onReceive(Context ctxt, Intent intent) {
            // Falls back to -1 when the extra is absent; that id is never in the list, so nothing
            // is shown.
            long referenceId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            // A long argument cannot narrow to int, so this boxes to Long and calls
            // remove(Object), dropping the matching download id rather than an index.
            // The dialog and notification appear only once every tracked download has completed.
            if (list.remove(referenceId) && list.isEmpty() && isDownloadSuccessful(downloadManager, referenceId)) {
                NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(getActivity())
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(getResources().getString(R.string.app_name))
                        .setContentText(getResources().getString(R.string.download_completed));
                UIUtility.showDialogForDownload(getActivity(), "File saved at: " + Environment.DIRECTORY_DOWNLOADS + "/LYNX/Agent_Report", "Ok");

                NotificationManager mNotificationManager =
                        (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
                // A fixed id of 455 makes each new completion notice replace the previous one
                // instead of stacking.
                mNotificationManager.notify(455, mBuilder.build());
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the same receiver instance that onCreate registered.
        Objects.requireNonNull(getActivity()).unregisterReceiver(onComplete);
    }

    /**
     * Runs the report request off the main thread and fills this run's own eight parallel lists,
     * which become the ones that the adapter reads by index only in onPostExecute.
     */
    private class getAgentReports extends AsyncTask<String, Void, String> {
        /**
         * Starts empty, so a run whose request or parsing fails leaves it empty and onPostExecute
         * takes the failure branch.
         */
        String isSuccess = "";
        /**
         * This run's rows. Only this run adds to them, off the main thread, so neither an attached
         * adapter nor another run sees them grow.
         */
        ArrayList<String> agents = new ArrayList<>(), quotes = new ArrayList<>(), bookings = new ArrayList<>(),
                bookingPers = new ArrayList<>(), emails = new ArrayList<>(), calls = new ArrayList<>(),
                cancels = new ArrayList<>(), nets = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before doInBackground begins.
            showProgressDialog();
        }

        @Override
        protected String doInBackground(String... param) {
            responseJson = null;
            HttpURLConnection urlConnection = null;
            try {
                URL url = new URL(param[0]);
                urlConnection = (HttpURLConnection) url.openConnection();
                // HttpURLConnection throws an IOException here for HTTP error statuses, which the
                // catch below turns into a failed run.
                InputStream in = new BufferedInputStream(urlConnection.getInputStream());
                String line;
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(in));
                StringBuilder response = new StringBuilder();

                // readLine drops the line breaks, which does not affect JSON parsing.
                while ((line = bufferedReader.readLine()) != null) {
                    response.append(line);
                }
                responseJson = new JSONObject(response.toString());

                // A missing isSuccess key throws JSONException, leaving the field empty; it is
                // assigned before the check so onPostExecute can read it.
                isSuccess = responseJson.getString("isSuccess");
                if (isSuccess.equalsIgnoreCase("true")) {
                    JSONArray jsonArray = responseJson.getJSONArray("data");
                    for (int k = 0; k < jsonArray.length(); k++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(k);

                        // Each of the eight keys must be present in every row; a missing one
                        // throws and ends the loop, but rows already added stay and, since
                        // isSuccess is already "true", are still shown.
                        String agent = jsonObject.getString("Agent");
                        String quote = jsonObject.getString("Quote");
                        String book = jsonObject.getString("Bkng");
                        String book_per = jsonObject.getString("Bkng_Per");
                        String email_per = jsonObject.getString("Email_Per");
                        String call_per = jsonObject.getString("Call_Per");
                        String cancel = jsonObject.getString("Cncl");
                        String net_per = jsonObject.getString("Net_Per");

                         agents.add(agent);
                        quotes.add(quote);
                        bookings.add(book);
                        bookingPers.add(book_per);
                        emails.add(email_per);
                        calls.add(call_per);
                        cancels.add(cancel);
                        nets.add(net_per);
                    }

                }
            } catch (IOException | JSONException e) {
                e.printStackTrace();
            } finally {
                // Disconnecting also closes the response stream, however the run ended.
                if (urlConnection != null)
                    urlConnection.disconnect();
            }
            // The returned text plays no part; onPostExecute decides on isSuccess instead.
            return "UNDEFINED";
        }

        @Override
        protected void onPostExecute(String s) {
            hideProgressDialog();
            // Runs on the main thread after doInBackground, so swapping the lists here cannot race
            // with the background additions.
            if(isSuccess.equalsIgnoreCase("true")) {
                agentList = agents;
                quoteList = quotes;
                bookingList = bookings;
                bookingPerList = bookingPers;
                emailList = emails;
                callList = calls;
                cancelList = cancels;
                netList = nets;
                // Passes the outcome and the download button to getReportStatus before the table
                // is rebuilt.
                getReportStatus(true, binding.headerLayout.downloadReport);
                // A fresh adapter per run reads the eight lists by the same index for each row.
                binding.secondaryLayout.recyclerViewContainer.setAdapter(new AgentReportAdap
                        (agentList,
                                quoteList,
                                bookingList,
                                bookingPerList,
                                emailList,
                                callList,
                                cancelList,
                                netList));
            }else {
                // Reports the failure through getReportStatus and detaches the table before
                // emptying the lists.
                getReportStatus(false, binding.headerLayout.downloadReport);
                binding.secondaryLayout.recyclerViewContainer.setAdapter(null);
                // The lists still hold the last shown report's rows, so they are emptied here and
                // before each submit.
                clearPreviousData();
            }

        }
    }

}
