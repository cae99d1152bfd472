// Stand-in for MPAndroidChart's YAxis (com.github.mikephil.charting.components), fields under the obfuscated names the app uses.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    /** label position */
    public YAxisLabelPosition H = YAxisLabelPosition.OUTSIDE_CHART;

    public enum YAxisLabelPosition { OUTSIDE_CHART, INSIDE_CHART }
}
