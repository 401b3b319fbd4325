package com.ralbemex.lynx.adapter.rc_report;

import android.app.Activity;

import com.ralbemex.lynx.model_classes.cost_report.Report3;

import java.util.List;

/**
 * The paid section of the cost report: what each payment was for and its amount.
 */
public class TotalPaidAdapter extends CostSectionAdapter<Report3> {

    public TotalPaidAdapter(Activity activity, List<Report3> paidReport) {
        super(paidReport);
    }

    @Override
    String label(Report3 row) {
        return row.getPaidFor();
    }

    @Override
    String amount(Report3 row) {
        return row.getAmount();
    }
}
