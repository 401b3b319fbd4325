/*
 * Fills the nested quote-status list, one row per Datum, with a serial number and nine quote
 * fields. Each row shows the customer's first name, status, job date, pickup, drop-off, reason
 * note, booking type names, name and price. The count is the model list's size. The layout is
 * inner_recycler_quote_status.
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
import com.ralbemex.lynx.model_classes.quote_status.Datum;

import java.util.List;

public class QuotesInnerRecycler extends RecyclerView.Adapter<QuotesInnerRecycler.ViewHolder> {
    Activity activity;
    /**
     * Held by reference, so rows reflect the list's contents at bind time.
     */
    private List<Datum> model;
    public QuotesInnerRecycler(Activity activity, List<Datum> model) {
        this.activity = activity;
        this.model = model;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.inner_recycler_quote_status, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The serial comes from the bind position and is made text through concatenation. Position
        // 0 gives "1".
        holder.sNo.setText(""+(position+1));
        // The row is looked up by holder.getAdapterPosition(), which equals position during an
        // ordinary bind.
        Datum data = model.get(holder.getAdapterPosition());
        holder.customer.setText(data.getCustomerFirstName());
        holder.quoteStatus.setText(data.getQuoteStatus());
        holder.jobDate.setText(data.getJobDate());
        // The pickup text comes from getQuotePickoff.
        holder.pickUp.setText(data.getQuotePickoff());
        holder.dropOff.setText(data.getQuoteDropoff());
        // The note view shows the reason field.
        holder.specialNote.setText(data.getREASON());
        // The two quote slots take the booking type names and the name, in that order.
        holder.quoteFirst.setText(data.getBookingTypeNames());
        holder.quoteSecond.setText(data.getName());
        holder.quotePrice.setText(data.getQuotePrice());
    }

    @Override
    public int getItemCount() {
        return model.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        private TextView sNo,customer,quoteStatus,jobDate,pickUp,dropOff,specialNote,quoteFirst,quoteSecond,quotePrice;
        public ViewHolder(View view) {
            super(view);
            sNo = view.findViewById(R.id.s_no);
            customer = view.findViewById(R.id.customer);
            quoteStatus = view.findViewById(R.id.quote_status);
            jobDate = view.findViewById(R.id.job_date);
            pickUp = view.findViewById(R.id.pick_up);
            dropOff = view.findViewById(R.id.drop_off);
            specialNote = view.findViewById(R.id.special_note);
            quoteFirst = view.findViewById(R.id.quote_first);
            quoteSecond = view.findViewById(R.id.quote_second);
            quotePrice = view.findViewById(R.id.quote_price);

        }
    }
}
