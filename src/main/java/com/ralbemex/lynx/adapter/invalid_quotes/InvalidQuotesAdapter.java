/*
 * Binds a list of invalid-quote report entries to RecyclerView rows built from the
 * custom_invalid_quote layout. Each row shows a 1-based serial number derived from its position,
 * followed by eight Datum fields read from the entry at that position. The ViewHolder looks up its
 * views once per inflated row, so rebinding a recycled row only replaces text.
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
import com.ralbemex.lynx.model_classes.invalid_quotes_report.Datum;

import java.util.List;

public class InvalidQuotesAdapter extends RecyclerView.Adapter<InvalidQuotesAdapter.ViewHolder> {
    public String LOG_TAG = InvalidQuotesAdapter.class.getSimpleName();
    Activity activity;
    List<Datum> invalidQuotesReport;

    public InvalidQuotesAdapter(Activity activity, List<Datum> invalidQuotesReport) {
        this.activity = activity;
        this.invalidQuotesReport = invalidQuotesReport;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_invalid_quote, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Datum datum = invalidQuotesReport.get(position);
        // Integer addition runs before string concatenation. Position 0 shows "1" and position 4
        // shows "5"; writing "" + position + 1 would show "01".
        holder.sNo.setText(position + 1 + "");
        holder.name.setText(datum.getFirstName());
        holder.customerName.setText(datum.getCustomerFirstName());
        holder.pickUp.setText(datum.getQuotePickoff());
        holder.dropOff.setText(datum.getQuoteDropoff());
        holder.jobDate.setText(datum.getJobDate());
        // The special-notes view shows the entry's reason text.
        holder.specialNotes.setText(datum.getREASON());
        holder.quotePrice.setText(datum.getQuotePrice());
        holder.quote.setText(datum.getBookingTypeNames());
    }

    @Override
    public int getItemCount() {
        // The list reference from the constructor is read live, so changes to it show only after
        // the caller notifies the adapter.
        return invalidQuotesReport.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView sNo, name, customerName, pickUp, dropOff, specialNotes, jobDate, quotePrice, quote;

        /**
         * Each view is found once when the row is inflated. An id missing from the layout leaves
         * its field null, and the next bind throws NullPointerException.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            sNo = itemView.findViewById(R.id.serial_number);
            name = itemView.findViewById(R.id.name);
            customerName = itemView.findViewById(R.id.customer);
            pickUp = itemView.findViewById(R.id.pick_up);
            dropOff = itemView.findViewById(R.id.drop_off);
            specialNotes = itemView.findViewById(R.id.special_note);
            jobDate = itemView.findViewById(R.id.job_date);
            quotePrice = itemView.findViewById(R.id.quote_price);
            quote = itemView.findViewById(R.id.quote);
        }
    }
}
