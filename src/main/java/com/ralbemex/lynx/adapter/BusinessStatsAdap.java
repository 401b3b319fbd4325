package com.ralbemex.lynx.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralbemex.lynx.R;
import com.ralbemex.lynx.model_classes.business_stats.Datum;

import java.util.List;

/**
 * One row per Datum of business stats. The row's serial number comes from its position.
 */
public class BusinessStatsAdap extends RecyclerView.Adapter<BusinessStatsAdap.ViewHolder> {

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
        // The serial number is 1-based, so position 0 shows "1".
        holder.serialNo.setText(String.format("%d", position + 1));
        holder.totalQuote.setText(data.getTotalQuotes());
        holder.freshBooking.setText(data.getFreshBookings());
        holder.oldBooking.setText(data.getOldBkngs());
        holder.cancelled.setText(data.getCanceled());
        holder.totalHour.setText(data.getTotalHours());
        holder.totalUnpaid.setText(data.getTotalUnPaidDollars());
        holder.quote.setText(data.getCity());
        holder.totalBooking.setText(data.getTotalBkngs());
        holder.totalJobs.setText(data.getTotalJobs());

        // Must parse as a float, or binding throws. Null throws NullPointerException and text like
        // "" throws NumberFormatException. A value of "1234.5" shows as "1234.50". A float keeps
        // only about seven significant digits, so "12345678.91" shows as "12345679.00".
        float flt = Float.parseFloat(data.getTotalOutStanding());
        // Uses the default locale, so the decimal separator may be a comma.
        String formattedTotalOs = String.format("%.2f", flt);
        holder.totalOs.setText(formattedTotalOs);

        float f = Float.parseFloat(data.getTotalPaidDollars());
        String formattedTotalPaid = String.format("%.2f", f);
        holder.totalPaid.setText(formattedTotalPaid);
    }

    @Override
    public int getItemCount() {
        return businessStateList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView serialNo, totalQuote, freshBooking, cancelled, totalHour, totalUnpaid,
                totalOs, quote, totalBooking, oldBooking, totalJobs, totalPaid;

        public ViewHolder(View itemView) {
            super(itemView);
            serialNo = (TextView) itemView.findViewById(R.id.s_no);
            totalQuote = (TextView) itemView.findViewById(R.id.total_quote);
            freshBooking = (TextView) itemView.findViewById(R.id.freshBookingVal);
            cancelled = (TextView) itemView.findViewById(R.id.cancelledVal);
            totalHour = (TextView) itemView.findViewById(R.id.total_hours);
            totalHour = (TextView) itemView.findViewById(R.id.total_hours);
            totalUnpaid = (TextView) itemView.findViewById(R.id.total_unpaid);
            totalOs = (TextView) itemView.findViewById(R.id.total_os);
            quote = (TextView) itemView.findViewById(R.id.quote_val);
            totalBooking = (TextView) itemView.findViewById(R.id.total_booking);
            oldBooking = (TextView) itemView.findViewById(R.id.old_booking);
            totalJobs = (TextView) itemView.findViewById(R.id.totalJobVal);
            totalPaid = (TextView) itemView.findViewById(R.id.total_paid);
        }
    }

}
