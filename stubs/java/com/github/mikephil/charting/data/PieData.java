package com.github.mikephil.charting.data;

import java.util.List;

/**
 * Stand-in for MPAndroidChart 2.x, which no registry here serves: the slice labels (x values) and
 * the data set of a pie chart.
 */
public class PieData {
    private final List<String> xVals;
    private final PieDataSet dataSet;

    public PieData(List<String> xVals, PieDataSet dataSet) {
        this.xVals = xVals;
        this.dataSet = dataSet;
    }

    public List<String> getXVals() {
        return xVals;
    }

    public PieDataSet getDataSet() {
        return dataSet;
    }
}
