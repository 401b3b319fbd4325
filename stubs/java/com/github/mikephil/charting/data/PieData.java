package com.github.mikephil.charting.data;

import java.util.List;

/**
 * Stand-in for MPAndroidChart 2.x, which no registry here serves: the data set of a pie chart. The
 * slice labels (x values) are taken as the callers give them, and nothing reads them.
 */
public class PieData {
    private final PieDataSet dataSet;

    public PieData(List<String> xVals, PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public PieDataSet getDataSet() {
        return dataSet;
    }
}
