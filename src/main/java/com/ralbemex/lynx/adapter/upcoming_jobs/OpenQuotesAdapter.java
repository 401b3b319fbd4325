/*
 * Lists open quote report entries in a RecyclerView, one open_quotes_adapter row per Datum, in
 * list order. Each bind copies nine fields of the entry at that position into the row's text
 * views. The ViewHolder finds the views once when a row is inflated, so recycled rows only have
 * their text replaced.
 */
package com.ralbemex.lynx.adapter.upcoming_jobs;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralbemex.lynx.R;
import com.ralbemex.lynx.model_classes.open_quotes_reports.Datum;

import java.util.List;

public class OpenQuotesAdapter extends RecyclerView.Adapter<OpenQuotesAdapter.ViewHolder> {
    Activity activity;
    List<Datum> openQuotesReport;

    public OpenQuotesAdapter(Activity activity, List<Datum> openQuotesReport) {
        this.activity = activity;
        this.openQuotesReport = openQuotesReport;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against parent for layout params but not attached, since
        // RecyclerView adds it itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.open_quotes_adapter, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Datum openQuotes = openQuotesReport.get(position);
        holder.quotes_id.setText(openQuotes.getQuoteId());
        holder.customer.setText(openQuotes.getCustomer());
        holder.jobs_date.setText(openQuotes.getJobDate());
        holder.quotes.setText(openQuotes.getQUOTE());
        // The price column shows the first quote's service amount.
        holder.price.setText(openQuotes.get1stQuoteServAmount());
        // The agent column shows the entry's first name.
        holder.agent.setText(openQuotes.getFirstName());
        holder.pick_up.setText(openQuotes.getPickup());
        holder.drop_off.setText(openQuotes.getDropOff());
        holder.service.setText(openQuotes.getService());
    }

    @Override
    public int getItemCount() {
        // The row count equals the list size; an empty list shows no rows, and a null list throws
        // when RecyclerView asks for the count.
        return openQuotesReport.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView serial_no, quotes_id, customer, jobs_date, quotes, price, agent, pick_up, drop_off, service;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            serial_no = itemView.findViewById(R.id.serial_number);
            quotes_id = itemView.findViewById(R.id.quotes_id);
            customer = itemView.findViewById(R.id.customer);
            jobs_date = itemView.findViewById(R.id.jobs_date);
            quotes = itemView.findViewById(R.id.quotes);
            price = itemView.findViewById(R.id.Price);
            agent = itemView.findViewById(R.id.agent);
            pick_up = itemView.findViewById(R.id.pick_up);
            drop_off = itemView.findViewById(R.id.drop_off);
            service = itemView.findViewById(R.id.service);
        }
    }
}
