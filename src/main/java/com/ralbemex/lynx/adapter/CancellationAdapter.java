/*
 * Binds cancellation records to rows of cancellation_adapter, one row per record, copying eight
 * text fields straight from the model. This includes the serial number the server supplies, rather
 * than a number worked out from the row position.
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
import com.ralbemex.lynx.model_classes.cancellation.Datum;

import java.util.List;

public class CancellationAdapter extends RecyclerView.Adapter<CancellationAdapter.ViewHolder> {

    /**
     * The caller's list is held by reference; the adapter reads it on each bind and count.
     */
    List<Datum> cancellation_Data;

    Activity activity;

    public CancellationAdapter(Activity activity, List<Datum> cancellationData) {
        this.activity = activity;
        this.cancellation_Data = cancellationData;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cancellation_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        Datum data = cancellation_Data.get(position);

        // Because the serial number comes from the record, reordering or filtering the list keeps
        // each record's own number instead of renumbering from 1.
        holder.serial_no.setText(data.getSrNo());
        holder.booking_no.setText(data.getBookingNo());
        holder.booking_date.setText(data.getBookingDate());
        holder.job_date.setText(data.getJobDate());
        holder.customer.setText(data.getCustomer());
        holder.city.setText(data.getCity());
        // Two separate model fields fill two views: getDueTo fills the reason view, and
        // getCancellationReason fills the cancellation-reason view.
        holder.reason.setText(data.getDueTo());
        holder.cancellation_reason.setText(data.getCancellationReason());

    }

    @Override
    public int getItemCount() {
        // One row per record; an empty list shows no rows.
        return cancellation_Data.size();
    }

    /**
     * Looks up the eight TextViews once per inflated row so binding only sets text.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView serial_no;
        private TextView booking_no;
        private TextView booking_date;
        private TextView job_date;
        private TextView customer;
        private TextView city;
        private TextView reason;
        private TextView cancellation_reason;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            serial_no = itemView.findViewById(R.id.serial_number);
            booking_no = itemView.findViewById(R.id.booking_id);
            booking_date = itemView.findViewById(R.id.booking_date);
            job_date = itemView.findViewById(R.id.job_date);
            customer = itemView.findViewById(R.id.customer);
            city = itemView.findViewById(R.id.city);
            reason = itemView.findViewById(R.id.reason);
            cancellation_reason = itemView.findViewById(R.id.cancell_reason);
        }
    }
}
