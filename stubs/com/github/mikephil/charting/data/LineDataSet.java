// Stand-in for MPAndroidChart's LineDataSet (com.github.mikephil.charting.data).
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
    /**
     * The library's defaults are a line width of 2.5 and a circle radius of 8, not converted from
     * dp.
     */
    private float lineWidth = Utils.convertDpToPixel(1f);
    private float circleRadius = Utils.convertDpToPixel(4f);
    private boolean drawCircles = true;
    private boolean drawValues = true;
    private Mode mode = Mode.LINEAR;

    public enum Mode { LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER }

    public LineDataSet(List<? extends Entry> entries, String label) {
        // Copies the list, where the library keeps the caller's list, so later changes to that
        // list do not reach this set.
        this.entries = entries == null ? new ArrayList<>() : new ArrayList<>(entries);
        this.label = label;
    }

    public void setColor(int color) { this.color = color; }

    public void setCircleColor(int color) { this.circleColor = color; }

    /** Takes the width in dp, kept within 0..10. */
    public void setLineWidth(float width) { lineWidth = Utils.convertDpToPixel(Math.max(0f, Math.min(10f, width))); }

    /** Takes the radius in dp; one under 1 dp is ignored. */
    public void setCircleRadius(float radius) {
        if (radius >= 1f) circleRadius = Utils.convertDpToPixel(radius);
    }

    public boolean isDrawCirclesEnabled() { return drawCircles; }

    public void setDrawCircles(boolean enabled) { drawCircles = enabled; }

    public boolean isDrawValuesEnabled() { return drawValues; }

    public void setDrawValues(boolean enabled) { drawValues = enabled; }

    public Mode getMode() { return mode; }

    public void setMode(Mode mode) { this.mode = mode; }

    public List<Entry> getEntries() { return entries; }

    public int getEntryCount() { return entries.size(); }

    public Entry getEntryForIndex(int i) { return entries.get(i); }

    public String getLabel() { return label; }

    public int getColor() { return color; }

    public int getCircleColor() { return circleColor; }

    public float getLineWidth() { return lineWidth; }

    public float getCircleRadius() { return circleRadius; }
}
