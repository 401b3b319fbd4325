/*
 * Shows report rows as expandable cards with a header line of serial number plus first name, and a
 * work date. Tapping the header toggles a section that contains an inner RecyclerView and flips
 * the arrow by 180 degrees. Each expand passes the row's Datum, that inner list and the position
 * to the ListItemClickCallback. The adapter only sets a layout manager on the inner list, so its
 * content depends on what the callback attaches. The card layout is the same one KVMSAccountAdap
 * inflates.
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
import com.ralbemex.lynx.model_classes.kvss_reports.Datum;

import java.util.List;

public class KVSSAccountMainAdap extends RecyclerView.Adapter<KVSSAccountMainAdap.ViewHolder> {
    Activity activity;
    private List<Datum> kvssReports;
    /**
     * Optional; when null, expanding just reveals the section without any content being supplied.
     */
    private ListItemClickCallback listItemClickCallback;
    public KVSSAccountMainAdap(Activity activity, List<Datum> kvssReports, ListItemClickCallback listItemClickCallback) {
        this.activity = activity;
        this.kvssReports = kvssReports;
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

        Datum data = kvssReports.get(position);
        // position+1 is computed as a number before joining the text, so position 2 gives "3. "
        // followed by the first name.
        holder.agent.setText(position+1+". "+data.getFirstName());
        holder.work_date.setText(data.getWorkedDate());

        // Set on every bind so the recycled inner list always has a vertical manager before the
        // callback fills it.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        holder.innerRecycler.setLayoutManager(linearLayoutManager);
        // Resets a recycled card to collapsed, because it may still show the expanded state of
        // another row.
        holder.main_visible_layout.setVisibility(View.GONE);
        holder.drop_down.animate().rotation(0).start();
        // Captures this bind's position; the next bind replaces the listener, so the index stays
        // in step with the shown row.
        holder.drop_down_layout.setOnClickListener(view -> {
            if(holder.main_visible_layout.getVisibility()==View.GONE){
                holder.main_visible_layout.setVisibility(View.VISIBLE);
                holder.drop_down.animate().rotation(180).start();
                if(listItemClickCallback!=null){
                    // Called again on each reopening, not just the first time.
                    listItemClickCallback.onListItemClick(kvssReports.get(position), holder.innerRecycler, position);
                }
            } else{
                holder.main_visible_layout.setVisibility(View.GONE);
                holder.drop_down.animate().rotation(0).start();
            }
        });
    }

    @Override
    public int getItemCount() {
        return kvssReports.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView serial_no,agent,worked_on,work_date;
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
            // Collapsed from creation as well as on each bind.
            main_visible_layout.setVisibility(View.GONE);
            innerRecycler = view.findViewById(R.id.recycler_view);
        }
    }
}
