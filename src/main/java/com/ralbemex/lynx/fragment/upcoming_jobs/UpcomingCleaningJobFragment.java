/*
 * Shows upcoming cleaning jobs for a chosen start date and city, and can download the same report
 * as a spreadsheet through the system DownloadManager. The download-complete receiver is
 * registered on the hosting activity in onCreate and unregistered in onDestroy. downloadReport
 * records the id of each enqueued download in a list that the receiver checks before notifying.
 * onCreateView sets up the header, onViewCreated starts the first job load for today, and the
 * submit button reloads with the chosen date and city. A successful load also enables the download
 * button through getReportStatus.
 */
package com.ralbemex.lynx.fragment.upcoming_jobs;

import android.annotation.SuppressLint;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralbemex.lynx.R;
import com.ralbemex.lynx.activity.HomeScreen;
import com.ralbemex.lynx.adapter.upcoming_jobs.UpcomingCleaningJobAdapter;
import com.ralbemex.lynx.classes.ApiServices;
import com.ralbemex.lynx.classes.Constants;
import com.ralbemex.lynx.classes.HelperClass;
import com.ralbemex.lynx.databinding.FragmentUpcomingCleaningJobBinding;
import com.ralbemex.lynx.fragment.BaseFragment;
import com.ralbemex.lynx.interfaces.ApiInterfaces;
import com.ralbemex.lynx.model_classes.upcoming_cleaning_jobs.Datum;
import com.ralbemex.lynx.model_classes.upcoming_cleaning_jobs.UpcomingCleaningJobsModel;
import com.ralbemex.lynx.util.UIUtility;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpcomingCleaningJobFragment extends BaseFragment {

    private FragmentUpcomingCleaningJobBinding binding;
    /**
     * Filled with today's date each time a picker opens, so each dialog starts on the current day.
     */
    private int mYear, mMonth, mDay;
    private Activity activity;

    public UpcomingCleaningJobFragment() {
    }

    /**
     * Jobs from the last successful load, passed to the list adapter.
     */
    private List<Datum> upcomingCleaningJobsModelList;

    public static UpcomingCleaningJobFragment newInstance() {
        UpcomingCleaningJobFragment fragment = new UpcomingCleaningJobFragment();
        // Gives the fragment an empty argument bundle, so getArguments returns a bundle rather
        // than null.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered against the activity, so onDestroy must unregister this same receiver object
        // from it.
        getActivity().registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        downloadManager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
        // The result is ignored here; the download button checks it again before each download.
        isStoragePermissionGranted(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_upcoming_cleaning_job,
                container,
                false);
        initView();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The city sent is the first entry of HomeScreen.cityList, set in initView, or the
        // layout's own text when that list is empty.
        upcomingJobsCleaning(Constants.UPCOMING_CLEANING_KEY, currentDate(), binding.headerLayout.allLocationVal.getText().toString());
    }

    private void initView() {
        activity = getActivity();
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        binding.recyclerView.setLayoutManager(manager);
        // This report has no agent filter.
        binding.headerLayout.movingLayout.setVisibility(View.GONE);

        binding.headerLayout.fromDate.setOnClickListener(view -> {
            final Calendar c = Calendar.getInstance();
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);
            // Writes the start date as day-month-year without padding, adding one because picker
            // months are zero-based; both the submit button and the download read this field.
            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), (view1, year, monthOfYear, dayOfMonth) -> binding.headerLayout.fillFromDate.setText(String.format("%d-%d-%d", dayOfMonth, monthOfYear + 1, year)),
                    mYear,
                    mMonth,
                    mDay);
            datePickerDialog.show();
        });

        binding.headerLayout.toDateFill.setOnClickListener(view -> {
            final Calendar c = Calendar.getInstance();
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);
            // The end-date field this fills is hidden by hideViews and is not read by the load or
            // the download.
            @SuppressLint("SetTextI18n")
            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                    (view1, year, monthOfYear, dayOfMonth) -> binding.headerLayout.toDateFill.setText(String.format("%d-%d-%d",
                            dayOfMonth,
                            monthOfYear + 1,
                            year)),
                    mYear,
                    mMonth,
                    mDay);

            datePickerDialog.show();


        });
        hideViews();

        binding.headerLayout.submit.setText(getResources().getString(R.string.get_report));
        binding.headerLayout.submit.setOnClickListener(view -> upcomingJobsCleaning(Constants.UPCOMING_CLEANING_KEY,
                binding.headerLayout.fillFromDate.getText().toString(), binding.headerLayout.allLocationVal.getText().toString()));

        // Fills the start date before the first load reads it in onViewCreated.
        setDefaultDate(binding.headerLayout.fillFromDate);

        // HomeScreen.cityList is static; its first city becomes the default.
        if (HomeScreen.cityList.size() > 0) {
            binding.headerLayout.allLocationVal.setText(HomeScreen.cityList.get(0));
        }

        binding.headerLayout.allLocation.setOnClickListener(view -> {
            if (HomeScreen.cityList.size() > 0) {
                chooseCountryDialog(binding.headerLayout.allLocationVal, HomeScreen.cityList);
            }
        });

        binding.headerLayout.downloadReport.setOnClickListener(v -> {
            // No download starts until storage permission is granted.
            if (isStoragePermissionGranted(getActivity())) {
                downloadFile();
            }
        });


    }

    private DownloadManager downloadManager;
    /**
     * Ids of downloads this fragment waits on. downloadReport clears it before adding, so it holds
     * at most one id and only the latest download can raise the completion notice.
     */
    private ArrayList<Long> list = new ArrayList<>();

    private void downloadFile() {
        String date = binding.headerLayout.fillFromDate.getText().toString();
        String city = binding.headerLayout.allLocationVal.getText().toString();
        downloadReport(date, city);
    }

    private void downloadReport(String dateReport, String cityReport) {
        // Date and city are percent-encoded, so spaces or symbols in a city name stay inside their
        // query values.
        Uri uri = Uri.parse("https://reports.example/KVMS/index.php/upcoming-cleaning-quotes?key=YOUR_REPORT_KEY&date=" + Uri.encode(dateReport) + "&city=" + Uri.encode(cityReport) + "&download=yes");
        list.clear();
        DownloadManager.Request request = new DownloadManager.Request(uri);
        // Either network type may carry the download, but never while roaming.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        request.setAllowedOverRoaming(false);
        request.setTitle("LYNX Downloading .xls");
        request.setDescription("Downloading .xls");
        request.setVisibleInDownloadsUi(true);
        // Saves into a LYNX folder under the public Downloads directory, the path the completion
        // dialog later shows.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "/LYNX//Cleaning_Report.xls");
        // enqueue returns at once with an id; completion is reported later to onComplete.
        long downloadID = downloadManager.enqueue(request);
        Log.d("OUT", "" + downloadID);
        list.add(downloadID);
    }

    private void emptyAdapter() {
        binding.recyclerView.setAdapter(null);
    }

    private void upcomingJobsCleaning(String key, String fillFromDate, String city) {

        if (HelperClass.getNetworkInfo(getActivity())) {
            showProgressDialog();
            try {
                Call<UpcomingCleaningJobsModel> call = ApiServices.apiService().create(ApiInterfaces.class)
                        .upcomingJobsCleaning(key,
                                fillFromDate,
                                city);

                call.enqueue(new Callback<UpcomingCleaningJobsModel>() {
                    @Override
                    public void onResponse(@NonNull Call<UpcomingCleaningJobsModel> call,
                                           @NonNull Response<UpcomingCleaningJobsModel> response) {
                        try {
                            if (response.isSuccessful()) {
                                // A null body or null flag throws here and is caught below, where
                                // only the dialog is hidden.
                                if (response.body().getIsSuccess().equalsIgnoreCase("true")) {
                                    // The download button is enabled only when the load returned
                                    // data; every failure path disables it again.
                                    getReportStatus(true, binding.headerLayout.downloadReport);
                                    hideProgressDialog();
                                    upcomingCleaningJobsModelList = response.body().getData();
                                    binding.recyclerView
                                            .setAdapter(new UpcomingCleaningJobAdapter(activity, upcomingCleaningJobsModelList));
                                } else {
                                    getReportStatus(false, binding.headerLayout.downloadReport);
                                    hideProgressDialog();
                                    HelperClass.snackbar(getActivity(), binding.mainLayout, R.string.no_data);
                                    emptyAdapter();
                                }
                            } else {
                                getReportStatus(false, binding.headerLayout.downloadReport);
                                hideProgressDialog();
                                HelperClass.snackbar(getActivity(), binding.mainLayout, R.string.no_data);
                                emptyAdapter();
                            }
                        } catch (Exception e) {
                            hideProgressDialog();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<UpcomingCleaningJobsModel> call,
                                          @NonNull Throwable t) {
                        // A network failure also disables the download and clears rows from an
                        // earlier load.
                        getReportStatus(false, binding.headerLayout.downloadReport);
                        hideProgressDialog();
                        emptyAdapter();
                        HelperClass.snackbar(getActivity(), binding.mainLayout, R.string.try_again);
                    }
                });
            } catch (Exception e) {
                hideProgressDialog();
                e.printStackTrace();
            }
        } else {
            hideProgressDialog();
            // Without a network no request is made and a no-internet notice is shown.
            HelperClass.snackbar(getActivity(), binding.mainLayout, R.string.no_internet);
        }
    }

    private void hideViews() {
        binding.headerLayout.location.setVisibility(View.GONE);
        binding.headerLayout.toDate.setVisibility(View.GONE);
    }

    // Notifies once every download started from this screen has finished
    private BroadcastReceiver onComplete = new BroadcastReceiver() {
        @Override
        public void onReceive(Context ctxt, Intent intent) {
            // Defaults to -1 when the extra is missing. A long argument boxes to Long, so this
            // removes by value, not by index. An unknown id or a failed download shows no
            // notice.
            long referenceId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            // Removing the id first means a repeated broadcast for the same download finds nothing
            // and cannot notify twice.
            if (list.remove(referenceId) && list.isEmpty() && isDownloadSuccessful(downloadManager, referenceId)) {
                NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(getActivity()).setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(getResources().getString(R.string.app_name))
                        .setContentText(getResources().getString(R.string.download_completed));
                NotificationManager mNotificationManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
                UIUtility.showDialogForDownload(getActivity(), "File saved at: " + Environment.DIRECTORY_DOWNLOADS + "/LYNX/Cleaning_Report", "Ok");
                // A fixed notification id means each new completion notice replaces the one before
                // it.
                mNotificationManager.notify(455, mBuilder.build());
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so the receiver stops once the fragment is
        // destroyed.
        getActivity().unregisterReceiver(onComplete);
    }
}
