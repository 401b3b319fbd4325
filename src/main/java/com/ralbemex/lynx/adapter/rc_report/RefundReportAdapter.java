/*
 * Displays refund report entries in a RecyclerView, one refund_report row per Datum in list order.
 * Unlike the invalid-quotes adapter, the serial number comes from the entry itself rather than
 * from the row position, so the shown numbers need not follow row order. The ViewHolder caches
 * nine text views found once per inflated row.
 */
package com.ralbemex.lynx.adapter.rc_report;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralbemex.lynx.R;
import com.ralbemex.lynx.model_classes.refund_report.Datum;

import java.util.List;

public class RefundReportAdapter extends RecyclerView.Adapter<RefundReportAdapter.ViewHolder> {
    Activity activity;
    List<Datum> refund_reports;

    public RefundReportAdapter (Activity activity, List<Datum> refund_reports) {
        this.activity = activity;
        this.refund_reports = refund_reports;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.refund_report, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Reads the holder's adapter position instead of the position argument; during a normal
        // bind both give the same index.
        Datum refundReport = refund_reports.get(holder.getAdapterPosition());
        holder.refundDate.setText(refundReport.getRefundDate());
        // The serial number is taken from getSrNo, so rows show whatever numbering the data
        // supplies, even after the list is reordered.
        holder.serial_number.setText(refundReport.getSrNo());
        holder.booking_id.setText(refundReport.getBookingID());
        holder.refundAmount.setText(refundReport.getRefundAmount());
        holder.refundByVal.setText(refundReport.getRefundBy());
        holder.driverVal.setText(refundReport.getDriverName());
        holder.refundNoteVal.setText(refundReport.getRefundNote());
        holder.nameVal.setText(refundReport.getCustomerName());
        holder.refundMethod.setText(refundReport.getRefundMethod());
    }

    @Override
    public int getItemCount() {
        // The row count equals the list size; an empty list shows no rows.
        return refund_reports.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView serial_number, refundDate, booking_id, nameVal, refundAmount, refundByVal, driverVal, refundNoteVal, refundMethod;

        /**
         * The ids looked up here must exist in the refund_report layout, or the matching field
         * stays null and binding throws NullPointerException.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            serial_number = itemView.findViewById(R.id.serial_number);
            refundDate = itemView.findViewById(R.id.refundDateVal);
            booking_id = itemView.findViewById(R.id.booking_id);
            nameVal = itemView.findViewById(R.id.nameVal);
            refundAmount = itemView.findViewById(R.id.refundAmountVal);
            refundByVal = itemView.findViewById(R.id.refundByVal);
            driverVal = itemView.findViewById(R.id.driverVal);
            refundNoteVal = itemView.findViewById(R.id.refundNoteVal);
            refundMethod = itemView.findViewById(R.id.refund_method_val);
        }
    }
}
