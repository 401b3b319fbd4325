/*
 * Shows the entries of four parallel string lists as RecyclerView rows, one row per index, each
 * row inflated from the custom_indian_quote layout. The adapter keeps references to the caller's
 * lists, so one index must describe the same entry in all four.
 */
package com.ralbemex.lynx.adapter.invalid_quotes;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralbemex.lynx.R;

import java.util.ArrayList;

public class InnerInvalidQuotesAdapter extends RecyclerView.Adapter<InnerInvalidQuotesAdapter.ViewHolder> {
    Activity activity;
    /**
     * These lists are read at the same index. bookingList, quoteList and costList must each hold
     * at least nameList.size() entries, or binding a later row throws IndexOutOfBoundsException.
     */
    ArrayList<String> nameList, bookingList, quoteList, costList;

    public InnerInvalidQuotesAdapter(Activity activity, ArrayList<String> nameList, ArrayList<String> bookingList, ArrayList<String> quoteList, ArrayList<String> costList) {
        this.activity = activity;
        this.nameList = nameList;
        this.bookingList = bookingList;
        this.quoteList = quoteList;
        this.costList = costList;
    }

    @NonNull
    @Override
    public InnerInvalidQuotesAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is passed
        // only so the layout's params resolve.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_indian_quote, parent, false);
        return new InnerInvalidQuotesAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull InnerInvalidQuotesAdapter.ViewHolder holder, int position) {
        holder.name.setText(nameList.get(position));
        holder.booking.setText(bookingList.get(position));
        holder.quote.setText(quoteList.get(position));
        holder.cost.setText(costList.get(position));
    }

    @Override
    public int getItemCount() {
        // The row count comes from nameList alone, so an empty nameList shows no rows whatever the
        // other lists hold.
        return nameList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView name, booking, quote, cost;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            booking = itemView.findViewById(R.id.booking);
            quote = itemView.findViewById(R.id.quote);
            cost = itemView.findViewById(R.id.cost);
        }
    }
}
