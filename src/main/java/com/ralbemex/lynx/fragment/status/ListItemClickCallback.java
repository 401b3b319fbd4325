package com.ralbemex.lynx.fragment.status;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Callback for a tap on a list row; position is the row position, passed along with the list and
 * four total fields.
 */
public interface ListItemClickCallback {
    void onListItemClick(int position, RecyclerView recyclerView,
                         TextView totalBooking, TextView totalQuote, TextView totalAmount, TextView totalCount);
}
