package com.ralbemex.lynx.adapter.rc_report;

import android.app.Activity;

import com.ralbemex.lynx.model_classes.cost_report.Report2;

import java.util.List;

/**
 * The city section of the cost report: each city and its total cost.
 */
public class CityReportAdapter extends CostSectionAdapter<Report2> {

    public CityReportAdapter(Activity activity, List<Report2> cityReport) {
        super(cityReport);
    }

    @Override
    String label(Report2 row) {
        return row.getCity();
    }

    @Override
    String amount(Report2 row) {
        return row.getTotalCost();
    }
}
