/*
 * Shows one city row of a booking analysis for each Datum in the list, using the
 * custom_agent_report layout. onBindViewHolder fills the serial number, city and counts from the
 * Datum at the row's position. It formats the cost and two percentages to two decimals, and labels
 * the cost column with a pound or dollar sign depending on the country passed to the constructor.
 */
package com.ralbemex.lynx.adapter.analysis;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralbemex.lynx.R;
import com.ralbemex.lynx.model_classes.booking_analysis.Datum;

import java.math.BigDecimal;
import java.util.List;

public class BookingReportAdap extends RecyclerView.Adapter<BookingReportAdap.ViewHolder> {

    private List<Datum> analysis_report;
    private String country;

    public BookingReportAdap(List<Datum> analysis_report, String country) {
        this.analysis_report = analysis_report;
        this.country = country;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_agent_report, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        Datum data = analysis_report.get(position);

        // Serial numbers count from one, so position 0 shows "1" and position 4 shows "5".
        holder.serialNo.setText(String.format("%d", (position + 1)));
        holder.city.setText(data.getCity());
        holder.quotesVal.setText(data.getQuotes());
        holder.bookingVal.setText(data.getBookings());
        holder.quotePriceVal.setText(data.getCanceled());
        // The cost is read as an exact decimal, which throws on null or non-numeric text, and
        // "%.2f" turns "12" into "12.00".
        String formattedCost = String.format("%.2f", new BigDecimal(data.getCost()));
        holder.costVal.setText(formattedCost);

        // Each percentage is parsed as a float and formatted to two places, so "12.5" shows
        // "12.50". Null or non-numeric text throws before the rest of the row is set.
        float bookingPer = Float.parseFloat(data.getBookingPer());
        String formattedBookingPer = String.format("%.2f", bookingPer);
        holder.bookingPercentVal.setText(formattedBookingPer);

        float cancelPer = Float.parseFloat(data.getCancelPer());
        String formattedCancelPer = String.format("%.2f", cancelPer);
        holder.cancelVal.setText(formattedCancelPer);

        // The check ignores case, so "uk" and "Uk" also get the pound label. Every other country
        // gets the dollar label, and a null country throws NullPointerException.
        if (country.equalsIgnoreCase("UK")) {
            holder.costText.setText("Cost(£)");
        } else {
            holder.costText.setText("Cost($)");
        }
    }

    @Override
    public int getItemCount() {
        // The row count is the list size, so an empty list shows no rows.
        return analysis_report.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView serialNo, city, quotesVal, bookingVal, bookingPercentVal, quotePriceVal, cancelVal, costVal, costText;

        public ViewHolder(View itemView) {
            super(itemView);

            serialNo = itemView.findViewById(R.id.s_no);
            city = itemView.findViewById(R.id.cityVal);
            quotesVal = itemView.findViewById(R.id.quotesVal);
            bookingVal = itemView.findViewById(R.id.bookingVal);
            bookingPercentVal = itemView.findViewById(R.id.bookingPercentVal);
            quotePriceVal = itemView.findViewById(R.id.quotePriceVal);
            cancelVal = itemView.findViewById(R.id.cancelVal);
            costVal = itemView.findViewById(R.id.costVal);
            costText = itemView.findViewById(R.id.cost);
        }
    }
}
