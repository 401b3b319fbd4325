/*
 * Shows an invalid-quotes report for one date, filtered by quote-by and agent, and can download
 * the same report as an .xls file. Data flows from the text views under binding.secondary into
 * invalidQuotesReport, which calls the API and fills the RecyclerView with a new adapter on
 * success or clears it on failure. openQuotesReportName fills nameList in the background; the
 * agent picker uses that list. downloadReport queues a DownloadManager request and stores its id
 * in list, and the onComplete receiver, registered in onCreate and unregistered in onDestroy,
 * reacts when that id finishes.
 */
package com.ralbemex.lynx.fragment.quotes;

import android.app.Activity;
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

import androidx.core.app.NotificationCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralbemex.lynx.R;
import com.ralbemex.lynx.adapter.invalid_quotes.InvalidQuotesAdapter;
import com.ralbemex.lynx.classes.ApiServices;
import com.ralbemex.lynx.classes.Constants;
import com.ralbemex.lynx.classes.HelperClass;
import com.ralbemex.lynx.databinding.FragmentInvalidQuotesfragmentBinding;
import com.ralbemex.lynx.fragment.BaseFragment;
import com.ralbemex.lynx.interfaces.ApiInterfaces;
import com.ralbemex.lynx.model_classes.invalid_quotes_report.Datum;
import com.ralbemex.lynx.model_classes.invalid_quotes_report.InvalidQuotesReportModel;
import com.ralbemex.lynx.model_classes.invalid_quotes_report.city_name.CityNameModel;
import com.ralbemex.lynx.util.UIUtility;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvalidQuotesfragment extends BaseFragment {

    /**
     * Set in onCreateView, so it is null before the view exists; every callback below reads it.
     */
    private FragmentInvalidQuotesfragmentBinding binding;
    private String LOG_TAG = InvalidQuotesfragment.class.getSimpleName();
    private Activity activity;
    /**
     * Overwritten on each date-field tap with today's date, which becomes the picker's starting
     * day.
     */
    private int mYear, mMonth, mDay;
    /**
     * Raw list of agent names for the picker; "All" is first when the names API succeeds, and it
     * is empty until then.
     */
    private ArrayList nameList = new ArrayList();
    private DownloadManager downloadManager;
    /**
     * Ids of downloads this screen waits for; downloadReport keeps only the latest one.
     */
    private ArrayList<Long> list = new ArrayList<>();
    /**
     * Rows from the last successful report response, handed to the adapter.
     */
    private List<Datum> invalidQuotesReport;

    public InvalidQuotesfragment() {
        // Required empty public constructor
    }

    public static InvalidQuotesfragment newInstance() {
        // The arguments bundle is empty; the screen reads its filter values from its own views.
        InvalidQuotesfragment invalidQuotesFragment = new InvalidQuotesfragment();
        Bundle args = new Bundle();
        invalidQuotesFragment.setArguments(args);
        return invalidQuotesFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The receiver must be registered before any download is queued, or the completion
        // broadcast is missed; onDestroy unregisters the same object.
        getActivity().registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        // Needed by both downloadReport and the receiver's success check, so it is fetched before
        // any view exists.
        downloadManager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
        // The returned value is not used here; the download button checks again before
        // downloading.
        isStoragePermissionGranted(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_invalid_quotesfragment, container, false);
        intiView();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onCreateView has already run, so binding exists; the quote-by text was set to "All" in
        // intiView, so the first request asks for today's date with all quote-by and all agents.
        invalidQuotesReport(Constants.INVALID_QUOTE_REPORT_KEY, currentDate(), binding.secondary.allLocationVal.getText().toString().trim(), "All");
        //get name(members) from api
        openQuotesReportName("YOUR_API_KEY", "invalidquote");
    }

    private void intiView() {
        binding.secondary.submit.setText(getResources().getString(R.string.get_report));
        binding.secondary.countryText.setText("All");
        binding.secondary.allLocationVal.setText("All");
        // Only the single from-date is used by submit and download, so the to-date and moving
        // controls are hidden.
        hideViews();
        activity = getActivity();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(linearLayoutManager);

        //from date
        binding.secondary.fromDate.setOnClickListener(view -> {
            // Get Current Date
            final Calendar c = Calendar.getInstance();
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                    (datePicker, year, monthOfYear, dayOfMonth) -> {
                        // monthOfYear is zero-based, hence the +1; there is no zero padding, so
                        // day 5 of month index 2 is written "5-3-" followed by the year.
                        binding.secondary.fillFromDate.setText(String.format("%d-%d-%d",
                                dayOfMonth, monthOfYear + 1, year));
                    }, mYear, mMonth, mDay);
            datePickerDialog.show();
        });

        //to date
        binding.secondary.toDateFill.setOnClickListener(view -> {
            // Get Current Date
            final Calendar c = Calendar.getInstance();
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                    (datePicker, year, monthOfYear, dayOfMonth) -> {
                        binding.secondary.toDateFill.setText(String.format("%d-%d-%d",
                                dayOfMonth, monthOfYear + 1, year));
                    }, mYear, mMonth, mDay);
            datePickerDialog.show();
        });

        // Inherited helper given both date fields; the from-date text is what submit and download
        // later read.
        setDefaultDate(binding.secondary.fillFromDate, binding.secondary.toDateFill);
        binding.secondary.movingLayout.setOnClickListener(view -> selectTypeDialog(binding.secondary.moving));
        // The value picked here fills allLocationVal, whose text is sent as the quote-by filter.
        binding.secondary.allLocation.setOnClickListener(view -> selectType(binding.secondary.allLocationVal));

        //for location(name)
        binding.secondary.location.setOnClickListener(view -> {
            // The names arrive asynchronously, so a tap before the name request succeeds does
            // nothing.
            if (nameList != null && nameList.size() > 0) {
                chooseNameDialog(binding.secondary.countryText, nameList);
            }
        });

        binding.secondary.submit.setOnClickListener(view -> {
            // The raw view texts are passed; invalidQuotesReport turns "All" into "all" and
            // lowercases quote-by itself.
            invalidQuotesReport(Constants.INVALID_QUOTE_REPORT_KEY, binding.secondary.fillFromDate.getText().toString(), binding.secondary.allLocationVal.getText().toString().trim(),
                    binding.secondary.countryText.getText().toString());

        });

        binding.secondary.downloadReport.setOnClickListener(view -> {
            // No download is queued unless the inherited permission check returns true at the
            // moment of the tap.
            if (isStoragePermissionGranted(getActivity()))
                downloadFile();
        });
    }

    private void hideViews() {
        binding.secondary.toDate.setVisibility(View.GONE);
        binding.secondary.movingLayout.setVisibility(View.GONE);
    }

    private void downloadFile() {
        // Quote-by is lowercased here to match the lowercased value the on-screen request sends;
        // the agent text goes unchanged.
        downloadReport(binding.secondary.fillFromDate.getText().toString(), binding.secondary.allLocationVal.getText().toString().trim().toLowerCase(),
                binding.secondary.countryText.getText().toString());
    }

    /**
     * This takes the same date, quote-by and agent values as the on-screen report request, each
     * URL-encoded, as an agent name may contain spaces.
     */
    private void downloadReport(String date, String quote_by, String agent) {
        Uri uri = Uri.parse("https://reports.example/KVMS/index.php/invalid-quote-report?key=YOUR_REPORT_KEY&date=" + Uri.encode(date)
                + "&quote_by=" + Uri.encode(quote_by) + "&agent=" + Uri.encode(agent) + "&download=yes");
        // Clearing first means only this new download is tracked; a completion broadcast for an
        // earlier id no longer matches and is ignored by the receiver.
        list.clear();
        DownloadManager.Request request = new DownloadManager.Request(uri);
        // download via WIFI or mobile network
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        request.setAllowedOverRoaming(false);
        request.setTitle("LYNX Downloading .xls");
        request.setDescription("Downloading .xls");
        // Saved under a LYNX folder in the public Downloads directory with a fixed file name, the
        // same path the completion dialog reports.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "/LYNX/" + "/" + "InvalidQuote_Report.xls");
        // enqueue returns at once with an id; the file arrives later and completion is signalled
        // by the ACTION_DOWNLOAD_COMPLETE broadcast.
        long idDownLoad = downloadManager.enqueue(request);
        list.add(idDownLoad);
    }

    //invalid quotes report
    private void invalidQuotesReport(final String keys, String fDate, String qtBy, String agent) {
        // "All" in any letter case becomes "all"; any other agent name is sent as typed, for
        // example "ALL" is sent as "all".
        String sentQtBy = qtBy;
        String sentAgent = agent;
        if (qtBy.equalsIgnoreCase("All"))
            sentQtBy = "all";
        if (agent.equalsIgnoreCase("All"))
            sentAgent = "all";

        // When the network check fails no request is made and the existing list stays on screen.
        if (HelperClass.getNetworkInfo(getActivity())) {
            showProgressDialog();
            try {
                ApiInterfaces apiInterfaces = ApiServices.apiService().create(ApiInterfaces.class);
                Call<InvalidQuotesReportModel> call = apiInterfaces.invalidQuotesReports(keys, fDate, sentQtBy.toLowerCase(), sentAgent);
                call.enqueue(new Callback<InvalidQuotesReportModel>() {
                    @Override
                    public void onResponse(Call<InvalidQuotesReportModel> call, Response<InvalidQuotesReportModel> response) {
                        try {
                            // Both the HTTP status and the body's isSuccess string must pass. A
                            // null body takes the no-data branch.
                            if (response.isSuccessful() && response.body() != null && "true".equalsIgnoreCase(response.body().getIsSuccess())) {
                                // The download button is handed a true status only after a
                                // successful report, and false on every failure path below.
                                getReportStatus(true, binding.secondary.downloadReport);
                                hideProgressDialog();
                                invalidQuotesReport = response.body().getData();
                                Log.d(LOG_TAG, " Data is: " + response.body().getData());
                                // A new adapter is built for each response rather than updating
                                // the old one.
                                InvalidQuotesAdapter adapter = new InvalidQuotesAdapter(activity, invalidQuotesReport);
                                binding.recyclerView.setAdapter(adapter);
                            } else {
                                getReportStatus(false, binding.secondary.downloadReport);
                                hideProgressDialog();
                                HelperClass.snackbar(getActivity(), binding.mainLayout,
                                        R.string.no_data);
                                //set adapter to null
                                emptyAdapter();
                            }
                        } catch (Exception e) {
                            // An exception while handling the response only hides the progress
                            // dialog; the rows already shown stay.
                            hideProgressDialog();
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailure(Call<InvalidQuotesReportModel> call, Throwable t) {
                        // A transport failure clears the list so rows from an earlier query are
                        // not left beside the error message.
                        getReportStatus(false, binding.secondary.downloadReport);
                        hideProgressDialog();
                        HelperClass.snackbar(activity, binding.mainLayout,
                                R.string.try_again);
                        //set adapter to null
                        emptyAdapter();
                    }
                });
            } catch (Exception e) {
                hideProgressDialog();
                e.printStackTrace();
            }
        } else {
            hideProgressDialog();
            HelperClass.snackbar(activity, binding.mainLayout,
                    R.string.no_internet);
        }
    }

    //api call to get the names for the report
    private void openQuotesReportName(String key, String type) {
        if (HelperClass.getNetworkInfo(getActivity())) {
            try {
                ApiInterfaces apiInterfaces = ApiServices.apiService().create(ApiInterfaces.class);
                Call<CityNameModel> call = apiInterfaces.invalidQuoteReportFor(key, type);
                call.enqueue(new Callback<CityNameModel>() {
                    @Override
                    public void onResponse(Call<CityNameModel> call, Response<CityNameModel> response) {
                        try {
                            // Only the HTTP status is checked here; getDataForName reads the
                            // body's own success flag.
                            if (response.isSuccessful()) {
                                getDataForName(response);
                            } else {
                                // The snackbar shows the HTTP status message text rather than a
                                // string resource.
                                HelperClass.snackbar(activity, binding.mainLayout,
                                        response.message());
                            }
                        } catch (Exception e) {
                            // Exceptions are printed only; nameList may already be cleared,
                            // leaving the picker with nothing to show.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<CityNameModel> call, Throwable t) {
                        HelperClass.snackbar(activity, binding.mainLayout,
                                R.string.try_again);
                    }
                });
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            HelperClass.snackbar(activity, binding.mainLayout,
                    R.string.no_internet);
        }

    }

    private void getDataForName(Response<CityNameModel> response) {
        // The list is emptied, then filled only when isSuccess is "true", starting with "All".
        nameList.clear();
        if ("true".equalsIgnoreCase(response.body().getIsSuccess())) {
            nameList.add("All");
            // Names are appended in server order after "All", so "All" is always index 0 when the
            // list is filled.
            for (int i = 0; i < response.body().getData().size(); i++) {
                String name = response.body().getData().get(i).getName();
                nameList.add(name);
            }
        }
    }

    private void emptyAdapter() {
        // A null adapter removes every row from the RecyclerView.
        binding.recyclerView.setAdapter(null);
    }

    /**
     * Created with the fragment, before onCreate registers it.
     */
    private BroadcastReceiver onComplete = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without the extra yields -1, which remove finds only if that id was
            // tracked.
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            // The value is boxed so remove(Object) is called. A plain long would not match
            // remove(int) and would not be taken as an index.
            // The dialog and notification appear only once every tracked download has finished.
            if (list.remove(Long.valueOf(id)) && list.isEmpty() && isDownloadSuccessful(downloadManager, id)) {
                // Reached only for this screen's latest download when the inherited check reports
                // success.
                NotificationCompat.Builder builder = new NotificationCompat.Builder(getActivity())
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(getResources().getString(R.string.app_name))
                        .setContentText(getResources().getString(R.string.download_completed));
                // The dialog names the folder and file name without the .xls extension.
                UIUtility.showDialogForDownload(getActivity(), "File saved at: " + Environment.DIRECTORY_DOWNLOADS + "/LYNX/InvalidQuote_Report", "Ok");
                NotificationManager manager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
                // A fixed notification id is used, so a later completion replaces the earlier
                // notification instead of adding another.
                manager.notify(455, builder.build());
            }

        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; both use the hosting activity, so it must still
        // be attached here.
        getActivity().unregisterReceiver(onComplete);
    }


}
