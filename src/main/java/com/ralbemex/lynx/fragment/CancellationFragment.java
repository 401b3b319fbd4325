/*
 * Shows the cancellation report for one date and one country, and downloads the same report as a
 * spreadsheet. onCreate registers the download-complete receiver and loads the country names, with
 * "All" as the first one. initView hides the from-date, report-type and location controls, which
 * this report does not take. cancellation() fetches rows through Retrofit into
 * CancellationAdapter. downloadReport queues the file and keeps its id in list so that onComplete
 * can recognise the finished download, and the receiver is unregistered in onDestroy.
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
import com.ralbemex.lynx.adapter.CancellationAdapter;
import com.ralbemex.lynx.classes.ApiServices;
import com.ralbemex.lynx.classes.Constants;
import com.ralbemex.lynx.classes.HelperClass;
import com.ralbemex.lynx.databinding.FragmentCancellationBinding;
import com.ralbemex.lynx.interfaces.ApiInterfaces;
import com.ralbemex.lynx.model_classes.cancellation.CancellationModel;
import com.ralbemex.lynx.model_classes.cancellation.Datum;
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

public class CancellationFragment extends BaseFragment {
    private FragmentCancellationBinding binding;
    private DownloadManager downloadManager;
    private Activity activity;
    /**
     * Holds at most the one id queued by the latest downloadReport call.
     */
    private ArrayList<Long> list = new ArrayList<>();
    /**
     * Country choices with "All" first, filled once in onCreate.
     */
    private ArrayList<String> countryList = new ArrayList<>();
    // Notifies the user once every queued report download has finished
    private BroadcastReceiver onComplete = new BroadcastReceiver() {
        @Override
        public void onReceive(Context ctxt, Intent intent) {
            long referenceId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            // The boxed id is removed by value. The notice appears only when that id was the one
            // queued last and isDownloadSuccessful also returns true.
            if (list.remove(referenceId) && list.isEmpty() && isDownloadSuccessful(downloadManager, referenceId)) {
                NotificationCompat.Builder mBuilder
                        = new NotificationCompat.Builder(getActivity())
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(getResources().getString(R.string.app_name))
                        .setContentText(getResources().getString(R.string.download_completed));
                // The text names the public Downloads folder and the LYNX subfolder that
                // downloadReport writes into.
                String message = "File saved at: " + Environment.DIRECTORY_DOWNLOADS + "/LYNX/Cancellation_Report";
                UIUtility.showDialogForDownload(getActivity(), message, "Ok");
                NotificationManager notificationManager
                        = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
                // This is the same id the business report fragment uses, so a newer notice
                // replaces an older one.
                notificationManager.notify(455, mBuilder.build());
            }
        }
    };
    /**
     * Rows of the last successful report, handed to CancellationAdapter.
     */
    private List<Datum> Cancellation_Data;
    private int mYear, mMonth, mDay;

    public static CancellationFragment newInstance() {
        CancellationFragment fragment = new CancellationFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy on the same activity, so downloads that
        // finish while the view is recreated are still seen.
        getActivity().registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        downloadManager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
        isStoragePermissionGranted(getActivity());
        // Filled before onCreateView and only once, so recreating the view does not add the names
        // again.
        getDataForCountries();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_cancellation, container, false);
        initView();
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first load asks for today with "all" in lower case, while the country field shows
        // "All".
        cancellation(Constants.CANCELLATION_REPORT_KEY, currentDate(), "all");
    }

    private void initView() {
        activity = getActivity();
        binding.headerLayout.submit.setText(getResources().getString(R.string.get_report));
        // This report takes only a date and a country, so the unused controls are hidden.
        hideViews();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        binding.secondaryLayout.recyclerViewContainer.setLayoutManager(linearLayoutManager);
        binding.headerLayout.allLocationVal.setText("All");
        // Starts on today, so submit has a date even if the user never opens the picker.
        binding.headerLayout.toDateFill.setText(currentDate());
        // Tapping the date field itself opens the picker. The month is written 1-based, so a
        // picker month of 0 shows as 1.
        binding.headerLayout.toDateFill.setOnClickListener(view -> {
            final Calendar c = Calendar.getInstance();
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), (datePicker, year, monthOfYear, dayOfMonth) -> binding.headerLayout.toDateFill.setText(dayOfMonth
                    + "-" + (monthOfYear + 1) + "-" + year), mYear, mMonth, mDay);
            datePickerDialog.show();
        });
        // The chosen country is written into allLocationVal, which both submit and download read.
        binding.headerLayout.layoutCountry.setOnClickListener(view -> {
            if (countryList.size() > 0)
                chooseCountryDialog(binding.headerLayout.allLocationVal, countryList);
        });
        binding.headerLayout.submit.setOnClickListener(view -> {
            cancellation("YOUR_CANCELLATION_REPORT_KEY", binding.headerLayout.toDateFill.getText().toString(), binding.headerLayout.allLocationVal.getText().toString());
        });
        binding.headerLayout.downloadReport.setOnClickListener(view -> {
            // The download starts only when the permission check returns true at tap time.
            if (isStoragePermissionGranted(getActivity())) {
                downloadFile();
            }
        });
    }

    private void hideViews() {
        binding.headerLayout.fromDate.setVisibility(View.GONE);
        binding.headerLayout.movingLayout.setVisibility(View.GONE);
        binding.headerLayout.location.setVisibility(View.GONE);
    }

    private void cancellation(String key, String currentDate, String allLocation) {
        Log.d(HelperClass.LOG_TAG, "  " + "Requesting cancellation report");
        // An empty country falls back to "All", so the request never sends an empty country value.
        if (allLocation.isEmpty())
            allLocation = "All";
        if (HelperClass.getNetworkInfo(activity)) {
            // This dialog is closed on every path: success, no data, failure and both catch
            // blocks.
            showProgressDialog();
            try {
                ApiInterfaces api = ApiServices.apiService().create(ApiInterfaces.class);
                Call<CancellationModel> call = api.cancellation(key, currentDate, allLocation);
                call.enqueue(new Callback<CancellationModel>() {
                    @Override
                    public void onResponse(Call<CancellationModel> call, Response<CancellationModel> response) {
                        try {
                            if (response.isSuccessful() && response.body() != null && "true".equalsIgnoreCase(response.body().getIsSuccess())) {
                                // getReportStatus gets true for the download button only when rows
                                // arrive; no data and failure pass false.
                                getReportStatus(true, binding.headerLayout.downloadReport);
                                hideProgressDialog();
                                Cancellation_Data = response.body().getData();
                                binding.secondaryLayout.recyclerViewContainer.setAdapter(new CancellationAdapter(activity, Cancellation_Data));
                            } else {
                                getReportStatus(false, binding.headerLayout.downloadReport);
                                hideProgressDialog();
                                HelperClass.snackbar(activity, binding.mainLayout, R.string.no_data);
                                emptyAdapter(binding.secondaryLayout.recyclerViewContainer);
                            }
                        } catch (Exception e) {
                            hideProgressDialog();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<CancellationModel> call, Throwable t) {
                        getReportStatus(false, binding.headerLayout.downloadReport);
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
            HelperClass.snackbar(activity, binding.mainLayout, R.string.no_internet);
        }
    }

    private void getDataForCountries() {
        CountryDataModel countryDataModel = HelperClass.getLogInRes(getActivity());
        if (countryDataModel.getIsSuccess() != null) {
            try {
                // "All" is added before the parsing, so it stays first even if the JSON fails to
                // parse. It is not added when the saved login result has a null success flag.
                countryList.add("All");
                JSONObject jsonObject = new JSONObject(HelperClass.DATA);
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject countryObject = jsonArray.getJSONObject(i);
                    String nickName = countryObject.getString("nickname");
                    countryList.add(nickName);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void downloadFile() {
        // By position, the date becomes the date query value and the country field becomes the
        // country value.
        downloadReport(binding.headerLayout.toDateFill.getText().toString(), binding.headerLayout.allLocationVal.getText().toString());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate on the same activity.
        getActivity().unregisterReceiver(onComplete);
    }

    private void downloadReport(String date, String country) {
        // Date and country text go into the query as shown in the fields, URL-encoded.
        String url = "https://api.example/KVMS/index.php/cancellation-report?key=YOUR_CANCELLATION_REPORT_KEY&date=" + Uri.encode(date) + "&country=" + Uri.encode(country) + "&download=yes";
        Uri path = Uri.parse(url);
        String filename = "/Cancellation_Report";
        // Only the newest request's id is kept, so onComplete reacts only to that download.
        list.clear();
        DownloadManager.Request request = new DownloadManager.Request(path);
        // The download may use Wi-Fi or mobile data but not roaming, and the .xls goes into a LYNX
        // subfolder of the public Downloads folder.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE)
                .setAllowedOverRoaming(false)
                .setTitle("LYNX Downloading .xls")
                .setDescription("Downloading .xls")
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "/LYNX/" + filename + ".xls");
        // The id returned here is the one the completion broadcast carries, and onComplete looks
        // for it in list.
        long queueId = downloadManager.enqueue(request);
        list.add(queueId);
    }
}
