/*
 * Shows the upcoming moving jobs report for one date and city, and lets the user download the same
 * report as a spreadsheet. onCreate registers a download-complete receiver and gets the system
 * DownloadManager. onCreateView wires the header controls, and onViewCreated loads the list for
 * today. Each load posts key, date and city through ApiInterfaces.upcomingJobsMoving, then fills
 * the RecyclerView on success or clears it otherwise, passing the outcome to getReportStatus. A
 * download enqueues a request whose id goes into list, and the receiver reacts only when that same
 * id completes; onDestroy unregisters the receiver that onCreate registered.
 */
package com.ralbemex.lynx.fragment.upcoming_jobs;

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

import com.ralbemex.lynx.R;
import com.ralbemex.lynx.activity.HomeScreen;
import com.ralbemex.lynx.adapter.upcoming_jobs.UpcomingMovingJobAdapter;
import com.ralbemex.lynx.classes.ApiServices;
import com.ralbemex.lynx.classes.Constants;
import com.ralbemex.lynx.classes.HelperClass;
import com.ralbemex.lynx.databinding.FragmentUpcomingJobsMovingBinding;
import com.ralbemex.lynx.fragment.BaseFragment;
import com.ralbemex.lynx.interfaces.ApiInterfaces;
import com.ralbemex.lynx.model_classes.upcoming_moving_jobs.Datum;
import com.ralbemex.lynx.model_classes.upcoming_moving_jobs.UpcomingMovingJobsModel;
import com.ralbemex.lynx.util.UIUtility;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpcomingJobsMovingFragment extends BaseFragment {

    /**
     * Data-binding handle for the fragment layout; it is assigned only in onCreateView, so every
     * view access below depends on the view having been created.
     */
    FragmentUpcomingJobsMovingBinding binding;

    Activity activity;

    /**
     * Today's date, refreshed on every date-field tap and used only as the picker's starting
     * values.
     */
    private int mYear, mMonth, mDay;
    String LOG_TAG = UpcomingJobsMovingFragment.class.getSimpleName();

    /**
     * Jobs from the latest successful response; the adapter is built over this list.
     */
    private List<Datum> upcomingMovingJobsModelList;

    private DownloadManager downloadManager;
    /**
     * Ids of enqueued downloads that onComplete should react to; downloadReport clears it before
     * each enqueue, so it holds at most one id.
     */
    ArrayList<Long> list = new ArrayList<>();

    public static UpcomingJobsMovingFragment newInstance() {
        return new UpcomingJobsMovingFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = getActivity();
        // The registration lasts for the fragment's whole life and is matched by the unregister in
        // onDestroy; any completion arriving between the two reaches onComplete.
        getActivity().registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        downloadManager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
        // The result is ignored here; the download click checks the permission again before
        // anything is fetched.
        isStoragePermissionGranted(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_upcoming_jobs_moving, container, false);

        // initView reads binding, so it must run after the inflate above.
        initView();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first load uses currentDate() and the city in allLocationVal, which initView may
        // already have set to the first entry of HomeScreen.cityList.
        upcomingJobsMoving(Constants.UPCOMING_MOVING_KEY, currentDate(),
                binding.headerLayout.allLocationVal.getText().toString());
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        binding.recyclerView.setLayoutManager(linearLayoutManager);

        binding.headerLayout.movingLayout.setVisibility(View.GONE);

        // The picker opens on today, and the chosen date is written as day-month-year. The month
        // is shifted from the picker's 0-based index, so a month index of 0 shows as 1, and no
        // leading zeros are added.
        binding.headerLayout.fromDate.setOnClickListener(view -> {
            // Process to get Current Date
            final Calendar c = Calendar.getInstance();
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);

            // Launch Date Picker Dialog
            DatePickerDialog dpd = new DatePickerDialog(getActivity(),
                    (view1, year, monthOfYear, dayOfMonth) ->
                            // Display Selected date in textbox
                            binding.headerLayout.fillFromDate.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year), mYear, mMonth, mDay);
            dpd.show();
        });
        // Same picker, but the result goes into the tapped field itself; hideViews hides the
        // to-date row, and no request here reads this field.
        binding.headerLayout.toDateFill.setOnClickListener(view -> {
            // Process to get Current Date
            final Calendar c = Calendar.getInstance();
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);

            // Launch Date Picker Dialog
            DatePickerDialog dpd = new DatePickerDialog(getActivity(),
                    (view2, year, monthOfYear, dayOfMonth) ->
                            // Display Selected date in textbox
                            binding.headerLayout.toDateFill.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year), mYear, mMonth, mDay);
            dpd.show();
        });

        binding.title.setText(getResources().getString(R.string.reports_for_moving_upcoming));

        // Hide views
        hideViews();

        binding.headerLayout.submit.setText(getResources().getString(R.string.get_report));
        // Reloads with whatever text fillFromDate holds, so the date is sent in the format the
        // picker or setDefaultDate wrote.
        binding.headerLayout.submit.setOnClickListener(view -> {
            upcomingJobsMoving(Constants.UPCOMING_MOVING_KEY,
                    binding.headerLayout.fillFromDate.getText().toString(),
                    binding.headerLayout.allLocationVal.getText().toString());
        });

        setDefaultDate(binding.headerLayout.fillFromDate);

        // Preselects the first city; with an empty list the location text keeps its layout
        // default.
        if (HomeScreen.cityList.size() > 0) {
            binding.headerLayout.allLocationVal.setText(HomeScreen.cityList.get(0));
        }

        binding.headerLayout.allLocation.setOnClickListener(view -> {
            // The chooser opens only when there are cities to offer.
            if (HomeScreen.cityList.size() > 0) {
                // Location data
                chooseCountryDialog(binding.headerLayout.allLocationVal, HomeScreen.cityList);
            }
        });

        // Download report
        binding.headerLayout.downloadReport.setOnClickListener(view -> {
            // Downloads only when the permission check returns true; otherwise the tap does
            // nothing more here.
            if (isStoragePermissionGranted(getActivity())) {
                downloadFile();
            }
        });
    }

    private void hideViews() {
        binding.headerLayout.location.setVisibility(View.GONE);
        binding.headerLayout.toDate.setVisibility(View.GONE);
    }

    /**
     * The progress dialog is shown before the async call, and each path hides it again: no
     * network, a throw while building the call, a successful response, a failed response, an
     * exception inside onResponse, or onFailure.
     */
    private void upcomingJobsMoving(String key, String fromDate, String city) {
        if (HelperClass.getNetworkInfo(activity)) {
            showProgressDialog();

            try {
                ApiInterfaces apiService = ApiServices.apiService().create(ApiInterfaces.class);
                apiService.upcomingJobsMoving(key, fromDate, city).enqueue(new Callback<UpcomingMovingJobsModel>() {
                    @Override
                    public void onResponse(Call<UpcomingMovingJobsModel> call, Response<UpcomingMovingJobsModel> response) {
                        try {
                            // Success needs both a 2xx response and an isSuccess value equal to
                            // true in any letter case. A missing body or flag throws and lands in
                            // the catch below, which clears the list without a snackbar.
                            if (response.isSuccessful() && response.body().getIsSuccess().equalsIgnoreCase("true")) {

                                // To get Reports status
                                getReportStatus(true, binding.headerLayout.downloadReport);

                                hideProgressDialog();
                                // The list is replaced, not merged, so each query shows only its
                                // own results.
                                upcomingMovingJobsModelList = response.body().getData();
                                binding.recyclerView.setAdapter(new UpcomingMovingJobAdapter(activity, upcomingMovingJobsModelList));
                            } else {
                                // To get Reports status
                                getReportStatus(false, binding.headerLayout.downloadReport);

                                hideProgressDialog();
                                HelperClass.snackbar(getActivity(), binding.mainLayout, R.string.no_data);
                                // Clearing the adapter stops rows from an earlier query showing
                                // beside the no-data message.
                                emptyAdapter();
                            }
                        } catch (Exception e) {
                            hideProgressDialog();
                            binding.recyclerView.setAdapter(null);
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<UpcomingMovingJobsModel> call, Throwable e) {
                        // To get Reports status
                        getReportStatus(false, binding.headerLayout.downloadReport);

                        hideProgressDialog();
                        HelperClass.snackbar(activity, binding.mainLayout, R.string.try_again);
                        emptyAdapter();
                    }
                });
            } catch (Exception e) {
                // Reached if creating the service or enqueueing throws; no snackbar is shown in
                // this case.
                hideProgressDialog();
                e.printStackTrace();
            }
        } else {
            hideProgressDialog();
            HelperClass.snackbar(activity, binding.mainLayout, R.string.no_internet);
        }
    }

    private void emptyAdapter() {
        binding.recyclerView.setAdapter(null);
    }

    private void downloadFile() {
        // Uses the date and city currently shown, which can differ from the list on screen if the
        // user changed them without pressing submit.
        String date = binding.headerLayout.fillFromDate.getText().toString();
        String location = binding.headerLayout.allLocationVal.getText().toString();

        // Get report file
        downloadReport(date, location);
    }

    private void downloadReport(String date, String location) {
        // Uri.encode percent-escapes the date and city, so spaces or separators in a city name
        // cannot split the query. The path matches the list request's endpoint, with download=yes
        // added.
        Uri uri = Uri.parse("https://reports.example/KVMS/index.php/upcoming-moving-quotes?key=YOUR_API_KEY&date=" + Uri.encode(date) + "&city=" + Uri.encode(location) + "&download=yes");
        // Clearing first means only the newest request is tracked: two taps enqueue ids A then B,
        // the list ends as [B], and onComplete ignores A's completion.
        list.clear();
        DownloadManager.Request request = new DownloadManager.Request(uri);
        // Both Wi-Fi and mobile data are allowed, but setAllowedOverRoaming(false) holds the
        // download while roaming.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        request.setAllowedOverRoaming(false);
        request.setTitle("LYNX Downloading .xls");
        request.setDescription("Downloading .xls");
        request.setVisibleInDownloadsUi(true);

        // Saved under the public Downloads folder with a fixed name, so every report download
        // targets the same path.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "/LYNX//Moving_Report.xls");
        // enqueue returns at once with the id that the completion broadcast later carries in
        // EXTRA_DOWNLOAD_ID.
        long refId = downloadManager.enqueue(request);
        list.add(refId);
    }

    BroadcastReceiver onComplete = new BroadcastReceiver() {
        public void onReceive(Context ctxt, Intent intent) {
            // -1 is what getLongExtra returns when the broadcast carries no id.
            long referenceId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            // The long is boxed, so this removes by value through remove(Object), not by index.
            // A completion broadcast for an untracked or failed download shows nothing.
            if (list.remove(referenceId) && list.isEmpty() && isDownloadSuccessful(downloadManager, referenceId)) {
                NotificationCompat.Builder mBuilder =
                        new NotificationCompat.Builder(getActivity())
                                .setSmallIcon(R.mipmap.ic_launcher)
                                .setContentTitle(getResources().getString(R.string.app_name))
                                .setContentText(getResources().getString(R.string.download_completed));
                // The dialog's path text is built from DIRECTORY_DOWNLOADS and the folder name,
                // not read back from the finished download.
                UIUtility.showDialogForDownload(getActivity(), "File saved at: " + Environment.DIRECTORY_DOWNLOADS + "/LYNX/Moving_Report", "Ok");

                NotificationManager mNotificationManager =
                        (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);

                // A fixed notification id means a later completion replaces the earlier
                // notification instead of stacking.
                mNotificationManager.notify(455, mBuilder.build());

            }

        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver in onCreate; both go through getActivity(), so the same
        // activity that registered the receiver must unregister it.
        getActivity().unregisterReceiver(onComplete);
    }
}
