/*
 * Shows a business statistics report for a chosen date range, country, city and report type, and
 * lets the user download the same report as a spreadsheet. onCreate registers a download-complete
 * receiver, gets the DownloadManager and loads the country nicknames before the view exists.
 * onCreateView wires the header controls, and onActivityCreated then requests today's report with
 * the defaults those controls hold. getBusinessStat sends the header values through Retrofit and
 * fills the list with BusinessStatsAdap. downloadReport queues the file and keeps its id in list
 * so that onComplete can match the finished download, and the receiver registered in onCreate is
 * unregistered in onDestroy.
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
import com.ralbemex.lynx.adapter.BusinessStatsAdap;
import com.ralbemex.lynx.classes.ApiServices;
import com.ralbemex.lynx.classes.Constants;
import com.ralbemex.lynx.classes.HelperClass;
import com.ralbemex.lynx.databinding.LayoutBookingReportsMainBinding;
import com.ralbemex.lynx.interfaces.ApiInterfaces;
import com.ralbemex.lynx.model_classes.business_stats.BusinessState;
import com.ralbemex.lynx.model_classes.business_stats.Datum;
import com.ralbemex.lynx.model_classes.city_name.CityNameModel;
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

public class BusinessStates extends BaseFragment {
    private Activity activity;
    /**
     * Ids of queued downloads. downloadReport clears it before each add, so it holds at most one
     * id, and onComplete removes that id when the matching broadcast arrives.
     */
    private ArrayList<Long> list = new ArrayList<>();
    private LayoutBookingReportsMainBinding binding;
    /**
     * Rows of the last successful report. The submit handler clears it before each new request.
     */
    private List<Datum> businessStateList;
    private CountryDataModel countryDataModel;
    /**
     * Today's date, read again on each date-field tap so the picker opens on the current day.
     */
    private int mYear, mMonth, mDay;
    /**
     * Set in onCreate. downloadReport uses it to queue files, and onComplete passes it to the
     * success check.
     */
    private DownloadManager downloadManager;
    // Notifies the user once every queued report download has finished
    private BroadcastReceiver onComplete = new BroadcastReceiver() {
        @Override
        public void onReceive(Context ctxt, Intent intent) {
            long referenceId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            // referenceId is a primitive long, so it is boxed and remove(Object) runs, removing by
            // value rather than by index. An id not in the list leaves the list unchanged.
            // downloadReport clears the list before each enqueue, so only the latest request has
            // to finish before the notice appears.
            if (list.remove(referenceId) && list.isEmpty() && isDownloadSuccessful(downloadManager, referenceId)) {
                Log.d("INSIDE", "" + referenceId);
                NotificationCompat.Builder mBuilder
                        = new NotificationCompat.Builder(getActivity())
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(getResources().getString(R.string.app_name))
                        .setContentText(getResources().getString(R.string.download_completed));
                // The text names the public Downloads folder and the LYNX subfolder that
                // downloadReport writes into.
                String message = "File saved at: " + Environment.DIRECTORY_DOWNLOADS + "/LYNX/BusinessStates_Report";
                UIUtility.showDialogForDownload(getActivity(), message, "Ok");
                NotificationManager notificationManager
                        = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
                // Both report fragments use id 455, so a newer notice replaces an older one still
                // on screen rather than stacking.
                notificationManager.notify(455, mBuilder.build());
            }
        }
    };
    private String LOG_TAG = "BusinessStates";
    private ArrayList<String> cityList = new ArrayList<>();
    private ArrayList<String> countryList = new ArrayList<>();

    /**
     * Builds the fragment with an empty arguments Bundle; nothing is read back from it in this
     * class.
     */
    public static BusinessStates newInstance() {
        BusinessStates fragment = new BusinessStates();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy on the same activity, so the receiver
        // lives as long as the fragment, even while its view is destroyed and recreated.
        getActivity().registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        downloadManager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
        isStoragePermissionGranted(getActivity());
        // Runs before onCreateView, so countryList is already filled when intiView picks the
        // default country. Calling it only here keeps the list from growing each time the view is
        // recreated.
        getDataForCountries();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_booking_reports_main, container, false);
        // The header views must be wired here, before onActivityCreated reads their text for the
        // first request.
        intiView();
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // On first load, from and to both equal currentDate(), so the report covers today for the
        // default country, location "all" and the lowercased report type shown.
        getBusinessStat(Constants.BUSINESS_STAT_KEY, currentDate(), currentDate(), binding.headerLayout.countryText.getText().toString(), binding.headerLayout.allLocationVal.getText().toString(), binding.headerLayout.moving.getText().toString().toLowerCase());
    }

    private void intiView() {
        activity = getActivity();
        binding.title.setText(getResources().getString(R.string.business_report));
        binding.headerLayout.submit.setText(getResources().getString(R.string.get_report));
        // These are the defaults until the user picks otherwise. "AUS" is replaced below by the
        // first loaded country when countryList is not empty.
        binding.headerLayout.allLocationVal.setText("all");
        binding.headerLayout.countryText.setText("AUS");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        binding.secondaryLayout.recyclerViewContainer.setLayoutManager(linearLayoutManager);
        // Writes the from-date as day-month-year with no zero padding. DatePicker months start at
        // 0, so day 7 of the first month gives "7-1-" followed by the year.
        binding.headerLayout.fromDate.setOnClickListener(v -> {
            final Calendar c = Calendar.getInstance();
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                    (view, year, monthOfYear, dayOfMonth) -> binding.headerLayout.fillFromDate.setText(dayOfMonth + "-"
                            + (monthOfYear + 1) + "-" + year), mYear, mMonth, mDay);
            datePickerDialog.show();
        });
        binding.headerLayout.toDate.setOnClickListener(v -> {
            // Removes any earlier error mark from the to-date field before a new pick.
            clearDateError(binding.headerLayout.toDateFill);
            final Calendar c = Calendar.getInstance();
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                    (view, year, monthOfYear, dayOfMonth) -> {
                        binding.headerLayout.toDateFill.setText(dayOfMonth + "-"
                                + (monthOfYear + 1) + "-" + year);

                        // Each pick is checked against the current from-date right away, and
                        // compareDates gets the to-date field so it knows which view to mark.
                        compareDates(activity, binding.headerLayout.toDateFill.getText().toString(), binding.headerLayout.fillFromDate.getText().toString(), binding.headerLayout.toDateFill);
                    }, mYear, mMonth, mDay);
            datePickerDialog.show();
        });
        setDefaultDate(binding.headerLayout.fillFromDate, binding.headerLayout.toDateFill);
        binding.headerLayout.movingLayout.setOnClickListener(view -> selectTypeDialog(binding.headerLayout.moving));
        // With no countries loaded, the field keeps "AUS" and the country chooser below does
        // nothing on tap.
        if (countryList.size() > 0)
            binding.headerLayout.countryText.setText(countryList.get(0));
        binding.headerLayout.layoutCountry.setOnClickListener(view -> {
            if (countryList.size() > 0)
                chooseCountryDialog(binding.headerLayout.countryText, countryList);
        });
        // Each tap empties cityList and then fetches the cities of the country shown, falling back
        // to "AUS" when that field is blank. The chooser opens only when the reply reaches
        // getDataForCity.
        binding.headerLayout.allLocation.setOnClickListener(view -> {
            cityList.clear();
            getCity("YOUR_CITY_API_KEY", "countrycityname", binding.headerLayout.countryText.getText().toString().isEmpty() ?"AUS" :binding.headerLayout.countryText.getText().toString());
        });
        binding.headerLayout.submit.setOnClickListener(v -> {
            // An empty to-date stops the request and marks the field; the from-date is not checked
            // here.
            if (binding.headerLayout.toDateFill.getText().toString().isEmpty())
                dateError(binding.headerLayout.toDateFill);
            else {
                // The old rows are dropped and the list is emptied before the request, so a reply
                // with no data leaves the screen blank instead of showing the previous report.
                if (businessStateList != null)
                    businessStateList.clear();
                emptyAdapter(binding.secondaryLayout.recyclerViewContainer);
                // The to-date goes before the from-date, matching the toDate and fromDate
                // parameters of getBusinessStat.
                getBusinessStat(Constants.BUSINESS_STAT_KEY, binding.headerLayout.toDateFill.getText().toString(), binding.headerLayout.fillFromDate.getText().toString(), binding.headerLayout.countryText.getText().toString(), binding.headerLayout.allLocationVal.getText().toString().trim(), binding.headerLayout.moving.getText().toString().toLowerCase());
            }
        });
        // The download reads the header fields at tap time, so it uses whatever they hold now,
        // even if that differs from the report on screen.
        binding.headerLayout.downloadReport.setOnClickListener(view -> downloadFile());
    }

    private void getDataForCountries() {
        // Country nicknames come from the JSON in HelperClass.DATA, and only when the saved login
        // result has a non-null success flag; otherwise countryList stays empty.
        countryDataModel = HelperClass.getLogInRes(getActivity());
        if (countryDataModel.getIsSuccess() != null) {
            try {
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

    /**
     * Requests the city names of one country. Unlike getBusinessStat it shows no progress dialog,
     * and a successful reply goes to getDataForCity.
     */
    private void getCity(String key, String cityType, String country_code) {
        Log.d(LOG_TAG, " type: " + cityType + " country: " + country_code);
        if (HelperClass.getNetworkInfo(activity)) {
            {
                try {
                    ApiInterfaces api = ApiServices.apiService().create(ApiInterfaces.class);
                    Call<CityNameModel> call = api.particularCityData(key, cityType, country_code);
                    call.enqueue(new Callback<CityNameModel>() {
                        @Override
                        public void onResponse(Call<CityNameModel> call, Response<CityNameModel> response) {
                            try {
                                if (response.isSuccessful()) {
                                    getDataForCity(response);
                                } else {
                                    // A reply with an error status shows the server's status
                                    // message, and no city chooser opens.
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
                    hideProgressDialog();
                    e.printStackTrace();
                }
            }
        } else {
            hideProgressDialog();
            HelperClass.snackbar(activity, binding.mainLayout, R.string.no_internet);
        }
    }

    private void getDataForCity(Response<CityNameModel> response) {
        // Cities are offered only when the success flag is "true". The country chooser is reused
        // to write the pick into allLocationVal.
        if ("true".equalsIgnoreCase(response.body().getIsSuccess())) {
            for (int i = 0; i < response.body().getData().size(); i++) {
                String name = response.body().getData().get(i).getName();
                cityList.add(name);
            }
            chooseCountryDialog(binding.headerLayout.allLocationVal, cityList);
        }
    }

    /**
     * Sends the report query and shows its rows. The progress dialog opened here is closed on
     * every path: success, no data, failure and the exceptions caught in both places.
     */
    private void getBusinessStat(String key, String toDate, String fromDate, String country, String allLocation, String moving) {
        if (HelperClass.getNetworkInfo(activity)) {
            showProgressDialog();
            try {
                ApiInterfaces api = ApiServices.apiService().create(ApiInterfaces.class);
                Call<BusinessState> call = api.businessStat(key, toDate, fromDate, country, allLocation, moving);
                call.enqueue(new Callback<BusinessState>() {
                    @Override
                    public void onResponse(Call<BusinessState> call, Response<BusinessState> response) {
                        try {
                            // A null body or null isSuccess takes the no-data branch.
                            if (response.isSuccessful() && response.body() != null && "true".equalsIgnoreCase(response.body().getIsSuccess())) {
                                hideProgressDialog();
                                // getReportStatus gets true for the download button only when rows
                                // arrive, and false on no data or failure.
                                getReportStatus(true, binding.headerLayout.downloadReport);
                                // Kept so that the submit handler can clear it before the next
                                // request.
                                businessStateList = response.body().getData();
                                binding.secondaryLayout.recyclerViewContainer.setAdapter(new BusinessStatsAdap(businessStateList));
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
                    public void onFailure(Call<BusinessState> call, Throwable t) {
                        hideProgressDialog();
                        getReportStatus(false, binding.headerLayout.downloadReport);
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

    /**
     * Passes the from-date before the to-date, matching the fromdate and todate order that
     * downloadReport puts in the query.
     */
    private void downloadFile() {
        Log.d(LOG_TAG, " downloadFile");
        downloadReport(binding.headerLayout.fillFromDate.getText().toString(), binding.headerLayout.toDateFill.getText().toString(), binding.headerLayout.countryText.getText().toString(), binding.headerLayout.allLocationVal.getText().toString(), binding.headerLayout.moving.getText().toString().toLowerCase());
    }

    private void downloadReport(String fillFromDate, String toDateFill, String country, String location, String moving) {
        // Field text goes into the query URL-encoded, as a city may contain spaces, with dates in
        // the d-m-yyyy form the pickers write.
        String url = "https://api.example/KVMS/index.php/business_stat?key=YOUR_BUSINESS_STAT_KEY&fromdate=" + Uri.encode(fillFromDate) + "&todate=" + Uri.encode(toDateFill) + "&country=" + Uri.encode(country) + "&city=" + Uri.encode(location) + "&report_for=" + Uri.encode(moving) + "&download=yes";
        Uri path = Uri.parse(url);
        String filename = "/BusinessStates_Report";
        list.clear();
        DownloadManager.Request request = new DownloadManager.Request(path);
        // The download may use Wi-Fi or mobile data but not roaming, and the .xls goes into a LYNX
        // subfolder of the public Downloads folder.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE)
                .setAllowedOverRoaming(false)
                .setTitle("LYNX Downloading .xls")
                .setDescription("Downloading .xls")
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "/LYNX/" + filename + ".xls");
        // enqueue returns the id that the completion broadcast later carries. onComplete finds
        // this id in list to know that this request finished.
        long queueId = downloadManager.enqueue(request);
        list.add(queueId);
        Log.d(LOG_TAG, " list: " + list);
        Log.d(LOG_TAG, " refid: " + queueId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate on the same activity, so no broadcast reaches
        // this fragment after it is destroyed.
        getActivity().unregisterReceiver(onComplete);
    }
}
