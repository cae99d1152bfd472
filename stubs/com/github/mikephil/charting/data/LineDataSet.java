// Stand-in for MPAndroidChart's LineDataSet (com.github.mikephil.charting.data), members under the obfuscated names the app uses.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import com.github.mikephil.charting.utils.Utils;
import java.util.ArrayList;
import java.util.List;

public class LineDataSet {
    private final List<Entry> entries;
    private final String label;
    private int color = Color.rgb(140, 234, 255);
    private int circleColor = Color.rgb(140, 234, 255);
    private float lineWidth = Utils.convertDpToPixel(1f);
    private float circleRadius = Utils.convertDpToPixel(4f);
    /** draw circles at the points */
    public boolean F = true;
    /** draw the values above the points */
    public boolean j = true;
    /** line mode */
    public Mode y = Mode.LINEAR;

    public enum Mode { LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER }

    public LineDataSet(List<? extends Entry> entries, String label) {
        this.entries = entries == null ? new ArrayList<>() : new ArrayList<>(entries);
        this.label = label;
    }

    /** setColor */
    public void a0(int color) { this.color = color; }

    /** setCircleColor */
    public void e0(int color) { this.circleColor = color; }

    /** setLineWidth, with the app's constant 2 dp */
    public void d0() { lineWidth = Utils.convertDpToPixel(2f); }

    /** setCircleRadius, with the app's constant 3 dp */
    public void f0() { circleRadius = Utils.convertDpToPixel(3f); }

    public List<Entry> getEntries() { return entries; }

    public int getEntryCount() { return entries.size(); }

    public Entry getEntryForIndex(int i) { return entries.get(i); }

    public String getLabel() { return label; }

    public int getColor() { return color; }

    public int getCircleColor() { return circleColor; }

    public float getLineWidth() { return lineWidth; }

    public float getCircleRadius() { return circleRadius; }
}
