package com.ralbemex.lynx.adapter.rc_report;

import com.ralbemex.lynx.model_classes.cost_report.Report1;

import java.util.List;

/**
 * The cost-for section of the cost report: what each cost was for and its total.
 */
public class CostReportAdap extends CostSectionAdapter<Report1> {

    public CostReportAdap(List<Report1> costReport) {
        super(costReport);
    }

    @Override
    String label(Report1 row) {
        return row.getInitial();
    }

    @Override
    String amount(Report1 row) {
        return row.getTotalCost();
    }
}
