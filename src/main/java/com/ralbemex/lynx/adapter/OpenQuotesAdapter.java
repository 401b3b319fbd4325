/*
 * Lists open-quote report rows, one per Datum, in a wide row of text fields. Each row shows a
 * 1-based serial, the quote ID, customer, job date, quote text, price, agent first name, pickup,
 * drop-off, service and reason. The row count follows the size of the list passed in. There is no
 * click handling; binding only copies getter values into views.
 */
package com.ralbemex.lynx.adapter;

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
    /**
     * Read by reference at bind time; the adapter keeps no copy of the list.
     */
    List<Datum> openQuotesReport;
    public OpenQuotesAdapter(Activity activity,List<Datum> openQuotesReport) {
        this.activity = activity;
        this.openQuotesReport = openQuotesReport;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.open_quotes_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        Datum openQuotes = openQuotesReport.get(position);
        // The "" prefix makes the number text so setText does not take it as a resource ID.
        // Position 0 shows "1".
        holder.serial_no.setText(""+(position+1));
        holder.quotes_id.setText(openQuotes.getQuoteId());
        holder.customer.setText(openQuotes.getCustomer());
        holder.jobs_date.setText(openQuotes.getJobDate());
        holder.quotes.setText(openQuotes.getQUOTE());
        // The price column shows the amount from the first quoted service.
        holder.price.setText(openQuotes.get1stQuoteServAmount());
        // The agent column shows only the first name.
        holder.agent.setText(openQuotes.getFirstName());
        holder.pick_up.setText(openQuotes.getPickup());
        holder.drop_off.setText(openQuotes.getDropOff());
        holder.service.setText(openQuotes.getService());
        holder.reason.setText(openQuotes.getReason());

    }

    @Override
    public int getItemCount() {
        return openQuotesReport.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Eleven text views, one for each field written in onBindViewHolder.
         */
        private TextView serial_no,quotes_id,customer,jobs_date,quotes,price,agent,pick_up,drop_off,service,reason;
        public ViewHolder(View view) {
            super(view);
            serial_no = view.findViewById(R.id.serial_number);
            quotes_id = view.findViewById(R.id.quotes_id);
            customer = view.findViewById(R.id.customer);
            jobs_date = view.findViewById(R.id.jobs_date);
            quotes = view.findViewById(R.id.quotes);
            // The ID uses a capital P, matching R.id.Price in the layout.
            price = view.findViewById(R.id.Price);
            agent = view.findViewById(R.id.agent);
            pick_up = view.findViewById(R.id.pick_up);
            drop_off = view.findViewById(R.id.drop_off);
            service = view.findViewById(R.id.service);
            reason = view.findViewById(R.id.reason);
        }

    }
}
