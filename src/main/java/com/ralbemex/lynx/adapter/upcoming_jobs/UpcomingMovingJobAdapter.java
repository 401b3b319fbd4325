/*
 * Shows upcoming moving jobs as rows of name, date and job total from a Datum list, using the
 * upcoming_jobs_moving layout that the cleaning-jobs adapter also inflates. The ViewHolder keeps
 * references to the three text views, so rebinding a recycled row only swaps their text.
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
import com.ralbemex.lynx.model_classes.upcoming_moving_jobs.Datum;

import java.util.List;

public class UpcomingMovingJobAdapter extends RecyclerView.Adapter<UpcomingMovingJobAdapter.ViewHolder> {
    Activity activity;
    List<Datum> upcomingMovingJobsModelList;

    public UpcomingMovingJobAdapter(Activity activity, List<Datum> upcomingMovingJobsModelList) {
        this.activity = activity;
        this.upcomingMovingJobsModelList = upcomingMovingJobsModelList;
    }

    @NonNull
    @Override
    public UpcomingMovingJobAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.upcoming_jobs_moving, parent, false);
        return new UpcomingMovingJobAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull UpcomingMovingJobAdapter.ViewHolder holder, int position) {
        // Reads the holder's adapter position rather than the position argument; both give the
        // same index during a normal bind.
        Datum datum = upcomingMovingJobsModelList.get(holder.getAdapterPosition());
        // The entry's name fills the view with id cityName, the slot the cleaning-jobs adapter
        // fills with a city.
        holder.cityName.setText(datum.getName());
        holder.date.setText(datum.getDate());
        holder.totalJobs.setText(datum.getTotalJobs());
    }

    @Override
    public int getItemCount() {
        // An empty list yields zero rows; changes to the held list appear only after the adapter
        // is notified.
        return upcomingMovingJobsModelList.size();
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
