/*
 * Binds business-statistics records to rows of custom_business_stat, one row per record in list
 * order. Each row shows a 1-based serial number, the counts and hours unchanged from the model,
 * and the outstanding and paid amounts reformatted to two decimal places.
 */
package com.ralbemex.lynx.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralbemex.lynx.R;
import com.ralbemex.lynx.model_classes.business_stats.Datum;

import java.math.BigDecimal;
import java.util.List;

public class BusinessStatsAdap extends RecyclerView.Adapter<BusinessStatsAdap.ViewHolder> {

    /**
     * The caller's list itself is kept, not a copy, so changes to it show only after the caller
     * notifies the adapter.
     */
    private List<Datum> businessStateList;
    private String LOG_TAG = "BusinessStatsAdap";

    public BusinessStatsAdap(List<Datum> businessStateList) {
        this.businessStateList = businessStateList;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.custom_business_stat, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        Datum data = businessStateList.get(position);
        // The serial number comes from the adapter position, so the first row shows "1", whatever
        // order the server used.
        holder.serialNo.setText(String.format("%d", position + 1));
        // These values are shown exactly as the model returns them, with no formatting.
        holder.totalQuote.setText(data.getTotalQuotes());
        holder.freshBooking.setText(data.getFreshBookings());
        holder.oldBooking.setText(data.getOldBkngs());
        holder.cancelled.setText(data.getCanceled());
        holder.totalHour.setText(data.getTotalHours());
        holder.totalUnpaid.setText(data.getTotalUnPaidDollars());
        holder.quote.setText(data.getCity());
        holder.totalBooking.setText(data.getTotalBkngs());
        holder.totalJobs.setText(data.getTotalJobs());

        // Read as an exact decimal, so "1234.5" shows as "1234.50" and "12345678.91" keeps its
        // cents. A null or empty amount shows as an empty field.
        // Uses the default locale, so the decimal separator may be a comma.
        String formattedTotalOs = TextUtils.isEmpty(data.getTotalOutStanding()) ? ""
                : String.format("%.2f", new BigDecimal(data.getTotalOutStanding()));
        holder.totalOs.setText(formattedTotalOs);

        // Follows the same rule as the outstanding total. Text that BigDecimal cannot parse, such
        // as "12,5" or "$10", throws NumberFormatException out of onBindViewHolder.
        String formattedTotalPaid = TextUtils.isEmpty(data.getTotalPaidDollars()) ? ""
                : String.format("%.2f", new BigDecimal(data.getTotalPaidDollars()));
        holder.totalPaid.setText(formattedTotalPaid);
    }

    @Override
    public int getItemCount() {
        // One row per record; an empty list shows no rows.
        return businessStateList.size();
    }

    /**
     * Looks up each of the twelve TextViews once per inflated row, so rebinding a recycled row
     * only sets text.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView serialNo, totalQuote, freshBooking, cancelled, totalHour, totalUnpaid,
                totalOs, quote, totalBooking, oldBooking, totalJobs, totalPaid;

        public ViewHolder(View itemView) {
            super(itemView);
            serialNo = itemView.findViewById(R.id.s_no);
            totalQuote = itemView.findViewById(R.id.total_quote);
            freshBooking = itemView.findViewById(R.id.freshBookingVal);
            cancelled = itemView.findViewById(R.id.cancelledVal);
            totalHour = itemView.findViewById(R.id.total_hours);
            totalUnpaid = itemView.findViewById(R.id.total_unpaid);
            totalOs = itemView.findViewById(R.id.total_os);
            quote = itemView.findViewById(R.id.quote_val);
            totalBooking = itemView.findViewById(R.id.total_booking);
            oldBooking = itemView.findViewById(R.id.old_booking);
            totalJobs = itemView.findViewById(R.id.totalJobVal);
            totalPaid = itemView.findViewById(R.id.total_paid);
        }
    }

}
