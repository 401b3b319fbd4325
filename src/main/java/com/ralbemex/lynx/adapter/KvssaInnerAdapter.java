/*
 * Shows exactly one row built from three strings given at construction: name, work date and notes.
 * It uses the kvms_account_adapter layout and hides that layout's from-date and to-date sections,
 * which kvmsaInnerAdap fills with times. The strings are fixed for the adapter's life, so showing
 * another row takes a new adapter.
 */
package com.ralbemex.lynx.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralbemex.lynx.R;

public class KvssaInnerAdapter extends RecyclerView.Adapter<KvssaInnerAdapter.ViewHolder> {
    private String name, workDate, notes;

    public KvssaInnerAdapter(String name, String workDate, String notes) {
        this.name = name;
        this.workDate = workDate;
        this.notes = notes;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // This layout is shared with kvmsaInnerAdap, which is why the unused sections must be
        // hidden in bind.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.kvms_account_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Both time blocks are hidden on every bind, so only the name, date and notes remain
        // visible.
        holder.layoutFromDate.setVisibility(View.GONE);
        holder.layoutToDate.setVisibility(View.GONE);
        holder.agent.setText(name);
        holder.work_date.setText(workDate);
        holder.worked_on.setText(notes);

    }

    @Override
    public int getItemCount() {
        // Always one row, whatever the strings hold, null included.
        return 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView agent,work_date,worked_on;
        private LinearLayout layoutFromDate, layoutToDate;
        public ViewHolder(View view) {
            super(view);
            agent = view.findViewById(R.id.agent);
            work_date = view.findViewById(R.id.work_date);
            worked_on = view.findViewById(R.id.worked_on);

            layoutFromDate = view.findViewById(R.id.layout_from_date);
            layoutToDate = view.findViewById(R.id.layout_to_date);
        }

    }
}
