package com.ralbemex.lynx.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralbemex.lynx.R;

/**
 * Shows exactly two collapsible header rows whatever the data, each with its own inner
 * RecyclerView. Tapping a header swaps the down and up arrow icons and shows or hides the inner
 * list. The icon visibility is the only record of whether a row is open. No data is bound and no
 * inner adapter is set; the inner list only receives a vertical layout manager.
 */
public class QuotesStatusAdapter extends RecyclerView.Adapter<QuotesStatusAdapter.ViewHolder> {
    Activity activity;
    public QuotesStatusAdapter(Activity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.quotes_status_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        holder.drop_down_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A visible down arrow means collapsed, so the tap opens the list and swaps in the
                // up arrow.
                if(holder.drop_down.getVisibility()==View.VISIBLE){
                    holder.recycler_view.setVisibility(View.VISIBLE);
                    holder.drop_down.setVisibility(View.GONE);
                    holder.drop_up.setVisibility(View.VISIBLE);
                } else if(holder.drop_down.getVisibility()==View.GONE){
                    holder.recycler_view.setVisibility(View.GONE);
                    holder.drop_down.setVisibility(View.VISIBLE);
                    holder.drop_up.setVisibility(View.GONE);
                }
            }
        });

        // Each bind sets a new manager on the inner list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        holder.recycler_view.setLayoutManager(linearLayoutManager);
    }

    @Override
    public int getItemCount() {
        // Fixed at two rows; there is no backing list.
        return 2;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        RecyclerView recycler_view;
        ImageView drop_down,drop_up;
        ViewGroup drop_down_layout;
        public ViewHolder(View view) {
            super(view);
            recycler_view = view.findViewById(R.id.recycler_view);
            drop_down = view.findViewById(R.id.drop_down);
            drop_up = view.findViewById(R.id.drop_up);
            drop_down_layout = view.findViewById(R.id.drop_down_layout);
            // Collapsed with the down arrow shown at creation. Bind does not reset this, so a
            // recycled holder keeps its last state, and drop_up starts at whatever the layout
            // gives it.
            recycler_view.setVisibility(View.GONE);
            drop_down.setVisibility(View.VISIBLE);
        }
    }
}
