// Stand-in for MPAndroidChart's AxisBase (com.github.mikephil.charting.components), fields under the obfuscated names the app uses.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    /** value formatter for the labels */
    public ValueFormatter f;
    /** grid color */
    public int g = Color.GRAY;
    /** label count */
    public int n = 6;
    /** granularity */
    public float o = 1f;
    /** granularity enabled */
    public boolean p = false;
    /** force label count */
    public boolean q = false;
    /** draw grid lines */
    public boolean r = true;
    /** custom axis minimum set */
    public boolean y = false;
    /** custom axis maximum set */
    public boolean z = false;
    /** axis maximum */
    public float A = 0f;
    /** axis minimum */
    public float B = 0f;
    /** axis range */
    public float C = 0f;

    /** setAxisMinimum */
    public void e(float min) {
        y = true;
        B = min;
        C = Math.abs(A - min);
    }

    /** Fits the range to the data unless a custom bound is set. */
    public void calculate(float dataMin, float dataMax) {
        float min = y ? B : dataMin;
        float max = z ? A : dataMax;
        if (min == max) {
            max += 1f;
            if (!y) min -= 1f;
        }
        B = min;
        A = max;
        C = Math.abs(max - min);
    }

    public String label(float value) {
        if (f != null) return f.getAxisLabel(value, this);
        return value == Math.rint(value) ? String.valueOf((long) value) : String.format("%.1f", value);
    }
}
