package com.ralbemex.lynx.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ralbemex.lynx.R;
import com.ralbemex.lynx.classes.HelperClass;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * What the report screens share: the progress dialog, the header's dates (d-M-yyyy, as the
 * pickers write them), the pickers for type, quote source, names and countries, the download
 * button's state, the storage permission that downloads need and the outcome of a download.
 */
public class BaseFragment extends Fragment {
    private static final String DATE_FORMAT = "d-M-yyyy";
    private static final String[] TYPES = {"Moving", "Cleaning"};
    private static final String[] QUOTE_SOURCES = {"All", "Agent", "Website"};

    public void showProgressDialog() {
        HelperClass.showLoader(getActivity());
    }

    public void hideProgressDialog() {
        HelperClass.hideLoader();
    }

    /** Today as d-M-yyyy. */
    public String currentDate() {
        return new SimpleDateFormat(DATE_FORMAT, Locale.US).format(new Date());
    }

    /** Fills each given date field with today. */
    public void setDefaultDate(TextView... dates) {
        for (TextView date : dates) {
            date.setText(currentDate());
        }
    }

    public void dateError(TextView date) {
        date.setError(getString(R.string.date_error));
        date.requestFocus();
    }

    public void clearDateError(TextView date) {
        date.setError(null);
    }

    /**
     * Marks toDateView when the to-date lies before the from-date. A date that can't be read
     * marks it too.
     */
    public void compareDates(Context context, String toDate, String fromDate, TextView toDateView) {
        SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT, Locale.US);
        try {
            if (format.parse(toDate).before(format.parse(fromDate))) {
                dateError(toDateView);
            }
        } catch (ParseException e) {
            dateError(toDateView);
        }
    }

    /** Moving or cleaning, written into the view. */
    public void selectTypeDialog(TextView type) {
        chooseDialog(type, TYPES, null);
    }

    /** Who made the quotes to report on, written into the view. */
    public void selectType(TextView quoteBy) {
        chooseDialog(quoteBy, QUOTE_SOURCES, null);
    }

    public void chooseNameDialog(TextView name, ArrayList<String> names) {
        chooseCountryDialog(name, names, "Choose Name");
    }

    public void chooseCountryDialog(TextView country, ArrayList<String> countries) {
        chooseCountryDialog(country, countries, "Choose Country");
    }

    public void chooseCountryDialog(TextView view, ArrayList<String> items, String title) {
        chooseDialog(view, items.toArray(new String[0]), title);
    }

    private void chooseDialog(TextView view, String[] items, String title) {
        new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setItems(items, (dialog, which) -> view.setText(items[which]))
                .show();
    }

    /** Enables the download button after a report that loaded, disables it otherwise. */
    public void getReportStatus(boolean loaded, View downloadReport) {
        downloadReport.setEnabled(loaded);
        downloadReport.setBackground(ContextCompat.getDrawable(getActivity(),
                loaded ? R.drawable.bg_select : R.drawable.custom_bg_login_unselect));
    }

    /** True when downloads may be written; otherwise asks for the permission and answers false. */
    public boolean isStoragePermissionGranted(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || ContextCompat.checkSelfPermission(activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        return false;
    }

    /** True when DownloadManager reports the download as saved, false when it failed. */
    public boolean isDownloadSuccessful(DownloadManager downloadManager, long id) {
        try (Cursor cursor = downloadManager.query(new DownloadManager.Query().setFilterById(id))) {
            return cursor != null && cursor.moveToFirst() && cursor.getInt(
                    cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL;
        }
    }

    public void emptyAdapter(RecyclerView list) {
        list.setAdapter(null);
    }
}
