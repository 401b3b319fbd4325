/*
 * Fills a plain table of report rows, one row per Datum. Each row shows a 1-based serial number,
 * the agent's first name, the worked notes and the work date. The row count is the size of the
 * list passed in. The adapter has no click handling or nested lists.
 */
package com.ralbemex.lynx.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralbemex.lynx.R;
import com.ralbemex.lynx.model_classes.kvss_reports.Datum;

import java.util.List;

public class KVSSAccountAdapter extends RecyclerView.Adapter<KVSSAccountAdapter.ViewHolder> {
    Activity activity;
    /**
     * Held by reference, so the adapter reads whatever the list holds when a row is bound.
     */
    private List<Datum> kvssReports;
    public KVSSAccountAdapter(Activity activity, List<Datum> kvssReports) {
        this.activity = activity;
        this.kvssReports = kvssReports;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.kvss_account_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        Datum data = kvssReports.get(position);
        // Concatenating with "" turns the number into text. TextView.setText(int) would read the
        // int as a string resource ID. Position 4 shows "5".
        holder.serial_no.setText(""+(position+1));
        holder.agent.setText(data.getFirstName());
        // worked_on receives the notes field, not a date.
        holder.worked_on.setText(data.getWorkedNotes());
        holder.work_date.setText(data.getWorkedDate());
    }

    @Override
    public int getItemCount() {
        return kvssReports.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView serial_no,agent,worked_on,work_date;
        public ViewHolder(View view) {
            super(view);
            serial_no = view.findViewById(R.id.serial_number);
            agent = view.findViewById(R.id.agent);
            worked_on = view.findViewById(R.id.worked_on);
            work_date = view.findViewById(R.id.work_date);
        }
    }
}
