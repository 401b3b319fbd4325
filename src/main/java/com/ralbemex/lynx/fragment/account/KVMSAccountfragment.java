/*
 * Shows a report for a date range and an agent as a list, fetched with Retrofit, and lets the user
 * save the same report as a spreadsheet through DownloadManager. onCreate registers the
 * download-complete receiver before any view exists. onCreateView binds the layout and wires the
 * date pickers and buttons. onViewCreated then starts two requests: one for the agent names that
 * feed the chooser, and one for the report between two currentDate() values. The report's outcome
 * is kept in isSuccess, which enables or disables the download button, and its rows go into
 * kvmsAccount, which item clicks read by position. A download enqueues a request and keeps its id
 * in list, and the receiver matches completed ids against it before showing a dialog and a
 * notification.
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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralbemex.lynx.R;
import com.ralbemex.lynx.adapter.KVMSAccountAdap;
import com.ralbemex.lynx.adapter.kvmsaInnerAdap;
import com.ralbemex.lynx.classes.ApiServices;
import com.ralbemex.lynx.classes.Constants;
import com.ralbemex.lynx.classes.HelperClass;
import com.ralbemex.lynx.databinding.FragmentKvmsaccountfragmentBinding;
import com.ralbemex.lynx.fragment.BaseFragment;
import com.ralbemex.lynx.interfaces.ApiInterfaces;
import com.ralbemex.lynx.model_classes.invalid_quotes_report.city_name.CityNameModel;
import com.ralbemex.lynx.model_classes.kvms_reports.Datum;
import com.ralbemex.lynx.model_classes.kvms_reports.KVMSReportModel;
import com.ralbemex.lynx.util.UIUtility;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class KVMSAccountfragment extends BaseFragment implements ListItemClickCallback {
    public static String LOG_TAG = "KVMSAccountfragment";
    FragmentKvmsaccountfragmentBinding binding;
    private Activity activity;
    /**
     * Shared by both date pickers; each click resets them to the current date, so the dialog
     * always opens on today.
     */
    private int mYear, mMonth, mDay;
    /**
     * Rows of the last successful report; onListItemClick indexes it by position, so it has to
     * match the adapter set in setMainAdapter.
     */
    private List<Datum> kvmsAccount;
    /**
     * Agent names for the chooser, led by All once a lookup succeeds; it stays empty until then,
     * which keeps the chooser closed.
     */
    private ArrayList nameList = new ArrayList();
    /**
     * Outcome of the latest report request, read by getReportStatus to enable or disable the
     * download button.
     */
    private boolean isSuccess;
    /**
     * Ids of enqueued downloads; downloadReport clears it before each enqueue, so it holds at most
     * one id.
     */
    ArrayList<Long> list = new ArrayList<>();
    private Uri downloadUri;
    private DownloadManager downloadManager;

    /**
     * Creates the fragment with an empty argument Bundle, so getArguments() is non-null for any
     * code that reads it.
     */
    public static KVMSAccountfragment newInstance() {
        KVMSAccountfragment fragment = new KVMSAccountfragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, and both use the host activity; the fragment is
        // attached by onCreate, so getActivity() is non-null here.
        getActivity().registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        downloadManager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
        // The result is ignored here; the download button checks the permission again before each
        // download.
        isStoragePermissionGranted(getActivity());

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_kvmsaccountfragment, container, false);
        // Runs before the view is returned, so the listeners are wired before onViewCreated starts
        // the requests.
        intiView();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fills nameList for the agent chooser; this request runs independently of the report
        // request below, so the two responses may arrive in either order.
        openQuotesReportName("YOUR_KVMS_NAME_KEY", "kvms");
        // The initial load sends lowercase all, while later submits send the chooser text, which
        // starts as All.
        kvmsReportStatus(Constants.KVMS_KEY, currentDate(), currentDate(), "all");
    }

    private void intiView() {
        activity = getActivity();
        binding.secondary.submit.setText(getResources().getString(R.string.get_report));
        // Default agent text, sent as it stands on submit and in the download link.
        binding.secondary.moving.setText("All");
        hideViews();
        //set laout manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(layoutManager);
        // on click use for get from date
        binding.secondary.fromDate.setOnClickListener(v -> {
            final Calendar c = Calendar.getInstance();
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);
            // DatePickerDialog counts months from 0, hence the +1: picking day 5 with month index
            // 2 writes 5-3- followed by the year, with no zero padding.
            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                    (view, year, monthOfYear, dayOfMonth) -> {
                        binding.secondary.fillFromDate.setText(
                                dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                    }, mYear, mMonth, mDay);
            datePickerDialog.show();
        });
        // on click use for get to date
        binding.secondary.toDateFill.setOnClickListener(v -> {
            clearDateError(binding.secondary.toDateFill);
            final Calendar c = Calendar.getInstance();
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                    (view, year, monthOfYear, dayOfMonth) -> {
                        binding.secondary.toDateFill.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                        // Runs after the to-date text is set, passing the to-date first and the
                        // from-date second, with the to-date field for any error.
                        compareDates(activity, binding.secondary.toDateFill.getText().toString(), binding.secondary.fillFromDate.getText().toString(), binding.secondary.toDateFill);
                    }, mYear, mMonth, mDay);
            datePickerDialog.show();
        });
        setDefaultDate(binding.secondary.fillFromDate, binding.secondary.toDateFill);
        //on click of Submit or get report button get kvms report data
        binding.secondary.submit.setOnClickListener(v -> {
            // Only the to-date is checked for emptiness; the from-date text is sent as it stands.
            if (binding.secondary.toDateFill.getText().toString().isEmpty()) {
                dateError(binding.secondary.toDateFill);
            } else {
                kvmsReportStatus(Constants.KVMS_KEY, binding.secondary.fillFromDate.getText().toString(), binding.secondary.toDateFill.getText().toString(), binding.secondary.moving.getText().toString());
            }
        });
        //on click of moving edit text to get name of agents
        binding.secondary.movingLayout.setOnClickListener(v -> {
            // Stops the chooser from opening before the name lookup has filled nameList.
            if (nameList != null && nameList.size() > 0) {
                chooseNameDialog(binding.secondary.moving, nameList);
            }
        });
        //for download report
        binding.secondary.downloadReport.setOnClickListener(v -> {
            // Starts the download only when the permission check passes on this tap.
            if (isStoragePermissionGranted(getActivity())) {
                downloadFile();
            }
        });

    }

    //to hide view
    private void hideViews() {
        binding.secondary.layoutCountry.setVisibility(View.GONE);
    }

    /*Hit api for fetch report of kvms*/
    private void kvmsReportStatus(String key, String from_date, String to_date, String agent) {
        Log.d(LOG_TAG, " Key :" + key);
        Log.d(LOG_TAG, " agent :" + agent);
        // When offline, no request is sent and the current list and button state are left as they
        // are.
        if (HelperClass.getNetworkInfo(activity)) {
            showProgressDialog();
            try {
                // Any exception thrown while building or enqueuing the call is caught below, and
                // the only action taken is hiding the progress dialog.
                ApiServices.apiService().create(ApiInterfaces.class).kvmsReports(key, from_date, to_date, agent).enqueue(new Callback<KVMSReportModel>() {
                    @Override
                    public void onResponse(Call<KVMSReportModel> call, Response<KVMSReportModel> response) {
                        try {
                            // All three must hold: an HTTP 2xx, a non-null body, and an isSuccess
                            // field equal to true in any letter case. Anything else takes the
                            // no-data branch.
                            if (response.isSuccessful() && response.body() != null && "true".equalsIgnoreCase(response.body().getIsSuccess())) {
                                isSuccess = true;
                                // Updates the download button before the rows are shown, so the
                                // button's state matches the report now on screen.
                                getReportStatus();
                                hideProgressDialog();
                                kvmsAccount = response.body().getData();
                                // Shows the list again if a failed name lookup hid it.
                                dataFound();
                                setMainAdapter();

                            } else {
                                isSuccess = false;
                                getReportStatus();
                                hideProgressDialog();
                                HelperClass.snackbar(activity, binding.mainLayout, R.string.no_data);
                                emptyAdapter(binding.recyclerView);
                            }
                        } catch (Exception e) {
                            hideProgressDialog();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<KVMSReportModel> call, Throwable t) {
                        // A network or parse failure clears the list and disables the download
                        // button, the same as a no-data response.
                        isSuccess = false;
                        getReportStatus();
                        hideProgressDialog();
                        emptyAdapter(binding.recyclerView);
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

    //to get name od agent
    private void openQuotesReportName(String key, String business) {
        if (HelperClass.getNetworkInfo(getActivity())) {
            try {
                ApiServices.apiService().create(ApiInterfaces.class).kvmsGetName(key, business).enqueue(new Callback<CityNameModel>() {
                    @Override
                    public void onResponse(Call<CityNameModel> call, Response<CityNameModel> response) {
                        try {
                            // Any HTTP 2xx counts here; the isSuccess field is checked later, in
                            // getDataForName.
                            if (response.isSuccessful()) {
                                dataFound();
                                getDataForName(response);
                            } else {
                                // A failed HTTP status hides the list and shows the no-data view,
                                // even though the report request may have filled the list.
                                noDataFound();
                                HelperClass.snackbar(activity, binding.mainLayout, response.message());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<CityNameModel> call, Throwable t) {
                        // On failure nameList keeps whatever names it already had, so the chooser
                        // can still open with the older names.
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

    //get data for name list
    private void getDataForName(Response<CityNameModel> response) {
        // Emptied first, so a repeated lookup does not list the names twice. Names are only added
        // when the success field is "true"; otherwise the list stays empty and the chooser never
        // opens.
        nameList.clear();
        if ("true".equalsIgnoreCase(response.body().getIsSuccess())) {
            nameList.add("All");
            // Example: if two names a and b come back, the list becomes All, a, b, so the chooser
            // has three entries.
            for (int i = 0; i < response.body().getData().size(); i++) {
                String name = response.body().getData().get(i).getName();
                nameList.add(name);
            }

        }
    }

    //unregister the download receiver
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Must match the registration in onCreate; unregistering a receiver that was never
        // registered throws.
        getActivity().unregisterReceiver(onComplete);
    }

    //if not data found
    private void noDataFound() {
        HelperClass.snackbar(activity, binding.mainLayout, getResources().getString(R.string.no_data));
        // Detaches the adapter as well as hiding the list, so the old rows are dropped rather than
        // just hidden.
        binding.recyclerView.setAdapter(null);
        binding.noData.setVisibility(View.VISIBLE);
        binding.recyclerView.setVisibility(View.GONE);
    }

    //if data found method
    private void dataFound() {
        binding.noData.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.VISIBLE);
    }

    // for permission
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        int grantResult = grantResults[0];
    }

    //for set background
    private void getReportStatus() {
        // Ties the button to the latest report's outcome; a failed or empty report disables it and
        // gives it the unselected background.
        if (isSuccess) {
            binding.secondary.downloadReport.setEnabled(true);
            binding.secondary.downloadReport.setBackground(activity.getResources().getDrawable(R.drawable.bg_select));
        } else {
            binding.secondary.downloadReport.setEnabled(false);
            binding.secondary.downloadReport.setBackground(activity.getResources().getDrawable(R.drawable.custom_bg_login_unselect));
        }
    }

    //to call download method
    private void downloadFile() {
        // Reads the current field texts, which may have changed since the last report was fetched,
        // so the file can cover a different range or agent than the list on screen.
        downloadReport(binding.secondary.fillFromDate.getText().toString(), binding.secondary.toDateFill.getText().toString(), binding.secondary.moving.getText().toString());
    }

    //to download excel file
    private void downloadReport(String fromDate, String toDate, String agent) {
        // Each value is encoded with Uri.encode, so a space in an agent name becomes %20 and
        // cannot break the query string.
        downloadUri = Uri.parse("https://reports.example/KVMS/index.php/kvms-report?key=YOUR_KVMS_REPORT_KEY&fromdate=" + Uri.encode(fromDate) + "&todate=" + Uri.encode(toDate) + "&agent=" + Uri.encode(agent) + "&download=yes");
        // Clearing before adding keeps only this download's id, so the receiver ignores
        // completions of earlier downloads.
        list.clear();
        DownloadManager.Request request = new DownloadManager.Request(downloadUri);
        // Allows Wi-Fi or mobile data, but not while roaming.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        request.setAllowedOverRoaming(false);
        request.setTitle("LYNX Downloading .xls");
        request.setDescription("Downloading .xls");
        request.setVisibleInDownloadsUi(true);
        // Saved under the public Downloads folder, in a subfolder with a fixed file name, so each
        // new download targets the same path.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "/LYNX/" + "/KVMSA_Report.xls");
        // enqueue returns the id that the completion broadcast later carries as EXTRA_DOWNLOAD_ID.
        long refid = downloadManager.enqueue(request);
        list.add(refid);
    }

    //set adapter
    private void setMainAdapter() {
        // Passing this as the click callback routes row clicks to onListItemClick.
        KVMSAccountAdap kvmsAdap = new KVMSAccountAdap(activity, kvmsAccount, this);
        binding.recyclerView.setAdapter(kvmsAdap);
    }

    /**
     * Every completion this receiver sees is checked against the id in list before anything is
     * shown.
     */
    BroadcastReceiver onComplete = new BroadcastReceiver() {
        @Override
        public void onReceive(Context ctxt, Intent intent) {
            // -1 is the fallback when the extra is missing, and it matches no enqueued id.
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            // The id is a long, so this resolves to remove(Object) and drops the matching boxed id
            // by value, not the element at that index.
            // The list only ever holds the latest enqueued id, because downloadReport clears it
            // first, so removing that id leaves it empty and the completion dialog and
            // notification follow.
            if (list.remove(id) && list.isEmpty() && isDownloadSuccessful(downloadManager, id)) {
                Log.d("INSIDE", "" + id);
                NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(getActivity())
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(getResources().getString(R.string.app_name))
                        .setContentText(getResources().getString(R.string.download_completed));
                // The path in the message leaves out the .xls extension of the saved file.
                UIUtility.showDialogForDownload(getActivity(), "File saved at: " + Environment.DIRECTORY_DOWNLOADS + "/LYNX/" + "KVMSA_Report", "Ok");
                NotificationManager mNotificationManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
                // The fixed id 455 makes each new completion notice replace the previous one
                // instead of stacking.
                mNotificationManager.notify(455, mBuilder.build());
            }
        }
    };

    //on list item click
    @Override
    public void onListItemClick(Object listData, RecyclerView recyclerView, int position) {
        // Builds the detail adapter from the clicked row's fields; position must lie inside
        // kvmsAccount.
        kvmsaInnerAdap kvmsInAdap = new kvmsaInnerAdap(kvmsAccount.get(position).getID(), kvmsAccount.get(position).getWorkedDate(), kvmsAccount.get(position).getWorkedNotes(), kvmsAccount.get(position).getFromTime(), kvmsAccount.get(position).getEndTime());
        // Set on the RecyclerView handed in by the caller, not on binding.recyclerView.
        recyclerView.setAdapter(kvmsInAdap);
    }
}
