/*
 * Lists names from nameListUk as collapsible rows in the shared booking_status_adapter layout.
 * Each row hides a section with an inner RecyclerView and four total text views. Binding shows the
 * name stripped of percent signs, attaches a new vertical LinearLayoutManager and puts the row
 * back in its collapsed state. A tap on the header toggles the section. Expanding hands the
 * position, the inner list and the totals to ListItemClickCallback so it can fill them, and
 * collapsing only hides the section.
 */
package com.ralbemex.lynx.adapter.booking_status;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralbemex.lynx.R;
import com.ralbemex.lynx.fragment.status.ListItemClickCallback;

import java.util.ArrayList;

public class BookingStatusUkAdp extends RecyclerView.Adapter<BookingStatusUkAdp.ViewHolder> {

    /**
     * Needed only as the context for the LinearLayoutManager of each inner list.
     */
    private Activity activity;
    private ArrayList<String> nameListUk;

    private ListItemClickCallback listItemClickCallback;

    public BookingStatusUkAdp(Activity activity, ArrayList<String> nameListUk, ListItemClickCallback listItemClickCallback) {
        this.activity = activity;

        this.nameListUk = nameListUk;
        this.listItemClickCallback = listItemClickCallback;
    }

    public String LOG_TAG = "BookingStatusUkAdp";

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.booking_status_adapter, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        String name = nameListUk.get(position);
        // Each percent sign is dropped, so "London%" shows "London". Other names are shown as they
        // are.
        if (name.contains("%")) {
            name = name.replace("%", "");
        } else {
            name = nameListUk.get(position);
        }

        holder.name.setText(name);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        holder.innerRecycler.setLayoutManager(linearLayoutManager);

        // A reused holder can still be open from its previous row, so every bind closes the
        // section and turns the arrow back to zero degrees.
        holder.main_visible_layout.setVisibility(View.GONE);
        holder.drop_down.animate().rotation(0).start();


        // The captured position is the one from this bind. The callback fires on each expand, so
        // reopening a row asks for its data again.
        holder.drop_down_layout.setOnClickListener(view -> {
            // If the CardView is collapsed, set its visibility
            // to visible, rotate the drop-down icon and notify the callback.

            if (holder.main_visible_layout.getVisibility() == View.GONE) {
                holder.main_visible_layout.setVisibility(View.VISIBLE);
                holder.drop_down.animate().rotation(180).start();
                // With a null callback the section still opens, and the inner list and totals stay
                // as they were.
                if (listItemClickCallback != null) {
                    listItemClickCallback.onListItemClick(position, holder.innerRecycler, holder.bookingTotal, holder.quoteTotal, holder.costTotal, holder.cityTotal);

                }
            }

            // If the CardView is already expanded, set its visibility
            // to gone and rotate the drop-down icon back.

            else {
                holder.main_visible_layout.setVisibility(View.GONE);
                holder.drop_down.animate().rotation(0).start();
            }
        });

    }

    @Override
    public int getItemCount() {
        return nameListUk.size();

    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView drop_down;
        ViewGroup drop_down_layout;
        ViewGroup main_visible_layout;
        RecyclerView innerRecycler;
        TextView name, costBooking, bookingTotal, quoteTotal, costTotal, cityTotal;

        ViewHolder(View itemview) {
            super(itemview);
            // itemView is the field set by super(itemview) and is the same view. If
            // main_visible_layout is absent from the layout, the next call throws
            // NullPointerException.
            drop_down = itemView.findViewById(R.id.drop_down);
            drop_down_layout = itemView.findViewById(R.id.drop_down_layout);
            main_visible_layout = itemView.findViewById(R.id.main_visible_layout);
            main_visible_layout.setVisibility(View.GONE);

            innerRecycler = itemView.findViewById(R.id.recycler_view);
            name = itemView.findViewById(R.id.name);


            costBooking = itemView.findViewById(R.id.cost_booking);
            bookingTotal = itemView.findViewById(R.id.booking_total);
            quoteTotal = itemView.findViewById(R.id.quote_total);
            costTotal = itemView.findViewById(R.id.cost_total);
            cityTotal = itemView.findViewById(R.id.city_total);
        }
    }

}
