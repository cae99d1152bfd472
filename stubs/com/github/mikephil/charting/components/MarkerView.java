// Stand-in for MPAndroidChart's MarkerView (com.github.mikephil.charting.components): a layout drawn over the chart at a tapped point.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import java.lang.ref.WeakReference;

public class MarkerView extends RelativeLayout {
    private WeakReference<LineChart> chartView;

    public MarkerView(Context context, int layoutResource) {
        super(context);
        View inflated = LayoutInflater.from(context).inflate(layoutResource, this);
        inflated.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        measureAndLayout();
    }

    private void measureAndLayout() {
        int spec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        measure(spec, spec);
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    /**
     * Takes only a LineChart, where the library accepts any Chart.
     */
    public void setChartView(LineChart chart) {
        chartView = new WeakReference<>(chart);
    }

    public LineChart getChartView() {
        return chartView == null ? null : chartView.get();
    }

    /**
     * Always a new zero offset with no setter, where the library returns a stored offset that
     * callers can set.
     */
    public MPPointF getOffset() {
        return new MPPointF();
    }

    /** Keeps the marker inside the chart. */
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        MPPointF offset = getOffset();
        LineChart chart = getChartView();
        float w = getWidth();
        float h = getHeight();
        if (posX + offset.x < 0) offset.x = -posX;
        else if (chart != null && posX + w + offset.x > chart.getWidth()) offset.x = chart.getWidth() - posX - w;
        if (posY + offset.y < 0) offset.y = -posY;
        else if (chart != null && posY + h + offset.y > chart.getHeight()) offset.y = chart.getHeight() - posY - h;
        return offset;
    }

    public void refreshContent(Entry e, Highlight highlight) {
        measureAndLayout();
    }

    public void draw(Canvas canvas, float posX, float posY) {
        MPPointF offset = getOffsetForDrawingAtPoint(posX, posY);
        int save = canvas.save();
        canvas.translate(posX + offset.x, posY + offset.y);
        draw(canvas);
        canvas.restoreToCount(save);
    }
}
