/*
 * Shows one collapsible row per business-statistics record, labelled with a 1-based number and the
 * record's city. Each row holds an inner RecyclerView that this adapter never fills itself. Rows
 * bind collapsed. Tapping the drop-down area expands a row, rotates its arrow to 180 degrees, and
 * hands the record, the inner RecyclerView and the position to listItemClickCallback, which fills
 * the inner list. A second tap collapses the row.
 */
package com.ralbemex.lynx.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralbemex.lynx.R;
import com.ralbemex.lynx.fragment.account.ListItemClickCallback;
import com.ralbemex.lynx.model_classes.business_stats.Datum;

import java.util.List;

public class BusinessStatsMainAdap extends RecyclerView.Adapter<BusinessStatsMainAdap.ViewHolder> {

    private List<Datum> businessStateList;
    /**
     * May be null; rows still expand and collapse, but nothing fills the inner list.
     */
    public ListItemClickCallback listItemClickCallback;
    Activity activity;

    public BusinessStatsMainAdap(Activity activity, List<Datum> businessStateList,
                                 ListItemClickCallback listItemClickCallback) {
        this.activity = activity;
        this.businessStateList = businessStateList;
        this.listItemClickCallback = listItemClickCallback;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.kvss_custom_main_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        Datum data = businessStateList.get(position);
        // For example, the first row is labelled "1.".
        holder.agent.setText(position + 1 + ".");
        holder.work_date.setText(data.getCity());

        // Each bind gives the inner list a new LinearLayoutManager, replacing any from a previous
        // record on a recycled row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        holder.innerRecycler.setLayoutManager(linearLayoutManager);

        // Rows are recycled, so every bind resets them to collapsed with the arrow at 0 degrees.
        // Otherwise a reused row could open showing another record's expanded state.
        holder.main_visible_layout.setVisibility(View.GONE);
        holder.drop_down.animate().rotation(0).start();

        holder.drop_down_layout.setOnClickListener(view -> {

            if (holder.main_visible_layout.getVisibility() == View.GONE) {
                holder.main_visible_layout.setVisibility(View.VISIBLE);
                holder.drop_down.animate().rotation(180).start();

                // The callback runs on every expand, not just the first, so the inner list is
                // supplied again each time the row is opened.
                if (listItemClickCallback != null) {
                    listItemClickCallback.onListItemClick(businessStateList.get(position),
                            holder.innerRecycler, position);
                }
            } else {
                // Collapsing only hides the section; the inner list keeps its content until the
                // next expand or rebind.
                holder.main_visible_layout.setVisibility(View.GONE);
                holder.drop_down.animate().rotation(0).start();
            }
        });
    }

    @Override
    public int getItemCount() {
        return businessStateList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView agent;
        private TextView work_date;
        ViewGroup main_visible_layout;
        ImageView drop_down;
        ViewGroup drop_down_layout;
        RecyclerView innerRecycler;

        public ViewHolder(View itemView) {
            super(itemView);
            agent = itemView.findViewById(R.id.name);
            work_date = itemView.findViewById(R.id.work_date);
            drop_down = itemView.findViewById(R.id.drop_down);
            drop_down_layout = itemView.findViewById(R.id.drop_down_layout);
            main_visible_layout = itemView.findViewById(R.id.main_visible_layout);
            // Hidden here as well, so a freshly inflated row starts collapsed even before binding.
            main_visible_layout.setVisibility(View.GONE);
            innerRecycler = itemView.findViewById(R.id.recycler_view);
        }
    }

}
