/*
 * Shows a KVSS report for a chosen date range and agent, lets the user expand a row, and downloads
 * the same report as a spreadsheet. onCreate registers a download-complete receiver and fetches
 * the DownloadManager. onCreateView inflates the binding and wires the date pickers, submit, agent
 * chooser and download button. onViewCreated then starts two independent requests: the agent-name
 * lookup that fills nameList, and today's report for agent "all". Report data is kept in
 * kvssReports, which the row-click callback indexes into. A download's id is tracked in list so
 * the receiver reacts only to this screen's file.
 */
package com.ralbemex.lynx.fragment.account;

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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.NotificationCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralbemex.lynx.R;
import com.ralbemex.lynx.adapter.KVSSAccountMainAdap;
import com.ralbemex.lynx.adapter.KvssaInnerAdapter;
import com.ralbemex.lynx.classes.ApiServices;
import com.ralbemex.lynx.classes.Constants;
import com.ralbemex.lynx.classes.HelperClass;
import com.ralbemex.lynx.databinding.FragmentKvssaccountBinding;
import com.ralbemex.lynx.fragment.BaseFragment;
import com.ralbemex.lynx.interfaces.ApiInterfaces;
import com.ralbemex.lynx.model_classes.invalid_quotes_report.city_name.CityNameModel;
import com.ralbemex.lynx.model_classes.kvss_reports.Datum;
import com.ralbemex.lynx.model_classes.kvss_reports.KVSSReportModel;
import com.ralbemex.lynx.util.UIUtility;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressWarnings("ALL")
public class KVSSAccountFragment extends BaseFragment implements ListItemClickCallback {

    /**
     * Assigned in onCreateView; every listener and Retrofit callback reads it, so they assume the
     * view is still inflated when they run.
     */
    private FragmentKvssaccountBinding binding;

    //Api
    private List<Datum> kvssReports;

    private String LOG_TAG = KVSSAccountFragment.class.getSimpleName();

    // Calendar
    private int mYear, mMonth, mDay;

    // Name List from API
    private ArrayList nameList = new ArrayList();
    /**
     * Captured in intiView and reused for snackbars, resources and adapters instead of calling
     * getActivity() each time.
     */
    private Activity activity;

    /**
     * Holds DownloadManager ids of downloads started here. downloadReport clears it before each
     * enqueue, so at most one id is tracked at a time.
     */
    private ArrayList<Long> list = new ArrayList<>();
    /**
     * Set in onCreate; both downloadReport and the receiver rely on it, so they need onCreate to
     * have run first.
     */
    private DownloadManager downloadManager;

    /**
     * Receives every system download-complete broadcast, not just this app's, so it filters by the
     * id held in list.
     */
    BroadcastReceiver onComplete = new BroadcastReceiver() {
        public void onReceive(Context ctxt, Intent intent) {
            // The default of -1 is used when the extra is missing; it never matches an enqueued
            // id, so nothing is shown.
            long referenceId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            // referenceId is a long, which cannot narrow to int, so this calls remove(Object) and
            // removes by value. Passing an int would remove by index instead.
            // The dialog and notification show only when this screen's download was the last one
            // tracked and DownloadManager saved it.
            if (list.remove(referenceId) && list.isEmpty() && isDownloadSuccessful(downloadManager, referenceId)) {
                // The notification carries the app name as title and the download_completed string
                // as text.
                NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(getActivity())
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(getResources().getString(R.string.app_name))
                        .setContentText(getResources().getString(R.string.download_completed));
                // The path in the message is built from the same directory and subpath that
                // downloadReport sets as the destination.
                UIUtility.showDialogForDownload(getActivity(), "File saved at: " + Environment.DIRECTORY_DOWNLOADS + "/LYNX/KVSSA_Report", "Ok");
                NotificationManager notificationManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
                // The fixed id 455 makes each new completion replace the previous notification
                // instead of stacking another one.
                notificationManager.notify(455, mBuilder.build());
            }
        }
    };

    public KVSSAccountFragment() {
    }

    /**
     * The argument bundle is empty; nothing in this class reads arguments back.
     */
    public static KVSSAccountFragment newInstance() {
        KVSSAccountFragment fragment = new KVSSAccountFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
        // the fragment.
        getActivity().registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        downloadManager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);

        // Setup the dialog for storage permissions
        isStoragePermissionGranted(getActivity());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        int permissionCheck = grantResults[0];
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before intiView runs, because intiView attaches its listeners to
        // views inside it.
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_kvssaccount, container, false);
        intiView();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both requests run asynchronously, so either callback may arrive first. The first report
        // uses today for both dates and agent "all".
        openQuotesReportName("YOUR_NAME_LOOKUP_KEY", "kvss");
        kvssReportStatus(Constants.KVSS_KEY, currentDate(), currentDate(), "all");
    }

    private void intiView() {
        activity = getActivity();
        hideViews();
        // Defaults the agent field to "All", matching the first entry that getDataForName puts in
        // nameList.
        binding.secondary.moving.setText("All");
        // The download button starts with the unselected background; the report callbacks pass it
        // to getReportStatus with true or false after each response.
        binding.secondary.downloadReport.setBackground(activity.getResources().getDrawable(R.drawable.custom_bg_login_unselect));

        // Creating layout manager to create scroll
        LinearLayoutManager llm = new LinearLayoutManager(getContext());

        // Setting the layout manager
        binding.recyclerView.setLayoutManager(llm);

        // From date
        binding.secondary.fromDate.setOnClickListener(view -> {
            // The picker always opens on today's date, not on the date chosen before.
            final Calendar c = Calendar.getInstance();
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), (datePicker, year, monthOfYear, dayOfMonth) -> {
                // monthOfYear is zero-based, so day 5 with month index 2 becomes "5-3-" plus the
                // year, with no zero padding.
                binding.secondary.fillFromDate.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
            }, mYear, mMonth, mDay);
            datePickerDialog.show();
        });

        // To date
        binding.secondary.toDateFill.setOnClickListener(view -> {
            // Clears any error that the submit check set on this field.
            clearDateError(binding.secondary.toDateFill);
            final Calendar c = Calendar.getInstance();
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), (datePicker, year, monthOfYear, dayOfMonth) -> {
                clearDateError(binding.secondary.toDateFill);
                binding.secondary.toDateFill.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                // Checks the new to-date against the current from-date after each pick, passing
                // the field so compareDates can mark it.
                compareDates(activity, binding.secondary.toDateFill.getText().toString(), binding.secondary.fillFromDate.getText().toString(), binding.secondary.toDateFill);
            }, mYear, mMonth, mDay);
            datePickerDialog.show();
        });

        // Submit btn click
        binding.secondary.submit.setOnClickListener(view -> {
            // Only the to-date is checked; the submitted agent is whatever text the agent field
            // shows.
            if (binding.secondary.toDateFill.getText().toString().isEmpty()) {
                dateError(binding.secondary.toDateFill);
            } else
                kvssReportStatus(Constants.KVSS_KEY, binding.secondary.fillFromDate.getText().toString(), binding.secondary.toDateFill.getText().toString(), binding.secondary.moving.getText().toString());
        });

        // Setting the default date for the picker
        setDefaultDate(binding.secondary.fillFromDate, binding.secondary.toDateFill);

        // Moving - Selection dialog
        binding.secondary.movingLayout.setOnClickListener(view -> {
            // The chooser opens only after the name lookup has filled the list with "All" plus the
            // agent names.
            if (nameList != null) {
                if (nameList.size() > 0) {
                    // Choose name dialog
                    chooseNameDialog(binding.secondary.moving, nameList);
                }
            }
        });

        // Down load click...
        binding.secondary.downloadReport.setOnClickListener(view -> {
            // The download starts only when permission is already granted; otherwise the click
            // does nothing further.
            if (isStoragePermissionGranted(getActivity())) {
                // Download the file on Button click
                downloadFile();
            }
        });
    }

    // Hide the invisible views
    private void hideViews() {
        binding.secondary.layoutCountry.setVisibility(View.GONE);
    }

    // KVSS Reports
    private void kvssReportStatus(String key, String fromDate, String toDate, String agent) {
        // Without a network the request is skipped and only the no-internet snackbar is shown.
        if (HelperClass.getNetworkInfo(activity)) {
            showProgressDialog();
            try {
                // A new call is built on each request. Retrofit's enqueue runs it off the main
                // thread and delivers the callbacks back on the main thread on Android.
                Call<KVSSReportModel> call = ApiServices.apiService().create(ApiInterfaces.class).kvssReports(key, fromDate, toDate, agent);
                call.enqueue(new Callback<KVSSReportModel>() {
                    @Override
                    public void onResponse(Call<KVSSReportModel> call, Response<KVSSReportModel> response) {
                        try {
                            // A null body or success flag takes the no-data branch.
                            if (response.isSuccessful() && response.body() != null && "true".equalsIgnoreCase(response.body().getIsSuccess())) {
                                // Marks the download button active now that there is data to
                                // download.
                                getReportStatus(true, binding.secondary.downloadReport);
                                hideProgressDialog();
                                // Replaces the previous rows, so positions passed to
                                // onListItemClick always refer to the latest response.
                                kvssReports = response.body().getData();
                                // Shows the list again if a failed name lookup hid it.
                                dataFound();
                                setMainAdapter();
                            } else {
                                // An unsuccessful or empty response marks the download button
                                // inactive and clears the list.
                                getReportStatus(false, binding.secondary.downloadReport);
                                hideProgressDialog();
                                HelperClass.snackbar(activity, binding.mainLayout, R.string.no_data);
                                emptyAdapter(binding.recyclerView);
                            }
                        } catch (Exception exception) {
                            // Hides the spinner even when handling the response throws, so it does
                            // not stay on screen.
                            hideProgressDialog();
                            exception.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<KVSSReportModel> call, Throwable t) {
                        getReportStatus(false, binding.secondary.downloadReport);
                        hideProgressDialog();
                        HelperClass.snackbar(activity, binding.mainLayout, R.string.try_again);
                        emptyAdapter(binding.recyclerView);
                    }
                });
            } catch (Exception e) {
                // Covers a failure while building or enqueueing the call, before any callback
                // could hide the spinner.
                hideProgressDialog();
                e.printStackTrace();
            }
        } else {
            hideProgressDialog();
            HelperClass.snackbar(activity, binding.mainLayout, R.string.no_internet);
        }
    }

    //Agents Name
    private void openQuotesReportName(String key, String type) {
        // Unlike the report request, this lookup shows no progress dialog.
        if (HelperClass.getNetworkInfo(getActivity())) {
            try {
                Call<CityNameModel> call = ApiServices.apiService().create(ApiInterfaces.class).kvmsGetName(key, type);
                call.enqueue(new Callback<CityNameModel>() {
                    @Override
                    public void onResponse(Call<CityNameModel> call, Response<CityNameModel> response) {
                        try {
                            if (response.isSuccessful() && response.body().getIsSuccess().equalsIgnoreCase("true")) {
                                // Makes the list visible even if the report response has not
                                // arrived yet.
                                dataFound();
                                getDataForName(response);
                            } else {
                                // A failed lookup hides the list and shows the no-data view, even
                                // if a report is already loaded.
                                noDataFound();
                                HelperClass.snackbar(activity, binding.mainLayout, R.string.no_data);
                            }
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<CityNameModel> call, Throwable t) {
                        noDataFound();
                        HelperClass.snackbar(activity, binding.mainLayout, R.string.try_again);
                    }
                });
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        } else {
            HelperClass.snackbar(activity, binding.mainLayout, R.string.no_internet);
        }
    }

    /**
     * This is used to get the data from the response
     *
     * @param response
     */
    private void getDataForName(Response<CityNameModel> response) {
        // Emptied first, so a repeated lookup does not list the names twice.
        nameList.clear();
        // "All" goes in first so the chooser offers it at the top, followed by each returned name
        // in response order.
        if (response.body().getIsSuccess() != null) {
            nameList.add("All");
            for (int i = 0; i < response.body().getData().size(); i++) {
                String name = response.body().getData().get(i).getName();
                nameList.add(name);
            }
        }
    }


    // No data found
    private void noDataFound() {
        // Detaches the adapter and swaps visibility so the no-data view replaces the list.
        HelperClass.snackbar(activity, binding.mainLayout, getResources().getString(R.string.no_data));
        binding.recyclerView.setAdapter(null);
        binding.noData.setVisibility(View.VISIBLE);
        binding.recyclerView.setVisibility(View.GONE);
    }

    // data found
    private void dataFound() {
        binding.noData.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.VISIBLE);
    }


    // Download file
    private void downloadReport(String from_date, String to_date, String agent) {
        // Each parameter is URL-encoded so dashes or spaces in dates and agent names cannot break
        // the query string.
        Uri uri = Uri.parse("https://kvms.example/KVMS/index.php/kvss-report?key=YOUR_REPORT_KEY&fromdate=" + Uri.encode(from_date) + "&todate=" + Uri.encode(to_date) + "&agent=" + Uri.encode(agent) + "&download=yes");
        // Dropping earlier ids means only the most recent download can trigger the completion
        // dialog.
        list.clear();
        DownloadManager.Request request = new DownloadManager.Request(uri);
        // Allows Wi-Fi or mobile data but not roaming.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        request.setAllowedOverRoaming(false);
        request.setTitle("LYNX Downloading .xls");
        request.setDescription("Downloading .xls");
        request.setVisibleInDownloadsUi(true);
        // Every download uses the same fixed file name under Downloads/LYNX, which is the path
        // quoted in the completion message.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "/LYNX/" + "/KVSSA_Report.xls");
        // The returned id is the value later delivered in the broadcast's EXTRA_DOWNLOAD_ID.
        long referenceId = downloadManager.enqueue(request);
        list.add(referenceId);
    }

    /**
     * This is used to download the file
     */
    private void downloadFile() {
        // Reads the fields as they are now, so the file can differ from the list on screen if the
        // fields were changed after the last submit.
        downloadReport(binding.secondary.fillFromDate.getText().toString(),
                binding.secondary.toDateFill.getText().toString(),
                binding.secondary.moving.getText().toString());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        getActivity().unregisterReceiver(onComplete);
    }

    // Set the Main Adapter
    private void setMainAdapter() {
        // Passes this fragment as the click callback, so row clicks come back to onListItemClick.
        KVSSAccountMainAdap mainAdapter = new KVSSAccountMainAdap(activity, kvssReports, this);
        binding.recyclerView.setAdapter(mainAdapter);
    }

    /**
     * This is used to change the adapter of the main recycler view
     *
     * @param recyclerView This is the recycler view to apply the adapter on
     * @param position     The position of the list item clicked
     */
    @Override
    public void onListItemClick(Object object, RecyclerView recyclerView, int position) {
        // Builds the inner list from the clicked row's first name, worked date and notes, looked
        // up by position in kvssReports.
        KvssaInnerAdapter innerAdapter = new KvssaInnerAdapter(kvssReports.get(position).getFirstName(), kvssReports.get(position).getWorkedDate(), kvssReports.get(position).getWorkedNotes());
        recyclerView.setAdapter(innerAdapter);
    }
}
