/*
 * Shows a booking analysis report for a chosen date range, country and report-for name, and can
 * download the same report as an .xls file. Country nicknames come from stored login data before
 * the header is set up, the list request runs on the first view and on submit, and each reply
 * rebuilds the RecyclerView adapter. The report-for chooser fills reportForList from a second
 * request. The download path enqueues one DownloadManager request whose id sits in list until the
 * receiver, registered in onCreate and unregistered in onDestroy, matches its completion
 * broadcast.
 */
package com.ralbemex.lynx.fragment.analysis;

import android.annotation.SuppressLint;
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
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralbemex.lynx.R;
import com.ralbemex.lynx.adapter.analysis.BookingReportAdap;
import com.ralbemex.lynx.classes.ApiServices;
import com.ralbemex.lynx.classes.Constants;
import com.ralbemex.lynx.classes.HelperClass;
import com.ralbemex.lynx.databinding.LayoutBookingReportsMainBinding;
import com.ralbemex.lynx.fragment.BaseFragment;
import com.ralbemex.lynx.interfaces.ApiInterfaces;
import com.ralbemex.lynx.model_classes.booking_analysis.BookingAnalysisModel;
import com.ralbemex.lynx.model_classes.booking_analysis.Datum;
import com.ralbemex.lynx.model_classes.booking_analysis.report_for.ReportFor;
import com.ralbemex.lynx.model_classes.country_data.CountryDataModel;
import com.ralbemex.lynx.util.UIUtility;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BookingReportsFrag extends BaseFragment {
    /**
     * Tag for the Log.d call in bookingAnalysis.
     */
    private String LOG_TAG = "DashBoardFragment";
    /**
     * Set in intiView and used as the AlertDialog context in setReportForData.
     */
    private Activity activity;
    private LayoutBookingReportsMainBinding binding;
    private CountryDataModel countryDataModel;
    /**
     * Holds the data list from the last successful report reply, which is also handed to the
     * adapter.
     */
    private List<Datum> analysis_report;
    /**
     * Country nicknames read from stored data in getDataForCountries, in their stored order.
     */
    private ArrayList<String> countryList = new ArrayList<>();
    /**
     * Filled with today's year, month and day on each date-picker tap and passed as the dialog's
     * first selection, so pickers always open on today.
     */
    public int mYear;
    public int mMonth;
    public int mDay;
    /**
     * Report-for names from the last reportFor reply, with "All" first whenever it is filled.
     */
    private ArrayList<String> reportForList = new ArrayList<>();
    private DownloadManager downloadManager;
    /**
     * Ids of enqueued downloads; downloadReport clears it before each enqueue, so it holds at most
     * one id.
     */
    private ArrayList<Long> list = new ArrayList<>();

    /**
     * Attaches an empty argument Bundle; no arguments are read back in this class.
     */
    public static BookingReportsFrag newInstance() {
        BookingReportsFrag fragment = new BookingReportsFrag();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Registered here and unregistered in onDestroy, so completion broadcasts are heard for
        // the whole fragment lifetime, not just while a view exists.
        getActivity().registerReceiver(onComplete,
                new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        downloadManager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);

        // The boolean result is not used here; the download button makes the same call and acts on
        // it.
        isStoragePermissionGranted(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_booking_reports_main, container, false);

        // Must run before intiView, which reads countryList to choose the starting country.
        getDataForCountries();

        intiView();
        return binding.getRoot();
    }

    @SuppressLint("SetTextI18n")
    private void intiView() {
        // Stored so setReportForData has a context for its dialog.
        activity = getActivity();

        binding.headerLayout.allLocationVal.setText("All");

        if (binding.headerLayout.countryText.getText().toString().isEmpty()) {
            binding.headerLayout.countryText.setText("AUS");
        }

        // Overrides the "AUS" default with the first nickname from the stored country data, when
        // there is one, before the first load asks for the field's country.
        if (countryList.size() > 0) {
            binding.headerLayout.countryText.setText(countryList.get(0));
        }

        // The first load uses today as both ends of the range.
        bookingAnalysis(Constants.BOOKING_REPORT_KEY, currentDate(), currentDate(), binding.headerLayout.countryText.getText().toString(),
                binding.headerLayout.allLocationVal.getText().toString().trim().toLowerCase(),
                "moving");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.secondaryLayout.recyclerViewContainer.setLayoutManager(layoutManager);


        // The chosen day is written as day-month-year without zero padding; day 5 with zero-based
        // month index 2 gives text starting "5-3-".
        binding.headerLayout.fromDate.setOnClickListener(view -> {
            final Calendar c = Calendar.getInstance();
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                    (v, year, monthOfYear, dayOfMonth) -> binding.headerLayout.fillFromDate.setText(String.format("%d-%d-%d", dayOfMonth, (monthOfYear + 1), year)), mYear, mMonth, mDay);
            datePickerDialog.show();
        });
        binding.headerLayout.toDate.setOnClickListener(view -> {
            clearDateError(binding.headerLayout.toDateFill);
            final Calendar c = Calendar.getInstance();
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);

            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                    (view1, year, monthOfYear, dayOfMonth) -> {
                        binding.headerLayout.toDateFill.setText(String.format("%d-%d-%d", dayOfMonth, monthOfYear + 1, year));
                        // After a to-date is picked, it is checked against the current from-date
                        // text on the to-date field.
                        compareDates(activity, binding.headerLayout.toDateFill.getText().toString(), binding.headerLayout.fillFromDate.getText().toString(), binding.headerLayout.toDateFill);
                    }, mYear, mMonth, mDay);
            datePickerDialog.show();
        });


        // Resets the report-for label to "All"; the block below may replace it.
        binding.headerLayout.allLocationVal.setText("All");

        // Only an empty to-date blocks the request; the report-for text is sent untrimmed, but
        // bookingAnalysis lowercases it.
        binding.headerLayout.submit.setOnClickListener(view -> {
            if (binding.headerLayout.toDateFill.getText().toString().isEmpty()) {
                dateError(binding.headerLayout.toDateFill);
            } else {
                bookingAnalysis(Constants.BOOKING_REPORT_KEY, binding.headerLayout.fillFromDate.getText().toString(),
                        binding.headerLayout.toDateFill.getText().toString(),
                        binding.headerLayout.countryText.getText().toString(),
                        binding.headerLayout.allLocationVal.getText().toString(),
                        "moving");
            }
        });

        binding.headerLayout.movingLayout.setOnClickListener(view -> {
        });
        // Runs after the first bookingAnalysis call, which already took its dates from
        // currentDate().
        setDefaultDate(binding.headerLayout.fillFromDate, binding.headerLayout.toDateFill);

        binding.headerLayout.location.setOnClickListener(view -> {
            // With no stored countries the tap does nothing.
            if (countryList.size() > 0) {
                chooseCountryDialog(binding.headerLayout.countryText, countryList);
            }
        });

        // Asks the server for the report-for names of the country now shown; the chooser only
        // opens when the reply arrives.
        binding.headerLayout.allLocation.setOnClickListener(view -> reportFor("YOUR_API_KEY", binding.headerLayout.countryText.getText().toString()));

        // When reportForList is filled its first entry is "All", so this leaves the label as set
        // above.
        if (reportForList.size() > 0) {
            binding.headerLayout.allLocationVal.setText(reportForList.get(0));
        }

        // Hidden, so its empty click listener is never reached by the user.
        binding.headerLayout.movingLayout.setVisibility(View.GONE);


        binding.headerLayout.downloadReport.setOnClickListener(view -> {
            // The file is only requested when the permission check returns true; otherwise nothing
            // is enqueued.
            if (isStoragePermissionGranted(getActivity())) {
                downloadFile();
            }
        });
    }

    /**
     * Sends the report request asynchronously and rebuilds the list from the reply; every outcome
     * hides the progress dialog and updates the download button's state through getReportStatus.
     */
    private void bookingAnalysis(String key, String fromdate, String todate, String country, String report_for, String type) {
        Log.d(LOG_TAG, " FromDate: " + fromdate + " toDate:" + todate + " country: " + country +
                " reportfor: " + report_for + " type: " + type);

        // Offline calls show no progress dialog and only a no-internet snackbar.
        if (HelperClass.getNetworkInfo(getActivity())) {
            showProgressDialog();
            try {
                // Exceptions while building or enqueuing the call are caught below, which also
                // hides the dialog.
                Call<BookingAnalysisModel> call = ApiServices.apiService().create(ApiInterfaces.class)
                        .bookingAnalysisReport(key, fromdate, todate, country, report_for.toLowerCase(), type);
                call.enqueue(new Callback<BookingAnalysisModel>() {
                    @Override
                    public void onResponse(@NonNull Call<BookingAnalysisModel> call, @NonNull Response<BookingAnalysisModel> response) {
                        try {
                            // Success needs a 2xx reply with a body whose isSuccess string equals
                            // "true" in any case. A missing body or flag takes the no-data branch.
                            if (response.isSuccessful() && response.body() != null && "true".equalsIgnoreCase(response.body().getIsSuccess())) {
                                // A successful reply enables the download button state before the
                                // list is shown.
                                getReportStatus(true, binding.headerLayout.downloadReport);
                                hideProgressDialog();
                                analysis_report = response.body().getData();
                                // The adapter gets the country text at reply time, which may
                                // differ from the country sent if it changed during the request.
                                BookingReportAdap adapter = new BookingReportAdap(analysis_report, binding.headerLayout.countryText.getText().toString());
                                binding.secondaryLayout.recyclerViewContainer.setAdapter(adapter);
                            } else {
                                // Server replies without data take the same path as empty results:
                                // a no-data snackbar and an emptied list.
                                getReportStatus(false, binding.headerLayout.downloadReport);
                                hideProgressDialog();
                                HelperClass.snackbar(getActivity(), binding.mainLayout, R.string.no_data);
                                emptyAdapter(binding.secondaryLayout.recyclerViewContainer);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<BookingAnalysisModel> call, @NonNull Throwable t) {
                        // Network or parsing failures end like no-data replies, with a try-again
                        // message instead.
                        getReportStatus(false, binding.headerLayout.downloadReport);
                        hideProgressDialog();
                        HelperClass.snackbar(getActivity(), binding.mainLayout, R.string.try_again);
                        emptyAdapter(binding.secondaryLayout.recyclerViewContainer);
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

    private void getDataForCountries() {
        // Country data counts as present only when its isSuccess value is non-null; otherwise
        // countryList keeps its earlier contents.
        countryDataModel = HelperClass.getLogInRes(getActivity());
        if (countryDataModel.getIsSuccess() != null) {
            // Runs with each new view, so the list is emptied before it is filled again.
            countryList.clear();
            try {
                // The nicknames are parsed from the JSON string in HelperClass.DATA, not from the
                // model returned just above.
                JSONArray jArray = new JSONObject(HelperClass.DATA).getJSONArray("data");
                for (int i = 0; i < jArray.length(); i++) {
                    JSONObject json_data = jArray.getJSONObject(i);
                    // Entries without a country name are rejected with a JSONException
                    json_data.getString("country_name");
                    String nickName = json_data.getString("nickname");
                    // An exception stops the loop, so nicknames from entries before the faulty one
                    // stay in the list.
                    countryList.add(nickName);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fetches report-for names for one country; a 2xx reply goes to getDataReportFor, any other
     * reply shows its HTTP reason text.
     */
    private void reportFor(String key, String country) {
        if (HelperClass.getNetworkInfo(getActivity())) {
            showProgressDialog();
            try {
                Call<ReportFor> call = ApiServices.apiService().create(ApiInterfaces.class)
                        .reportFor(key, country);
                call.enqueue(new Callback<ReportFor>() {
                    @Override
                    public void onResponse(@NonNull Call<ReportFor> call, @NonNull Response<ReportFor> response) {
                        try {
                            if (response.isSuccessful()) {
                                hideProgressDialog();
                                getDataReportFor(response);
                            } else {
                                hideProgressDialog();
                                HelperClass.snackbar(getActivity(), binding.mainLayout, response.message());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<ReportFor> call, @NonNull Throwable t) {
                        hideProgressDialog();
                        HelperClass.snackbar(getActivity(), binding.mainLayout, R.string.try_again);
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
     * Rebuilds reportForList as "All" followed by the names in reply order, then opens the
     * chooser; server names A and B give All, A, B. With a null isSuccess the list stays empty and
     * no dialog opens.
     */
    private void getDataReportFor(Response<ReportFor> response) {
        reportForList.clear();
        if (response.body().getIsSuccess() != null) {
            reportForList.add("All");
            for (int i = 0; i < response.body().getData().size(); i++) {
                String reportForName = response.body().getData().get(i).getName();
                reportForList.add(reportForName);
            }
            setReportForData(binding.headerLayout.allLocationVal, reportForList);
        }
    }

    /**
     * Shows the names as a single-choice list; tapping index i writes items[i] into the given
     * TextView.
     */
    protected void setReportForData(TextView reportForText, ArrayList<String> arrayList) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Choose Name");
        final String[] items = arrayList.toArray(new String[0]);
        builder.setItems(items, (dialogInterface, i) -> reportForText.setText("" + items[i]));
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }


    /**
     * Reads the report type from the moving view's text, where bookingAnalysis always sends the
     * literal "moving".
     */
    private void downloadFile() {
        downloadReport(binding.headerLayout.fillFromDate.getText().toString(),
                binding.headerLayout.toDateFill.getText().toString(),
                binding.headerLayout.countryText.getText().toString(),
                binding.headerLayout.allLocationVal.getText().toString(),
                binding.headerLayout.moving.getText().toString());
    }

    private void downloadReport(String fromDate, String toDate, String country, String reportFor, String type) {
        // Each value is percent-encoded with Uri.encode, so a space in a name is sent as %20 and
        // cannot break the query string.
        String download_url = "https://reports.example/KVMS/index.php/booking_analysis_report?key=YOUR_API_KEY&"
                + "fromdate=" + Uri.encode(fromDate) + "&"
                + "todate=" + Uri.encode(toDate) + "&"
                + "country=" + Uri.encode(country) + "&"
                + "reportfor=" + Uri.encode(reportFor) + "&"
                + "type=" + Uri.encode(type) + "&"
                + "download=yes";
        Uri uri = Uri.parse(download_url);
        // Cleared first so only this download's id is matched by the completion receiver.
        list.clear();
        DownloadManager.Request request = new DownloadManager.Request(uri);
        // Flags are OR-ed so either mobile data or Wi-Fi may carry the download; roaming is
        // excluded below.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE
                | DownloadManager.Request.NETWORK_WIFI);
        request.setAllowedOverRoaming(false);
        request.setTitle("LYNX Downloading .xls");
        // Setting description of request
        request.setDescription("Downloading .xls");
        // Every download writes to the same file name under the public Downloads folder.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "/LYNX//Booking_Report.xls");
        // The returned id is what the completion broadcast carries in EXTRA_DOWNLOAD_ID.
        long id = downloadManager.enqueue(request);
        list.add(id);
    }

    // Notifies the user once every enqueued download has finished
    private BroadcastReceiver onComplete = new BroadcastReceiver() {
        public void onReceive(Context ctxt, Intent intent) {
            // Yields -1 when the broadcast has no download id.
            long referenceId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            // The long argument cannot narrow to remove(int), so it is boxed and remove(Object)
            // deletes by value. An unknown id leaves the list unchanged.
            // An id that was never tracked, or a download that failed, shows nothing.
            if (list.remove(referenceId) && list.isEmpty() && isDownloadSuccessful(downloadManager, referenceId)) {
                // The notification built here is posted only after the save-location dialog is
                // shown.
                @SuppressLint("ResourceAsColor") NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(getActivity())
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(getResources().getString(R.string.app_name))
                        .setContentText(getResources().getString(R.string.download_completed));
                UIUtility.showDialogForDownload(getActivity(),
                        "File saved at: " + Environment.DIRECTORY_DOWNLOADS + "/LYNX/Booking_Report",
                        "Ok");
                NotificationManager notificationManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
                // A fixed notification id means a later completed download replaces the earlier
                // notification instead of adding another.
                notificationManager.notify(455, mBuilder.build());
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so no broadcast reaches this receiver after the
        // fragment is destroyed.
        getActivity().unregisterReceiver(onComplete);
    }

}
