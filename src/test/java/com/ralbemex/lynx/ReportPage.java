package com.ralbemex.lynx;

import android.app.AlertDialog;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.shadows.ShadowAlertDialog;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * What the report screen tests share beyond Screens: a list's rows as it shows them, a row's
 * texts, the file behind a download's Uri, and picking in a list dialog that a screen opens only
 * once its names have arrived.
 */
public final class ReportPage {
    private ReportPage() {
    }

    /** The number of rows, 0 when the list has no adapter. */
    public static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /**
     * The list's row views, once it is laid out with room for every row its adapter holds
     * (Robolectric lays nothing out by itself, and some adapters bind by the holder's position).
     */
    public static List<View> rows(RecyclerView list) {
        Screens.waitFor(() -> {
            if (list.getAdapter() == null) {
                return false;
            }
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
            return list.getChildCount() == list.getAdapter().getItemCount();
        });
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    public static View row(RecyclerView list, int position) {
        return rows(list).get(position);
    }

    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The texts of the given views of the row, in the order of the ids. */
    public static List<String> texts(View row, int... ids) {
        List<String> texts = new ArrayList<>();
        for (int id : ids) {
            texts.add(text(row, id));
        }
        return texts;
    }

    /** What the server sends for the Uri, as DownloadManager would fetch it. */
    public static String fetch(Uri uri) throws IOException {
        try (InputStream in = new URL(uri.toString()).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Taps the trigger, waits for the names it asks for, and picks the item in their dialog. */
    public static void pickLoaded(View trigger, String item) {
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        trigger.performClick();
        Screens.settle();
        if (ShadowAlertDialog.getLatestAlertDialog() == before) {
            throw new AssertionError("no list dialog opened");
        }
        Screens.pickIn(ShadowAlertDialog.getLatestAlertDialog(), item);
    }
}
