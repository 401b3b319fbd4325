/*
 * Shows a list of report rows as collapsible cards. Each card has a numbered agent line, a work
 * date and a hidden section holding a nested RecyclerView. Tapping the header toggles that section
 * and rotates the arrow icon. On every expand the row's Datum, the inner RecyclerView and the
 * position go to the ListItemClickCallback; this adapter gives the inner list only a layout
 * manager, never an adapter. Collapsing just hides the section again.
 */
package com.ralbemex.lynx.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralbemex.lynx.R;
import com.ralbemex.lynx.fragment.account.ListItemClickCallback;
import com.ralbemex.lynx.model_classes.kvms_reports.Datum;

import java.util.List;

public class KVMSAccountAdap extends RecyclerView.Adapter<KVMSAccountAdap.ViewHolder> {
    Activity activity;
    private List<Datum> kvmsAccount;
    /**
     * May be null; in that case expanding only shows the empty section and turns the arrow.
     */
    private ListItemClickCallback listItemClickCallback;
    public KVMSAccountAdap(Activity activity, List<Datum> kvmsAccount, ListItemClickCallback listItemClickCallback) {
        this.activity = activity;
        this.kvmsAccount = kvmsAccount;
        this.listItemClickCallback = listItemClickCallback;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.kvss_custom_main_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {

        Datum data = kvmsAccount.get(position);
        // The addition runs before the string concatenation, so position 0 gives "1. Agent Id: "
        // followed by the ID.
        holder.agent.setText(position+1+". Agent Id: "+data.getID());
        holder.work_date.setText(data.getWorkedDate());

        // A fresh LinearLayoutManager is set on each bind, replacing any earlier one on the
        // recycled inner list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        holder.innerRecycler.setLayoutManager(linearLayoutManager);
        // A recycled holder may still be expanded from a previous row, so each bind forces it
        // collapsed with the arrow at 0 degrees.
        holder.main_visible_layout.setVisibility(View.GONE);
        holder.drop_down.animate().rotation(0).start();
        // The lambda captures this bind's position, and rebinding replaces the listener, so a tap
        // always refers to the row currently shown.
        holder.drop_down_layout.setOnClickListener(view -> {
            // The section's visibility is the only expand state; no per-row flag is kept, so
            // scrolling away and back collapses the row.
            if(holder.main_visible_layout.getVisibility()==View.GONE){
                holder.main_visible_layout.setVisibility(View.VISIBLE);
                holder.drop_down.animate().rotation(180).start();
                if(listItemClickCallback!=null){
                    // Runs on every expand, not only the first, so the callback may fill the same
                    // inner list repeatedly.
                    listItemClickCallback.onListItemClick(kvmsAccount.get(position), holder.innerRecycler, position);
                }
            } else{
                holder.main_visible_layout.setVisibility(View.GONE);
                holder.drop_down.animate().rotation(0).start();
            }
        });
    }

    @Override
    public int getItemCount() {
        return kvmsAccount.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView agent,work_date;
        RecyclerView innerRecycler;
        ViewGroup drop_down_layout,main_visible_layout;
        ImageView drop_down;
        public ViewHolder(View view) {
            super(view);
            agent = view.findViewById(R.id.name);
            work_date = view.findViewById(R.id.work_date);
            drop_down = view.findViewById(R.id.drop_down);
           drop_down_layout = view.findViewById(R.id.drop_down_layout);
           main_visible_layout = view.findViewById(R.id.main_visible_layout);
           // Starts collapsed even before the first bind.
           main_visible_layout.setVisibility(View.GONE);
            innerRecycler=view.findViewById(R.id.recycler_view);
        }

    }
}
