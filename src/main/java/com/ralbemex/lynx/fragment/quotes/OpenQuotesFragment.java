/*
 * Shows an open-quotes report as a scrolling list and can also save the same report as an .xls
 * file. When the view is created it loads agent names for the agent picker and fetches a first
 * report over Retrofit; the submit button fetches again using the dates, agent, quote type and
 * city shown in the form's text views. The download button builds a query URL from those same
 * fields and hands it to the system DownloadManager. The enqueued id goes into a list that a
 * download-complete receiver checks before it shows a dialog and a notification; the receiver is
 * registered in onCreate and unregistered in onDestroy.
 */
package com.ralbemex.lynx.fragment.quotes;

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
import com.ralbemex.lynx.activity.HomeScreen;
import com.ralbemex.lynx.adapter.OpenQuotesAdapter;
import com.ralbemex.lynx.classes.ApiServices;
import com.ralbemex.lynx.classes.HelperClass;
import com.ralbemex.lynx.databinding.FragmentOpenQuotesBinding;
import com.ralbemex.lynx.fragment.BaseFragment;
import com.ralbemex.lynx.interfaces.ApiInterfaces;
import com.ralbemex.lynx.model_classes.city_name.CityNameModel;
import com.ralbemex.lynx.model_classes.open_quotes_reports.Datum;
import com.ralbemex.lynx.model_classes.open_quotes_reports.OpenQuotesReportModel;
import com.ralbemex.lynx.util.UIUtility;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OpenQuotesFragment extends BaseFragment {

    private FragmentOpenQuotesBinding binding;
    /**
     * Set to today's date each time a picker opens and used only as that picker's first selection.
     */
    private int mYear, mMonth, mDay;
    private Activity activity;
    /**
     * Data from the last successful fetch, passed to a new adapter.
     */
    private List<Datum> openQuotesReport;
    private DownloadManager downloadManager;
    /**
     * Download ids queued by downloadReport and not yet reported complete. downloadReport clears
     * it before adding, so it holds at most one id at a time.
     */
    ArrayList<Long> list = new ArrayList<>();
    /**
     * Agent names filled by getDataForCity. It stays empty until the name request succeeds, and
     * while it is empty the agent picker does not open.
     */
    private ArrayList<String> nameList = new ArrayList<>();
    /**
     * Choices offered by selectQuoteType. The chosen string is copied into the moving view and
     * sent as the quote-type parameter.
     */
    private String[] listItems = {"Quote Date", "Job Date"};

    public static OpenQuotesFragment newInstance(String param1, String param2) {
        OpenQuotesFragment fragment = new OpenQuotesFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        // Registered on the activity in onCreate rather than with the view, so completions are
        // heard for the fragment's whole life, until onDestroy unregisters it.
        getActivity().registerReceiver(onComplete, new IntentFilter(
                DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        downloadManager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
        // Asks for storage permission early. The download button checks it again before queuing
        // anything.
        isStoragePermissionGranted(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_open_quotes, container, false);
        // intiView wires listeners on binding's views, so it must run after the inflate.
        intiView();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after intiView has set the default quote type and city. The first report uses the
        // current date as both from and to dates, and it sends "All" as the agent instead of
        // reading allLocationVal.
        openQuotesReportName("YOUR_REPORT_FOR_KEY", "allreportfor");
        openQuotesReport("YOUR_REPORT_KEY", currentDate(), currentDate(), "All",
                binding.secondary.moving.getText().toString().trim(),
                binding.secondary.countryText.getText().toString());
    }

    private void intiView() {
        binding.secondary.submit.setText(getResources().getString(R.string.get_report));
        binding.secondary.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the to-date is checked for emptiness here; the from-date text is sent as it
                // stands.
                if (binding.secondary.toDateFill.getText().toString().isEmpty()) {
                    dateError(binding.secondary.toDateFill);
                } else {
                    openQuotesReport("YOUR_REPORT_KEY",
                            binding.secondary.fillFromDate.getText().toString(),
                            binding.secondary.toDateFill.getText().toString(),
                            binding.secondary.allLocationVal.getText().toString(),
                            binding.secondary.moving.getText().toString().trim(),
                            binding.secondary.countryText.getText().toString());
                }
            }
        });
        activity = getActivity();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(layoutManager);

        binding.secondary.fromDate.setOnClickListener(view -> {
            final Calendar c = Calendar.getInstance();
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);

            // DatePickerDialog months start at 0, hence the +1. For example, dayOfMonth 5 and
            // monthOfYear 2 give text starting "5-3-"; no leading zeros are added.
            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), (datePicker, year, monthOfYear, dayOfMonth) ->
                    binding.secondary.fillFromDate.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year), mYear, mMonth, mDay);
            datePickerDialog.show();
        });

        binding.secondary.toDateFill.setOnClickListener(view -> {
            clearDateError(binding.secondary.toDateFill);
            final Calendar c = Calendar.getInstance();
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), (datePicker, year, monthOfYear, dayOfMonth) -> {
                binding.secondary.toDateFill.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                // Called only after the new to-date text is set. It passes the to-date first, then
                // the from-date, and the to-date view as the third argument.
                compareDates(activity, binding.secondary.toDateFill.getText().toString(),
                        binding.secondary.fillFromDate.getText().toString(), binding.secondary.toDateFill);
            }, mYear, mMonth, mDay);
            datePickerDialog.show();
        });

        setDefaultDate(binding.secondary.fillFromDate, binding.secondary.toDateFill);
        binding.secondary.moving.setText("Quote Date");
        binding.secondary.movingLayout.setOnClickListener(view -> selectQuoteType(binding.secondary.moving));

        // HomeScreen.cityList is static and shared. Its first entry becomes the default city only
        // when the list is non-empty.
        if (HomeScreen.cityList.size() > 0) {
            binding.secondary.countryText.setText(HomeScreen.cityList.get(0));
        }

        binding.secondary.location.setOnClickListener(view -> {
            if (HomeScreen.cityList.size() > 0) {
                chooseCountryDialog(binding.secondary.countryText, HomeScreen.cityList);
            }
        });

        binding.secondary.allLocation.setOnClickListener(view -> {
            if (nameList != null && nameList.size() > 0) {
                chooseCountryDialog(binding.secondary.allLocationVal, nameList, "Agent Name");
            }
        });

        binding.secondary.downloadReport.setOnClickListener(view -> {
            // If the permission check returns false, nothing is queued.
            if (isStoragePermissionGranted(getActivity()))
                downloadFile();
        });
    }

    private void selectQuoteType(TextView textView) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Choose Type");
        // which is the tapped row index and maps straight into listItems.
        builder.setItems(listItems, (dialog, which) -> textView.setText(listItems[which]));
        builder.create().show();
    }

    private void downloadFile() {
        // Reads the same fields as submit, so the file matches what the form shows now. That can
        // differ from the list on screen if the form was edited after the last fetch.
        downloadReport(binding.secondary.fillFromDate.getText().toString(),
                binding.secondary.toDateFill.getText().toString(),
                binding.secondary.allLocationVal.getText().toString(),
                binding.secondary.moving.getText().toString().trim(),
                binding.secondary.countryText.getText().toString());
    }

    private void downloadReport(String fromDate, String toDate, String reportFor, String key, String city) {
        // Form values are passed through Uri.encode because agent names and cities may hold spaces
        // or '&'. For example, "Quote Date" becomes "Quote%20Date".
        Uri Download_Uri = Uri.parse("https://reports.example/KVMS/index.php/open-quote-report?key=" + "YOUR_REPORT_KEY"
                + "&fromdate=" + Uri.encode(fromDate) + "&todate=" + Uri.encode(toDate) + "&reportfor=" + Uri.encode(reportFor)
                + "&selectby=" + Uri.encode(key) + "&quotecity=" + Uri.encode(city) + "&download=" + "yes");

        // Dropping earlier ids means only the newest download can raise the completion dialog. An
        // older one that finishes later is ignored by onComplete.
        list.clear();
        DownloadManager.Request request = new DownloadManager.Request(Download_Uri);
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        request.setAllowedOverRoaming(false);
        request.setTitle("LYNX Downloading .xls");
        request.setDescription("Downloading .xls");
        // The file name is fixed, so every download targets the same LYNX path under Downloads.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "/LYNX/" +
                "/OpenQuote_Report" + ".xls");
        long DownloadReference = downloadManager.enqueue(request);
        list.add(DownloadReference);
    }

    /**
     * Receives completion broadcasts for every DownloadManager download and acts only on ids held
     * in list.
     */
    BroadcastReceiver onComplete = new BroadcastReceiver() {
        public void onReceive(Context ctx, Intent intent) {
            // -1 is the default when the broadcast carries no download id.
            long referenceId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            // referenceId is a long, which cannot widen to int, so it is boxed and remove(Object)
            // runs and returns whether the id was held. Because remove runs first, the id is
            // consumed even if the success check then fails.
            if (list.remove(referenceId) && list.isEmpty() && isDownloadSuccessful(downloadManager, referenceId)) {
                NotificationCompat.Builder mBuilder =
                        new NotificationCompat.Builder(getActivity())
                                .setSmallIcon(R.mipmap.ic_launcher)
                                .setContentTitle(getResources().getString(R.string.app_name))
                                .setContentText(getResources().getString(R.string.download_completed));
                // The message uses the directory constant's name, not the full storage path.
                UIUtility.showDialogForDownload(getActivity(), "File saved at: " + Environment.DIRECTORY_DOWNLOADS + "/LYNX" +
                        "/OpenQuote_Report", "Ok");
                NotificationManager mNotificationManager =
                        (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
                // The notification id is fixed, so each new completion notice replaces the
                // previous one.
                mNotificationManager.notify(455, mBuilder.build());
            }
        }
    };

    /**
     * When there is no network, no request is made; the progress dialog is hidden anyway and a
     * snackbar is shown.
     */
    private void openQuotesReport(String key, String fromDate, String toDate, String reportFor, String quoteKey, String city) {
        if (HelperClass.getNetworkInfo(getActivity())) {
            showProgressDialog();
            try {
                ApiServices.apiService().create(ApiInterfaces.class).openQuotesReports(key, fromDate, toDate, reportFor, quoteKey, city)
                        .enqueue(new Callback<OpenQuotesReportModel>() {
                            @Override
                            public void onResponse(Call<OpenQuotesReportModel> call, Response<OpenQuotesReportModel> response) {
                                try {
                                    // isSuccess is a string compared to "true" ignoring case. Any
                                    // other value, or none, shows the no-data message and clears
                                    // the list.
                                    if (response.isSuccessful() && response.body() != null && "true".equalsIgnoreCase(response.body().getIsSuccess())) {
                                        // true is passed only on this success path and false on
                                        // each failure path, so the download button's state
                                        // follows the latest fetch.
                                        getReportStatus(true, binding.secondary.downloadReport);
                                        hideProgressDialog();
                                        openQuotesReport = response.body().getData();
                                        // A new adapter is built on every success rather than
                                        // updating the old one.
                                        binding.recyclerView.setAdapter(new OpenQuotesAdapter(activity, openQuotesReport));
                                    } else {
                                        getReportStatus(false, binding.secondary.downloadReport);
                                        hideProgressDialog();
                                        HelperClass.snackbar(getActivity(), binding.mainLayout, R.string.no_data);
                                        emptyAdapter();
                                    }

                                } catch (Exception e) {
                                    // This catch only hides the progress dialog. The previous list
                                    // and button state stay as they were.
                                    hideProgressDialog();
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onFailure(Call<OpenQuotesReportModel> call, Throwable t) {
                                // Runs on network or parsing failure. It clears the list and marks
                                // the report unavailable, the same as a response without data.
                                getReportStatus(false, binding.secondary.downloadReport);
                                hideProgressDialog();
                                emptyAdapter();
                                HelperClass.snackbar(activity, binding.mainLayout, R.string.try_again);
                            }
                        });
            } catch (Exception e) {
                // Catches errors thrown while building or queuing the call, before any callback
                // runs.
                hideProgressDialog();
                e.printStackTrace();
            }
        } else {
            hideProgressDialog();
            HelperClass.snackbar(activity, binding.mainLayout, R.string.no_internet);
        }
    }

    /**
     * Shows no progress dialog and runs at the same time as the first report fetch. Either one may
     * finish first.
     */
    private void openQuotesReportName(String key, String search) {
        if (HelperClass.getNetworkInfo(getActivity())) {
            try {
                ApiServices.apiService().create(ApiInterfaces.class).openQuoteReportFor(key, search)
                        .enqueue(new Callback<CityNameModel>() {
                            @Override
                            public void onResponse(Call<CityNameModel> call, Response<CityNameModel> response) {
                                try {
                                    if (response.isSuccessful()) {
                                        // Any HTTP success is passed on; getDataForCity reads the
                                        // body without checking it for null.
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
        // "All" goes first, so it is always the first choice in the agent dialog. nameList is
        // emptied first, so a repeated call does not list the names twice.
        nameList.clear();
        // When isSuccess is not "true", nameList is left empty, so the agent picker does nothing.
        if ("true".equalsIgnoreCase(response.body().getIsSuccess())) {
            nameList.add("All");
            for (int i = 0; i < response.body().getData().size(); i++) {
                String name = response.body().getData().get(i).getName();
                nameList.add(name);
            }
        }
    }

    private void emptyAdapter() {
        // A null adapter removes every row from the list on screen.
        binding.recyclerView.setAdapter(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate on the same activity.
        getActivity().unregisterReceiver(onComplete);
    }
}
