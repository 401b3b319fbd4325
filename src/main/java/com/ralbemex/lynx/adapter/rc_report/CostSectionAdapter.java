/*
 * Turns a list of report rows into custom_cost_report lines for a RecyclerView; each subclass
 * decides only which text of a row is the label and which is the amount. Each bind looks up the
 * row at the position and writes the label into costFor and the amount into costVal.
 */
package com.ralbemex.lynx.adapter.rc_report;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ralbemex.lynx.R;
import com.ralbemex.lynx.databinding.CustomCostReportBinding;

import java.util.List;

/**
 * One section of the cost report: a custom_cost_report line per row, with what the row is for
 * and its amount.
 */
abstract class CostSectionAdapter<T> extends RecyclerView.Adapter<CostSectionAdapter.ViewHolder> {
    /**
     * Kept by reference, so the item count always follows the caller's list; an empty list shows
     * no lines.
     */
    private final List<T> rows;

    CostSectionAdapter(List<T> rows) {
        this.rows = rows;
    }

    abstract String label(T row);

    abstract String amount(T row);

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        return new ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.custom_cost_report, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.costFor.setText(label(rows.get(position)));
        holder.binding.costVal.setText(amount(rows.get(position)));
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final CustomCostReportBinding binding;

        ViewHolder(CustomCostReportBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
