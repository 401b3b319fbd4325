/*
 * Shows a driver working report for a chosen date range and location, fetched with Retrofit into a
 * RecyclerView, and lets the user download the same report as an .xls file through
 * DownloadManager. onCreate registers a download-complete receiver and gets the DownloadManager.
 * onCreateView inflates the binding and wires the header controls. onViewCreated then loads the
 * location names and the first report. Each report response sets isSuccess, which enables or
 * disables the download button. downloadReport stores the queued id in list, and the receiver
 * notifies the user when that id completes; onDestroy unregisters the receiver.
 */
package com.ralbemex.lynx.fragment;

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
import com.ralbemex.lynx.adapter.DriverReportAdap;
import com.ralbemex.lynx.classes.ApiServices;
import com.ralbemex.lynx.classes.Constants;
import com.ralbemex.lynx.classes.HelperClass;
import com.ralbemex.lynx.databinding.LayoutBookingReportsMainBinding;
import com.ralbemex.lynx.interfaces.ApiInterfaces;
import com.ralbemex.lynx.model_classes.driver_report.CityNameModel;
import com.ralbemex.lynx.model_classes.driver_reports.Datum;
import com.ralbemex.lynx.model_classes.driver_reports.DriverReportModel;
import com.ralbemex.lynx.util.UIUtility;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DriverReportsFragment extends BaseFragment {
    /**
     * Reset to today's date each time a picker opens and used only as that picker's initial
     * selection.
     */
    private int mYear, mMonth, mDay;
    private LayoutBookingReportsMainBinding binding;
    private Activity activity;
    /**
     * Rows of the latest successful report, handed to a new DriverReportAdap.
     */
    private List<Datum> driver_report;
    /**
     * Written by every report outcome just before getReportStatus reads it to set the download
     * button's state.
     */
    private boolean isSuccess;
    /**
     * Choices for the location dialog, rebuilt by getDataForCity; empty until the names response
     * arrives.
     */
    private ArrayList<String> nameList = new ArrayList<>();
    private DownloadManager downloadManager;
    /**
     * Ids of downloads queued by downloadReport; the receiver removes each id as its completion
     * broadcast arrives.
     */
    private ArrayList<Long> list = new ArrayList<>();
    // Notifies the user once every queued download has finished.
    private BroadcastReceiver onComplete = new BroadcastReceiver() {
        @Override
        public void onReceive(Context ctx, Intent intent) {
            // -1 is the fallback when the intent lacks the extra, so the remove below then finds
            // nothing unless -1 was queued.
            long referenceId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            // The long boxes to Long, so this removes by value; it cannot bind to remove(int)
            // without an explicit cast.
            // Only downloadReport adds ids and it clears the list first, so only the latest queued
            // download can empty it.
            if (list.remove(referenceId) && list.isEmpty() && isDownloadSuccessful(downloadManager, referenceId)) {
                // Built from the activity's context, so it needs the fragment to still be attached
                // when the broadcast arrives.
                NotificationCompat
                        .Builder builder = new NotificationCompat.Builder(getActivity())
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(getResources().getString(R.string.app_name))
                        .setContentText(getResources().getString(R.string.download_completed));
                UIUtility.showDialogForDownload(getActivity(), "File saved at: " + Environment
                        .DIRECTORY_DOWNLOADS + "/LYNX/Driver_Report", "Ok");

                NotificationManager notificationManager = (NotificationManager) getActivity()
                        .getSystemService(Context.NOTIFICATION_SERVICE);
                // A fixed id of 455 means a later completion replaces the earlier notification
                // instead of adding another.
                notificationManager.notify(455, builder.build());
            }
        }
    };

    /**
     * Arguments are an empty Bundle; nothing is read back from them.
     */
    public static DriverReportsFragment newInstance() {
        DriverReportsFragment fragment = new DriverReportsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered on the activity, so it hears completions of every download, not only this
        // fragment's; the id check in onReceive filters them, and onDestroy must unregister it.
        getActivity().registerReceiver(onComplete,
                new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        downloadManager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
        // The result is ignored here; the download click checks the permission again before
        // anything is queued.
        isStoragePermissionGranted(getActivity());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_booking_reports_main,
                container,
                false);
        // intiView wires views through binding, so binding must be assigned first.
        intiView();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Asynchronous; until its response arrives, nameList stays empty and taps on the location
        // control do nothing.
        getName("hfgkkppdf", "countrystatenames");
        // Reads the dates setDefaultDate put in the fields during intiView, and sends the literal
        // "all" rather than the "All" label.
        driverreports(Constants.DRIVER_WORKING_REPORT_KEY,binding.headerLayout.fillFromDate.getText().toString(),binding.headerLayout.toDateFill.getText().toString(),"all");
    }

    private void intiView() {
        binding.title.setText(getResources().getString(R.string.driver_reports));
        // Cached for the network callbacks and snackbars, which use it instead of calling
        // getActivity again.
        activity = getActivity();

        // This label is sent as the location on submit and on download, so "All" is the default
        // filter after the first load.
        binding.headerLayout.allLocationVal.setText("All");

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.secondaryLayout.recyclerViewContainer.setLayoutManager(layoutManager);
        binding.headerLayout.fromDate.setOnClickListener(v -> {
            final Calendar c = Calendar.getInstance();
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                    (view, year, monthOfYear, dayOfMonth) -> binding.headerLayout.fillFromDate.setText(String.format("%d-%d-%d", dayOfMonth, monthOfYear + 1, year)), mYear, mMonth, mDay);
            datePickerDialog.show();
        });

        binding.headerLayout.toDate.setOnClickListener(v -> {
            // Clears any error left on the to-date field by an earlier empty submit or comparison.
            clearDateError(binding.headerLayout.toDateFill);
            final Calendar c = Calendar.getInstance();
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                    (view, year, monthOfYear, dayOfMonth) -> {
                        binding.headerLayout.toDateFill.setText(String.format("%d-%d-%d", dayOfMonth, monthOfYear + 1, year));
                        // compareDates receives the to-date first, then the from-date and the
                        // field to flag; it runs only after a to-date is picked, not after a
                        // from-date change.
                        compareDates(activity, binding.headerLayout.toDateFill.getText().toString(),
                                binding.headerLayout.fillFromDate.getText().toString(), binding.headerLayout.toDateFill);

                    }, mYear, mMonth, mDay);
            datePickerDialog.show();
        });
        // Fills both date fields before onViewCreated reads them for the first request.
        setDefaultDate(binding.headerLayout.fillFromDate, binding.headerLayout.toDateFill);

        binding.headerLayout.allLocation.setOnClickListener(v -> {
            // Taps are ignored until location names have loaded.
            if (nameList != null && nameList.size() > 0) {
                chooseCountryDialog(binding.headerLayout.allLocationVal, nameList);
            }
        });
        hideViews();

        binding.headerLayout.submit.setOnClickListener(v -> {
            // Only the to-date is checked for emptiness; the from-date and location are sent as
            // they stand.
            if (binding.headerLayout.toDateFill.getText().toString().isEmpty()) {
                dateError(binding.headerLayout.toDateFill);
            } else {
                driverreports(Constants.DRIVER_WORKING_REPORT_KEY,
                        binding.headerLayout.fillFromDate.getText().toString(),
                        binding.headerLayout.toDateFill.getText().toString(),
                        binding.headerLayout.allLocationVal.getText().toString());
            }
        });


        binding.headerLayout.downloadReport.setOnClickListener(v -> {
            // When the check fails, nothing is queued and no message is shown here.
            if (isStoragePermissionGranted(getActivity())) {
                downloadFile();
            }
        });

    }

    private void hideViews() {
        binding.headerLayout.movingLayout.setVisibility(View.GONE);
        binding.headerLayout.location.setVisibility(View.GONE);
    }

    /**
     * Passes key and value straight to stateData; success rebuilds nameList, while an HTTP error
     * or failure shows a snackbar. Without a network connection no request is made.
     */
    private void getName(String key, String value) {
        if (HelperClass.getNetworkInfo(getActivity())) {
            try {
                Call<CityNameModel> call = ApiServices.apiService().create(ApiInterfaces.class).stateData(key, value);
                call.enqueue(new Callback<CityNameModel>() {
                    @Override
                    public void onResponse(Call<CityNameModel> call, Response<CityNameModel> response) {
                        try {
                            if (response.isSuccessful()) {
                                getDataForCity(response);
                            } else {
                                HelperClass.snackbar(activity, binding.mainLayout, response.message());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<CityNameModel> call, Throwable t) {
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

    private void getDataForCity(Response<CityNameModel> response) {

        // Clearing first keeps a repeated load from duplicating names.
        if (nameList.size() > 0)
            nameList.clear();
        // "All" is prepended only when the success flag is "true", keeping it as the first
        // choice.
        if ("true".equalsIgnoreCase(response.body().getIsSuccess())) {
            nameList.add("All");
            // Names follow "All" in the order the server returned them.
            for (int position = 0; position < response.body().getData().size(); position++) {
                String name = response.body().getData().get(position).getName();
                nameList.add(name);
            }
        }
    }

    /**
     * Shows progress, then enqueues the report call; every callback path hides progress, and the
     * response and failure paths update the download button and the list.
     */
    private void driverreports(String key, String fromdate, String todate, String location) {
        Log.d(" Param:=> ", " fromDate: " + fromdate + "  toDate: " + todate + " country: " + location);
        if (HelperClass.getNetworkInfo(activity)) {
            showProgressDialog();
            try {
                ApiInterfaces apiInterfaces = ApiServices.apiService().create(ApiInterfaces.class);
                Call<DriverReportModel> call = apiInterfaces.driverReports(key, fromdate, todate, location);
                call.enqueue(new Callback<DriverReportModel>() {
                    @Override
                    public void onResponse(Call<DriverReportModel> call, Response<DriverReportModel> response) {

                        try {
                            // A null body or flag takes the no-data branch.
                            if (response.isSuccessful() && response.body() != null && "true".equalsIgnoreCase(response.body().getIsSuccess())) {
                                // Set before getReportStatus, which reads it to enable the
                                // download button.
                                isSuccess = true;
                                getReportStatus();
                                hideProgressDialog();
                                driver_report = response.body().getData();
                                binding.secondaryLayout.recyclerViewContainer.setAdapter(new DriverReportAdap(activity, driver_report));
                            } else {
                                isSuccess = false;
                                getReportStatus();
                                hideProgressDialog();
                                HelperClass.snackbar(activity, binding.mainLayout, R.string.no_data);
                                // Removes rows of the previous report so stale data is not shown
                                // with the no-data message.
                                emptyAdapter();
                            }

                        } catch (Exception e) {
                            // Hides progress only; the button and list keep whatever state was set
                            // before the exception.
                            hideProgressDialog();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<DriverReportModel> call, Throwable t) {
                        // A transport failure disables downloading just like an empty result.
                        isSuccess = false;
                        getReportStatus();
                        hideProgressDialog();
                        emptyAdapter();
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
     * Enables the button with one background or disables it with the other, following isSuccess.
     */
    private void getReportStatus() {
        if (isSuccess) {
            binding.headerLayout.downloadReport.setEnabled(true);
            binding.headerLayout.downloadReport.setBackground(activity
                    .getResources().getDrawable(R.drawable.bg_select));
        } else {
            binding.headerLayout.downloadReport.setEnabled(false);
            binding.headerLayout.downloadReport.setBackground(activity
                    .getResources().getDrawable(R.drawable.custom_bg_login_unselect));
        }
    }

    /**
     * A null adapter makes the RecyclerView show no rows.
     */
    private void emptyAdapter() {
        binding.secondaryLayout.recyclerViewContainer.setAdapter(null);
    }

    private void downloadFile(){
        // Reads the current field values, which can differ from those of the displayed report if
        // they were changed without pressing submit.
        downloadReport(binding.headerLayout.fillFromDate.getText().toString(), binding.headerLayout.toDateFill.getText().toString(), binding.headerLayout.allLocationVal.getText().toString());
    }
    private void downloadReport(String fromDate, String toDate, String location) {
        Log.d(" Param: ", " fromDate: " + fromDate + "  toDate: " + toDate + " country: " + location);

        // Each value goes through Uri.encode, so a space in a location becomes %20; download=yes
        // is added to the report query.
        Uri uri = Uri.parse("https://reports.example/KVMS/index.php/drivers-working-report?key=YOUR_API_KEY&fromdate=" + Uri.encode(fromDate) + "&todate=" + Uri.encode(toDate) + "&states=" + Uri.encode(location) + "&download=yes");

        // Clearing before adding leaves only this newest download tracked, so an earlier one
        // finishing no longer triggers the notice.
        list.clear();
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager
                .Request.NETWORK_MOBILE);
        // Roaming is excluded, so on a roaming mobile connection the download waits rather than
        // running.
        request.setAllowedOverRoaming(false);
        request.setTitle("LYNX Downloading .xls");
        request.setDescription("Downloading .xls");
        // Saves under Downloads/LYNX, the folder named in the receiver's dialog.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "/LYNX//Driver_Report.xls");
        // enqueue returns at once with the id; completion is reported later through the registered
        // receiver.
        long downloadId = downloadManager.enqueue(request);
        Log.d("OUT", downloadId + "");
        list.add(downloadId);


    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from the activity the receiver was registered on in onCreate.
        getActivity().unregisterReceiver(onComplete);
    }
}
