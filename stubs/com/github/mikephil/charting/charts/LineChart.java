// Stand-in for MPAndroidChart's LineChart (com.github.mikephil.charting.charts): a View that draws the data sets, axes,
// legend and marker plainly on a Canvas and highlights the entry nearest to a tap.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.Utils;

/**
 * Extends View directly; MPAndroidChart's LineChart extends BarLineChartBase, so that chart's
 * renderers, viewport handler, animations and gesture handling are absent here.
 */
public class LineChart extends View {
    private final Description description = new Description();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private LineData data;
    private MarkerView marker;
    private Highlight highlight;
    private String noDataText = "No chart data available.";
    private boolean drawGridBackground, touchEnabled = true, dragEnabled = true, scaleEnabled = true, pinchZoom;
    private boolean highlightPerTapEnabled = true;
    private float extraLeft, extraTop, extraRight, extraBottom, minOffset = 15f;
    private float left, top, right, bottom;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public LineChart(Context context) { super(context); }

    public LineChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public LineChart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public Description getDescription() { return description; }
    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public Legend getLegend() { return legend; }
    public void setDrawGridBackground(boolean enabled) { drawGridBackground = enabled; }
    public void setTouchEnabled(boolean enabled) { touchEnabled = enabled; }
    public boolean isDragEnabled() { return dragEnabled; }
    /**
     * Only stored: nothing here reads the drag, scale or pinch flags, while the library's touch
     * listener uses them to pan and zoom.
     */
    public void setDragEnabled(boolean enabled) { dragEnabled = enabled; }
    public void setScaleEnabled(boolean enabled) { scaleEnabled = enabled; }
    public void setPinchZoom(boolean enabled) { pinchZoom = enabled; }
    public boolean isHighlightPerTapEnabled() { return highlightPerTapEnabled; }
    public void setHighlightPerTapEnabled(boolean enabled) { highlightPerTapEnabled = enabled; }
    public void setNoDataText(String text) { noDataText = text; }
    public float getExtraLeftOffset() { return extraLeft; }
    public void setExtraLeftOffset(float dp) { extraLeft = Utils.convertDpToPixel(dp); }
    public float getExtraTopOffset() { return extraTop; }
    public void setExtraTopOffset(float dp) { extraTop = Utils.convertDpToPixel(dp); }
    public float getExtraRightOffset() { return extraRight; }
    public void setExtraRightOffset(float dp) { extraRight = Utils.convertDpToPixel(dp); }
    public float getExtraBottomOffset() { return extraBottom; }
    public void setExtraBottomOffset(float dp) { extraBottom = Utils.convertDpToPixel(dp); }
    public void setMinOffset(float dp) { minOffset = dp; }
    public MarkerView getMarker() { return marker; }
    public void setMarker(MarkerView marker) { this.marker = marker; }
    public LineData getData() { return data; }
    public Highlight getHighlighted() { return highlight; }

    public void setData(LineData data) {
        this.data = data;
        highlight = null;
        notifyDataSetChanged();
        invalidate();
    }

    /** Fits the axes to the data. */
    public void notifyDataSetChanged() {
        if (isEmpty()) return;
        xAxis.calculate(data.getXMin(), data.getXMax());
        float min = data.getYMin(), max = data.getYMax(), space = Math.abs(max - min) * 0.1f;
        axisLeft.calculate(min - space, max + space);
        float step = yStep();
        // Rounds the maximum up to a whole label step, so a maximum of 87 with step 20 becomes
        // 100; MPAndroidChart leaves the axis maximum as computed and only places its labels on
        // the interval.
        if (!axisLeft.isAxisMaxCustom()) {
            axisLeft.mAxisMaximum = (float) (Math.ceil(axisLeft.mAxisMaximum / step) * step);
            axisLeft.mAxisRange = Math.abs(axisLeft.mAxisMaximum - axisLeft.mAxisMinimum);
        }
    }

    private boolean isEmpty() { return data == null || data.getEntryCount() == 0; }

    private float yStep() {
        // Divides the range by the label count minus one and snaps the result to 1, 2, 5 or 10
        // times a power of ten; the library divides by the label count and only rounds an interval
        // whose leading digit exceeds 5 up to the next power of ten.
        double raw = axisLeft.mAxisRange / Math.max(1, axisLeft.getLabelCount() - 1);
        if (raw <= 0) return 1f;
        double mag = Math.pow(10, Math.floor(Math.log10(raw)));
        double digit = raw / mag;
        return (float) ((digit > 5 ? 10 : digit > 2 ? 5 : digit > 1 ? 2 : 1) * mag);
    }

    private float px(float x) { return left + (x - xAxis.mAxisMinimum) / (xAxis.mAxisRange == 0 ? 1 : xAxis.mAxisRange) * (right - left); }

    private float py(float y) { return bottom - (y - axisLeft.mAxisMinimum) / (axisLeft.mAxisRange == 0 ? 1 : axisLeft.mAxisRange) * (bottom - top); }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isEmpty()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextSize(Utils.convertDpToPixel(12f));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        float step = calcOffsets();
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(left, top, right, bottom, paint);
        }
        // The description set through getDescription is never drawn; the library draws its text in
        // the chart's bottom-right corner by default.
        drawAxes(canvas, step);
        for (LineDataSet set : data.getDataSets()) drawDataSet(canvas, set);
        drawLegend(canvas);
        if (highlight != null && highlight.getDataSetIndex() < data.getDataSetCount()) {
            float hx = px(highlight.getX()), hy = py(highlight.getY());
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(Utils.convertDpToPixel(1f));
            paint.setColor(Color.rgb(255, 187, 115));
            canvas.drawLine(hx, top, hx, bottom, paint);
            if (marker != null) marker.draw(canvas, hx, hy);
        }
    }

    /** Places the content area inside the view, leaving room for labels and legend; gives the y label step. */
    private float calcOffsets() {
        float step = yStep();
        paint.setTextSize(axisLeft.getTextSize());
        float yLabelWidth = 0;
        if (axisLeft.isEnabled()) {
            for (float v = (float) (Math.ceil(axisLeft.mAxisMinimum / step) * step); v <= axisLeft.mAxisMaximum + step / 2; v += step) {
                yLabelWidth = Math.max(yLabelWidth, paint.measureText(axisLeft.label(v)));
            }
            yLabelWidth += axisLeft.getXOffset();
        }
        float minPx = Utils.convertDpToPixel(minOffset);
        float legendHeight = legend.isEnabled() ? legend.getTextSize() + legend.getYOffset() * 2 : 0;
        float xLabelHeight = xAxis.isEnabled() ? xAxis.getTextSize() + xAxis.getYOffset() : 0;
        left = Math.max(minPx, yLabelWidth) + extraLeft;
        right = getWidth() - minPx - extraRight;
        top = minPx + extraTop;
        bottom = getHeight() - Math.max(minPx, xLabelHeight + legendHeight) - extraBottom;
        return step;
    }

    private void drawAxes(Canvas canvas, float step) {
        paint.setStrokeWidth(Utils.convertDpToPixel(1f));
        paint.setTextAlign(Paint.Align.RIGHT);
        for (float v = (float) (Math.ceil(axisLeft.mAxisMinimum / step) * step); v <= axisLeft.mAxisMaximum + step / 2; v += step) {
            float y = py(v);
            if (axisLeft.isDrawGridLinesEnabled()) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(axisLeft.getGridColor());
                canvas.drawLine(left, y, right, y, paint);
            }
            if (axisLeft.isEnabled()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(axisLeft.getTextColor());
                paint.setTextSize(axisLeft.getTextSize());
                canvas.drawText(axisLeft.label(v), left - axisLeft.getXOffset(), y + axisLeft.getTextSize() / 3, paint);
            }
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.GRAY);
        if (axisLeft.isEnabled()) canvas.drawLine(left, top, left, bottom, paint);
        if (!xAxis.isEnabled()) return;
        canvas.drawLine(left, bottom, right, bottom, paint);
        float xStep = Math.max(xAxis.isGranularityEnabled() ? xAxis.getGranularity() : 1f, (float) Math.ceil(xAxis.mAxisRange / Math.max(1, xAxis.getLabelCount())));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(xAxis.getTextSize());
        for (float v = (float) Math.ceil(xAxis.mAxisMinimum); v <= xAxis.mAxisMaximum; v += xStep) {
            float x = px(v);
            if (xAxis.isDrawGridLinesEnabled()) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(xAxis.getGridColor());
                canvas.drawLine(x, top, x, bottom, paint);
            }
            String label = xAxis.label(v);
            if (xAxis.isAvoidFirstLastClippingEnabled()) {
                float half = paint.measureText(label) / 2;
                x = Math.max(half, Math.min(getWidth() - half, x));
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(xAxis.getTextColor());
            canvas.drawText(label, x, bottom + xAxis.getYOffset() + xAxis.getTextSize(), paint);
        }
    }

    private void drawDataSet(Canvas canvas, LineDataSet set) {
        int n = set.getEntryCount();
        if (n == 0) return;
        path.reset();
        for (int i = 0; i < n; i++) {
            Entry cur = set.getEntryForIndex(i);
            float x = px(cur.getX()), y = py(cur.getY());
            if (i == 0) {
                path.moveTo(x, y);
                continue;
            }
            Entry prev = set.getEntryForIndex(i - 1);
            if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                Entry before = set.getEntryForIndex(Math.max(0, i - 2));
                Entry after = set.getEntryForIndex(Math.min(n - 1, i + 1));
                float c1x = px(prev.getX()) + (x - px(before.getX())) * 0.2f;
                float c1y = py(prev.getY()) + (y - py(before.getY())) * 0.2f;
                float c2x = x - (px(after.getX()) - px(prev.getX())) * 0.2f;
                float c2y = y - (py(after.getY()) - py(prev.getY())) * 0.2f;
                path.cubicTo(c1x, c1y, c2x, c2y, x, y);
            } else if (set.getMode() == LineDataSet.Mode.STEPPED) {
                path.lineTo(x, py(prev.getY()));
                path.lineTo(x, y);
            } else if (set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                float mid = (px(prev.getX()) + x) / 2;
                path.cubicTo(mid, py(prev.getY()), mid, y, x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(set.getLineWidth());
        paint.setColor(set.getColor());
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(Utils.convertDpToPixel(9f));
        for (Entry e : set.getEntries()) {
            float x = px(e.getX()), y = py(e.getY());
            if (set.isDrawCirclesEnabled()) {
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, set.getCircleRadius(), paint);
                paint.setColor(Color.WHITE);
                canvas.drawCircle(x, y, set.getCircleRadius() / 2, paint);
            }
            if (set.isDrawValuesEnabled()) {
                paint.setColor(set.getColor());
                canvas.drawText(axisLeft.label(e.getY()), x, y - set.getCircleRadius() - Utils.convertDpToPixel(2f), paint);
            }
        }
    }

    private void drawLegend(Canvas canvas) {
        if (!legend.isEnabled() || legend.getForm() == Legend.LegendForm.NONE) return;
        float size = Utils.convertDpToPixel(8f), gap = Utils.convertDpToPixel(6f);
        float x = left, cy = getHeight() - extraBottom - legend.getYOffset() - legend.getTextSize() / 2;
        paint.setTextSize(legend.getTextSize());
        paint.setTextAlign(Paint.Align.LEFT);
        for (LineDataSet set : data.getDataSets()) {
            paint.setColor(set.getColor());
            if (legend.getForm() == Legend.LegendForm.LINE) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(Utils.convertDpToPixel(3f));
                canvas.drawLine(x, cy, x + size, cy, paint);
            } else if (legend.getForm() == Legend.LegendForm.CIRCLE) {
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(x + size / 2, cy, size / 2, paint);
            } else if (legend.getForm() != Legend.LegendForm.EMPTY) {
                paint.setStyle(Paint.Style.FILL);
                canvas.drawRect(x, cy - size / 2, x + size, cy + size / 2, paint);
            }
            x += size + gap / 2;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(legend.getTextColor());
            String label = set.getLabel() == null ? "" : set.getLabel();
            canvas.drawText(label, x, cy + legend.getTextSize() / 3, paint);
            x += paint.measureText(label) + gap * 2;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled) return false;
        // Acts only when the finger lifts, so any gesture, a drag included, counts as a tap at the
        // lift point; the library highlights on a single tap and uses drags and pinches to pan and
        // zoom.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            if (highlightPerTapEnabled) highlightNearest(event.getX(), event.getY());
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() { return super.performClick(); }

    /** Highlights the entry closest in x to the tap (then closest in y), or clears a repeated tap. */
    private void highlightNearest(float tapX, float tapY) {
        if (isEmpty()) return;
        calcOffsets();
        Entry best = null;
        int bestSet = -1;
        float bestDx = Float.MAX_VALUE, bestDy = Float.MAX_VALUE;
        for (int s = 0; s < data.getDataSetCount(); s++) {
            for (Entry e : data.getDataSetByIndex(s).getEntries()) {
                float dx = Math.abs(px(e.getX()) - tapX), dy = Math.abs(py(e.getY()) - tapY);
                if (dx < bestDx - 0.5f || (Math.abs(dx - bestDx) <= 0.5f && dy < bestDy)) {
                    best = e;
                    bestSet = s;
                    bestDx = dx;
                    bestDy = dy;
                }
            }
        }
        if (best == null) return;
        if (highlight != null && highlight.getX() == best.getX() && highlight.getDataSetIndex() == bestSet) {
            highlight = null;
        } else {
            highlight = new Highlight(best.getX(), best.getY(), bestSet);
            if (marker != null) marker.refreshContent(best, highlight);
        }
        invalidate();
    }
}
