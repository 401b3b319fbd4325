package com.github.mikephil.charting.data;

import java.util.List;

/**
 * Stand-in for MPAndroidChart 2.x, which no registry here serves: the values of a pie chart and
 * the colours of its slices.
 */
public class PieDataSet {
    private final List<Entry> yVals;
    private int[] colors = {0xFF1E4F8C};

    public PieDataSet(List<Entry> yVals, String label) {
        this.yVals = yVals;
    }

    public List<Entry> getYVals() {
        return yVals;
    }

    public void setColors(int[] colors) {
        this.colors = colors;
    }

    /** The colour of slice i; the colours repeat when there are more slices. */
    public int getColor(int i) {
        return colors[i % colors.length];
    }
}
