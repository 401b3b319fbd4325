/*
 * Shows upcoming cleaning jobs as rows of city, date and job total, one row per Datum in list
 * order. It inflates the same upcoming_jobs_moving layout and view ids as the moving-jobs adapter,
 * so a change to that layout affects both lists.
 */
package com.ralbemex.lynx.adapter.upcoming_jobs;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralbemex.lynx.R;
import com.ralbemex.lynx.model_classes.upcoming_cleaning_jobs.Datum;

import java.util.List;

public class UpcomingCleaningJobAdapter extends RecyclerView.Adapter<UpcomingCleaningJobAdapter.ViewHolder> {
    Activity activity;
    List<Datum> upcomingCleaningJobsModelList;

    public UpcomingCleaningJobAdapter(Activity activity, List<Datum> upcomingCleaningJobsModelList) {
        this.activity = activity;
        this.upcomingCleaningJobsModelList = upcomingCleaningJobsModelList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.upcoming_jobs_moving, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull UpcomingCleaningJobAdapter.ViewHolder holder, int position) {
        // Uses the holder's adapter position, which matches the position argument during an
        // ordinary bind.
        Datum datum = upcomingCleaningJobsModelList.get(holder.getAdapterPosition());
        // The city goes into the cityName view shared with the moving-jobs row.
        holder.cityName.setText(datum.getCity());
        holder.date.setText(datum.getDate());
        holder.totalJobs.setText(datum.getTotalJobs());
    }

    @Override
    public int getItemCount() {
        // The count comes from the list passed in, and the adapter holds that reference, so the
        // caller must notify the adapter after changing it.
        return upcomingCleaningJobsModelList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView cityName, date, totalJobs;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            cityName = itemView.findViewById(R.id.cityName);
            date = itemView.findViewById(R.id.date);
            totalJobs = itemView.findViewById(R.id.totalJobs);
        }
    }
}
