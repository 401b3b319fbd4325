/*
 * Shows a refund report for a date range, refund type and country: it fetches the rows with
 * Retrofit into a RecyclerView, and it can download the same report as an .xls file through
 * DownloadManager. onCreate registers the download-complete receiver, gets the DownloadManager,
 * checks storage permission and fills the country list. Then onCreateView binds the layout, and
 * initView wires the date pickers, the type and country dialogs and the buttons. onViewCreated
 * runs the first fetch. Submit fetches again with the picked values. Download enqueues a request
 * and records its id, which the receiver matches to show a dialog and a notification.
 */
package com.ralbemex.lynx.fragment.rc_report;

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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralbemex.lynx.R;
import com.ralbemex.lynx.adapter.rc_report.RefundReportAdapter;
import com.ralbemex.lynx.classes.ApiServices;
import com.ralbemex.lynx.classes.Constants;
import com.ralbemex.lynx.classes.HelperClass;
import com.ralbemex.lynx.databinding.LayoutRefundReportMainBinding;
import com.ralbemex.lynx.fragment.BaseFragment;
import com.ralbemex.lynx.interfaces.ApiInterfaces;
import com.ralbemex.lynx.model_classes.country_data.CountryDataModel;
import com.ralbemex.lynx.model_classes.refund_report.Datum;
import com.ralbemex.lynx.model_classes.refund_report.RefundReportModel;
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

public class RefundReportsFragment extends BaseFragment {

    /**
     * Set from Calendar each time a date picker opens, and used only as that dialog's starting
     * date, so each picker opens on today.
     */
    private int mYear, mMonth, mDay;
    private Activity activity;
    /**
     * Holds the rows from the last successful response; each success replaces it with a new list
     * and a new adapter.
     */
    private List<Datum> refund_reports;
    private LayoutRefundReportMainBinding binding;
    private DownloadManager downloadManager;
    /**
     * Ids of DownloadManager requests this fragment waits on; downloadReport clears it before
     * adding, so it holds at most one id.
     */
    private ArrayList<Long> list = new ArrayList<>();
    private CountryDataModel countryDataModel;
    /**
     * Country nicknames parsed in onCreate; it stays empty if the login response has no success
     * flag or the JSON fails before the first entry.
     */
    private ArrayList<String> countryList = new ArrayList<>();

    /**
     * This fragment method will be used to create an instance of this fragment
     */
    public static RefundReportsFragment newInstance() {

        // The arguments Bundle is empty; the fragment reads nothing from it.
        RefundReportsFragment fragment = new RefundReportsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so completions are heard for the
        // fragment's whole lifetime; getActivity() must be non-null, so the fragment has to be
        // attached.
        getActivity().registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        downloadManager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
        // Check whether this app has write external storage permission or not.
        isStoragePermissionGranted(getActivity());
        // Runs in onCreate, before onCreateView calls initView, so the country list is already
        // filled when initView reads it to pick the default country.
        getDataForCountries();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_refund_report_main, container, false);
        initView();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after initView, so the header already holds its defaults: the damage_refund label
        // and either "AUS" or the first country nickname. Both ends of the range use
        // currentDate().
        refundReport(Constants.REFUND_REPORT_KEY, currentDate(), currentDate(), binding.headerLayout.allLocationVal.getText().toString(), binding.headerLayout.countryText.getText().toString());
    }

    /**
     * For initialize view
     */
    private void initView() {
        activity = getActivity();
        // The default type label; refundReport and downloadFile compare the view's text to this
        // string to send "Damage".
        binding.headerLayout.allLocationVal.setText(getResources().getString(R.string.damage_refund));
        binding.headerLayout.countryText.setText("AUS");
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        binding.secondaryLayout.recyclerViewContainer.setLayoutManager(layoutManager);
        binding.headerLayout.movingLayout.setVisibility(View.GONE);
        /*FROM DATE*/
        binding.headerLayout.fromDate.setOnClickListener(v -> {
            final Calendar c = Calendar.getInstance();
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);

            // Months from the picker are zero-based, hence the +1, and no zero padding is added,
            // so dayOfMonth 5 and monthOfYear 2 become "5-3-" followed by the year.
            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), (datePicker, year, monthOfYear, dayOfMonth) -> binding.headerLayout.fillFromDate.setText(String.format("%d-%d-%d", dayOfMonth, (monthOfYear + 1), year)), mYear, mMonth, mDay);
            datePickerDialog.show();
        });

        /*TO DATE*/
        binding.headerLayout.toDate.setOnClickListener(v -> {
            // Clears any error left on the to-date field before a new date is picked.
            clearDateError(binding.headerLayout.toDateFill);
            final Calendar c = Calendar.getInstance();
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);

            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), (datePicker, year, monthOfYear, dayOfMonth) -> {
                binding.headerLayout.toDateFill.setText(String.format("%d-%d-%d", dayOfMonth, (monthOfYear + 1), year));
                // Passes the to date first and the from date second, along with the field that
                // should show any result.
                compareDates(activity, binding.headerLayout.toDateFill.getText().toString(), binding.headerLayout.fillFromDate.getText().toString(), binding.headerLayout.toDateFill);
            }, mYear, mMonth, mDay);
            datePickerDialog.show();
        });

        binding.headerLayout.submit.setOnClickListener(v -> {
            // Only the to date is checked for emptiness; the from date is sent as it stands,
            // either picked or left at the default set below.
            if (binding.headerLayout.toDateFill.getText().toString().isEmpty()) {
                dateError(binding.headerLayout.toDateFill);
            } else {
                refundReport("YOUR_API_KEY", binding.headerLayout.fillFromDate.getText().toString(), binding.headerLayout.toDateFill.getText().toString(), binding.headerLayout.allLocationVal.getText().toString(), binding.headerLayout.countryText.getText().toString());
            }
        });
        setDefaultDate(binding.headerLayout.fillFromDate, binding.headerLayout.toDateFill);

        binding.headerLayout.allLocation.setOnClickListener(v -> selectRefundDialog(binding.headerLayout.allLocationVal));

        binding.headerLayout.layoutCountry.setOnClickListener(v -> {
            // With no parsed countries the click does nothing, and the country text keeps "AUS".
            if (countryList.size() > 0) {
                chooseCountryDialog(binding.headerLayout.countryText, countryList);
            }
        });
        if (!countryList.isEmpty()) {
            // Replaces the "AUS" default with the first nickname, in the order it appeared in the
            // JSON "data" array.
            binding.headerLayout.countryText.setText(countryList.get(0));
        }

        binding.headerLayout.downloadReport.setOnClickListener(v -> {
            // Check whether this app has write external storage permission or not.
            if (isStoragePermissionGranted(getActivity())) {
                downloadFile();
            }
        });
    }

    /**
     * Fetching REFUND_REPORT data from API
     */
    private void refundReport(String key, String fromdate, String todate, String reportfor, String country) {

        // A label equal to damage_refund, ignoring case, maps to "Damage"; any other text,
        // including the other_refund label, maps to "Other".
        String reportType = reportfor.equalsIgnoreCase(getResources().getString(R.string.damage_refund)) ? "Damage" : "Other";

        // When there is no network, no request is made and only a snackbar is shown.
        if (HelperClass.getNetworkInfo(activity)) {
            showProgressDialog();
            try {
                // Retrofit on Android runs these callbacks on the main thread, which is why they
                // can update the views directly.
                ApiServices.apiService().create(ApiInterfaces.class).refundReport(key, fromdate, todate, reportType, country).enqueue(new Callback<RefundReportModel>() {
                    @Override
                    public void onResponse(Call<RefundReportModel> call, Response<RefundReportModel> response) {
                        try {
                            // After a successful HTTP call with a body, the body's success flag (a
                            // missing one counts as false) picks the list or the no-data view, and
                            // the download control's status follows it.
                            if (response.isSuccessful() && response.body() != null) {
                                getReportStatus(Boolean.TRUE.equals(response.body().getIsSuccess()), binding.headerLayout.downloadReport);
                                hideProgressDialog();
                                if (Boolean.TRUE.equals(response.body().getIsSuccess())) {
                                    dataFound();
                                    // The adapter receives the body's data list as the response
                                    // gave it.
                                    refund_reports = response.body().getData();
                                    binding.secondaryLayout.recyclerViewContainer.setAdapter(new RefundReportAdapter(activity, refund_reports));
                                } else noDataFound();
                            } else {
                                // A non-2xx status or an empty body is handled like a failed
                                // fetch: the download status is set to false and the list is
                                // emptied.
                                getReportStatus(false, binding.headerLayout.downloadReport);
                                hideProgressDialog();
                                HelperClass.snackbar(getActivity(), binding.mainLayout, R.string.no_data);
                                emptyAdapter(binding.secondaryLayout.recyclerViewContainer);
                            }
                        } catch (Exception e) {
                            hideProgressDialog();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<RefundReportModel> call, Throwable t) {
                        // Covers network or conversion errors; it resets the same state as an
                        // unsuccessful response but shows the try_again message.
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

    /**
     * For select type dialog
     *
     * @param myAllLocationRefund TextView
     */
    private void selectRefundDialog(final TextView myAllLocationRefund) {
        // The picked label is written into the view as text and turned into "Damage" or "Other"
        // only when a request is made.
        final String[] items = {getResources().getString(R.string.damage_refund), getResources().getString(R.string.other_refund)};
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Choose Type");
        builder.setItems(items, (dialog, item) -> myAllLocationRefund.setText(items[item]));
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * When data found in API
     */
    private void dataFound() {
        binding.noData.setVisibility(View.GONE);
        binding.secondaryLayout.recyclerViewContainer.setVisibility(View.VISIBLE);
    }

    /**
     * When data not found in API
     */
    private void noDataFound() {
        HelperClass.snackbar(activity, binding.mainLayout, getResources().getString(R.string.no_data));
        // Removing the adapter drops the old rows even though the RecyclerView is hidden right
        // after.
        binding.secondaryLayout.recyclerViewContainer.setAdapter(null);
        binding.noData.setVisibility(View.VISIBLE);
        binding.secondaryLayout.recyclerViewContainer.setVisibility(View.GONE);
        HelperClass.snackbar(activity, binding.mainLayout, R.string.no_data);
    }

    /**
     * To get country related data
     */
    private void getDataForCountries() {
        countryDataModel = HelperClass.getLogInRes(getActivity());
        // The success flag only decides whether parsing runs; the nicknames come from the
        // HelperClass.DATA JSON, not from this model.
        if (countryDataModel.getIsSuccess() != null) {
            JSONArray jsonArray;
            try {
                jsonArray = new JSONObject(HelperClass.DATA).getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // getString throws when "nickname" is missing, which ends the loop; nicknames
                    // added before that point stay in the list.
                    String nickname = jsonObject.getString("nickname");
                    countryList.add(nickname);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void downloadFile() {
        // The type is passed as refundReport sends it, "Damage" or "Other". downloadReport puts
        // the country and the type into the country and reportfor parameters.
        downloadReport(binding.headerLayout.fillFromDate.getText().toString(),binding.headerLayout.toDateFill.getText().toString(),binding.headerLayout.countryText.getText().toString(),binding.headerLayout.allLocationVal.getText().toString().equalsIgnoreCase(getResources().getString(R.string.damage_refund)) ? "Damage" : "Other");
    }

    /**
     * For download report in xls format
     *
     * @param fromDate  from date of the report
     * @param toDate    to date of the report
     * @param country   country of the report
     * @param reportFor refund type of the report
     */
    private void downloadReport(String fromDate, String toDate, String country, String reportFor) {
        // Each value is passed through Uri.encode, so spaces or '&' in a value cannot break the
        // query string; hyphens in dates are left unchanged.
        String url = "https://reports.example/KVMS/index.php/refund_report?key=YOUR_API_KEY&fromdate=" + Uri.encode(fromDate) + "&todate=" + Uri.encode(toDate) + "&reportfor=" + Uri.encode(reportFor) + "&country=" + Uri.encode(country) + "&download=yes";
        Uri myUri = Uri.parse(url);
        // Clearing first means only the newest request is tracked, so an earlier download that
        // finishes later is ignored by the receiver.
        list.clear();
        DownloadManager.Request request = new DownloadManager.Request(myUri);
        // Allows Wi-Fi or mobile data but not roaming; the download waits until an allowed network
        // is available.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        request.setAllowedOverRoaming(false);
        request.setTitle("LYNX Downloading .xls");
        request.setDescription("Downloading .xls");
        // Saves to the public Downloads directory, in a LYNX subfolder, as Refund_Report.xls.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "/LYNX//Refund_Report.xls");
        long id = downloadManager.enqueue(request);
        list.add(id);
    }

    BroadcastReceiver onComplete = new BroadcastReceiver() {

        @Override
        public void onReceive(Context ctxt, Intent intent) {
            // -1 is the fallback when the broadcast has no id; it is never in the list, so nothing
            // happens.
            long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            // The argument is a primitive long, so Java picks remove(Object) with a boxed Long
            // rather than remove(int index); the id is removed by value. An id not in the list,
            // including the -1 fallback, leaves the list unchanged.
            // The dialog and notification appear only once no tracked download remains. Since
            // downloadReport clears the list first, this fires when the most recent download
            // finishes, not an earlier one.
            if (list.remove(downloadId) && list.isEmpty() && isDownloadSuccessful(downloadManager, downloadId)) {

                NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(getActivity())
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(getResources().getString(R.string.app_name))
                        .setContentText(getResources().getString(R.string.download_completed));

                // The path in the dialog is built from the Downloads directory name, the LYNX
                // folder and the base file name.
                String filepath = Environment.DIRECTORY_DOWNLOADS + "/LYNX/" + "Refund_Report";

                UIUtility.showDialogForDownload(getActivity(), "File saved at: " + filepath, "Ok");

                NotificationManager mNotificationManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
                // The fixed id 455 means a later completion replaces this notification instead of
                // adding a second one.
                mNotificationManager.notify(455, mBuilder.build());
            }

        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; the same activity that registered the receiver
        // unregisters it.
        getActivity().unregisterReceiver(onComplete);
    }
}
