/*
 * Binds driver report records to rows of custom_driver_report, one row per record in list order.
 * Each row shows a 1-based serial number from the row position and five values copied unchanged
 * from the model.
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
import com.ralbemex.lynx.model_classes.driver_reports.Datum;

import java.util.List;

public class DriverReportAdap extends RecyclerView.Adapter<DriverReportAdap.ViewHolder> {

    Activity activity;
    /**
     * The caller's list is held by reference, so later changes appear only after the caller
     * notifies the adapter.
     */
    List<Datum> driver_report;

    public DriverReportAdap(Activity activity,  List<Datum> driver_report) {
        this.activity = activity;
        this.driver_report = driver_report;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_driver_report, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        Datum data = driver_report.get(position);

        // Plain string concatenation: the first row shows "1", the tenth "10".
        holder.serial_no.setText(""+(position+1));
        holder.totalJobsVal.setText(data.getTotalJobs());
        holder.totalHourVal.setText(data.getTotalHours());
        holder.noOfComplaints.setText(data.getNoOfComplaints());
        // The review count is written to the view whose id is freshBookingVal, as looked up in the
        // ViewHolder.
        holder.noOfReview.setText(data.getNoOfReviewsGoodBadVideo());
        holder.driverVal.setText(data.getDriver());

    }

    @Override
    public int getItemCount() {
        // One row per record; an empty list shows no rows.
        return driver_report.size();
    }

    /**
     * Looks up the six TextViews once per inflated row, so rebinding only sets text.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView serial_no;
        private TextView totalJobsVal;
        private TextView totalHourVal;
        private TextView noOfComplaints;
        private TextView noOfReview;
        private TextView driverVal;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            serial_no=itemView.findViewById(R.id.s_no);
            totalJobsVal=itemView.findViewById(R.id.totalJobsVal);
            totalHourVal=itemView.findViewById(R.id.totalHourVal);
            noOfComplaints=itemView.findViewById(R.id.noOfComplaints);
            noOfReview=itemView.findViewById(R.id.freshBookingVal);
            driverVal=itemView.findViewById(R.id.driverVal);

        }
    }
}
