package com.github.mikephil.charting.data;

/**
 * Stand-in for MPAndroidChart 2.x, which no registry here serves: one value of a chart. The
 * index of its label is taken as the callers give it, and nothing reads it.
 */
public class Entry {
    private final float val;

    public Entry(float val, int xIndex) {
        this.val = val;
    }

    public float getVal() {
        return val;
    }
}
