/*
 * Shows exactly one row from five strings given at construction: name, work date, notes, start
 * time and end time. It inflates the kvms_account_adapter layout that KvssaInnerAdapter also uses.
 * Here the time fields are filled and the date sections are left as the layout defines them. A
 * different row needs a new adapter instance.
 */
package com.ralbemex.lynx.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralbemex.lynx.R;

public class kvmsaInnerAdap extends RecyclerView.Adapter<kvmsaInnerAdap.ViewHolder> {
    /**
     * Fixed when the adapter is constructed; no setter updates them.
     */
    private String name, workDate, notes, startTime, endTime;

    public kvmsaInnerAdap(String name, String workDate, String notes, String startTime, String endTime) {
        this.name = name;
        this.workDate = workDate;
        this.notes = notes;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.kvms_account_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.agent.setText(name);
        holder.work_date.setText(workDate);
        holder.worked_on.setText(notes);
        // The start and end times go into the from and to time views that KvssaInnerAdapter hides.
        holder.fromTime.setText(startTime);
        holder.toTime.setText(endTime);

    }

    @Override
    public int getItemCount() {
        // Always exactly one row.
        return 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView agent,work_date,worked_on,fromTime, toTime;
        public ViewHolder(View view) {
            super(view);
            agent = view.findViewById(R.id.agent);
            work_date = view.findViewById(R.id.work_date);
            worked_on = view.findViewById(R.id.worked_on);

            // These IDs are looked up in the shared layout used by both single-row adapters.
            fromTime = view.findViewById(R.id.from_time);
            toTime = view.findViewById(R.id.to_time);
        }

    }
}
