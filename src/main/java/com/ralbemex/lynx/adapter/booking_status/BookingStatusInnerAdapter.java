/*
 * Fills the rows of an inner booking status list, one Datum per row, with a serial number, city,
 * booking and quote values, and a cost prefixed by a currency sign chosen from the country given
 * to the constructor.
 */
package com.ralbemex.lynx.adapter.booking_status;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralbemex.lynx.R;
import com.ralbemex.lynx.model_classes.booking_status.Datum;

import java.util.List;

public class BookingStatusInnerAdapter extends RecyclerView.Adapter<BookingStatusInnerAdapter.ViewHolder> {

    private List<Datum> datumList;
    private String country;

    public BookingStatusInnerAdapter(List<Datum> datumList, String country) {
        this.datumList = datumList;
        this.country = country;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_booking_st_inner, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        Datum data = datumList.get(position);

        // Position 0 shows "1", so serial numbers count from one.
        holder.sNo.setText(String.format("%d", (position + 1)));
        holder.city.setText(data.getCity());
        holder.booking.setText(data.getBooking());
        holder.quote.setText(data.getQUOTE());
        // The comparison ignores case, so "AUS", "aus", "NZ" and "nz" put a dollar sign before the
        // cost and any other country puts a pound sign. A null country throws
        // NullPointerException. The cost is inserted unformatted, so "45.5" shows "$45.5".
        if(country.equalsIgnoreCase("AUS") || country.equalsIgnoreCase("NZ")){
            holder.cost.setText(String.format("$%s", data.getCost()));
        }else {
            holder.cost.setText(String.format("£%s", data.getCost()));
        }
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows.
        return datumList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView sNo, city, booking, quote, cost;

        ViewHolder(View itemView) {
            super(itemView);

            sNo = itemView.findViewById(R.id.sr_no);
            city = itemView.findViewById(R.id.city);
            booking = itemView.findViewById(R.id.booking);
            quote = itemView.findViewById(R.id.quote);
            cost = itemView.findViewById(R.id.cost);

        }
    }
}
