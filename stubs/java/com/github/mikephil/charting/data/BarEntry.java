package com.github.mikephil.charting.data;

/**
 * Stand-in for MPAndroidChart 2.x, which no registry here serves: an entry as bar charts make it;
 * the pie charts take it as a plain entry.
 */
public class BarEntry extends Entry {
    public BarEntry(float val, int xIndex) {
        super(val, xIndex);
    }
}
