package com.github.mikephil.charting.utils;

/**
 * Stand-in for MPAndroidChart 2.x, which no registry here serves: a set of slice colours that
 * tell neighbouring slices apart.
 */
public final class ColorTemplate {
    public static final int[] COLORFUL_COLORS = {
            0xFF1E4F8C, 0xFFE8832A, 0xFF3C9D5D, 0xFFC23B3B, 0xFF7B5BA6
    };

    private ColorTemplate() {
    }
}
