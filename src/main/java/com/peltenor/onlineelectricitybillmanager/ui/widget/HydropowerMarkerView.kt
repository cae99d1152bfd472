/*
 * Fills a chart marker with a month label and the water and electricity values for the tapped
 * entry, using the entry's x as an index into the three lists. The chart calls refreshContent on
 * each highlight, which sets the three TextViews before handing back to the base class. getOffset
 * keeps the marker centred above the point.
 */
package com.peltenor.onlineelectricitybillmanager.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import com.peltenor.onlineelectricitybillmanager.R
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF

/**
 * Custom marker view for displaying hydropower data points.
 * This view is used to show water usage and electricity usage information
 * when a user taps on a data point in the chart.
 *
 * @param context The Android context
 * @param layoutResource The layout resource ID for the marker view
 * @param labels The list of labels for the x-axis (months)
 * @param waterValues The list of water usage values
 * @param electricValues The list of electricity usage values
 */
@SuppressLint("ViewConstructor")
class HydropowerMarkerView(
    context: Context,
    layoutResource: Int,
    private val labels: List<String>,
    private val waterValues: List<Float>,
    private val electricValues: List<Float>
) : MarkerView(context, layoutResource) {

    /**
     * These lookups run in field initializers, after the MarkerView constructor has inflated
     * layoutResource.
     */
    private val tvMonth: TextView = findViewById(R.id.tv_month)
    private val tvWater: TextView = findViewById(R.id.tv_water)
    private val tvElectricity: TextView = findViewById(R.id.tv_electricity)

    /**
     * Formats a float value to remove unnecessary decimal places.
     * If the value is a whole number, it's displayed without decimal places.
     *
     * @param value The float value to format
     * @return The formatted string representation
     */
    private fun formatValue(value: Float): String {
        // A value of 12.0 shows as "12", and 12.5 shows as "12.5".
        return if (value % 1.0f == 0.0f) value.toInt().toString() else value.toString()
    }

    /**
     * Offset the marker view so it's centered horizontally and positioned above the point.
     */
    override fun getOffset(): MPPointF {
        // A marker 120 wide and 40 tall is drawn 60 to the left of the point and 40 above it.
        return MPPointF(-(width / 2f), -height.toFloat())
    }

    override fun refreshContent(e: Entry, highlight: Highlight?) {
        // An x of 2.7 truncates to index 2, and values past either end clamp to the first or last
        // label.
        val index = e.x.toInt().coerceIn(0, labels.size - 1)
        var month = labels[index]
        // Process the month label format from "YYYY-MM" to "YYYY年M月"
        if (month.contains("-")) {
            val parts = month.split("-")
            // Only leading zeros are dropped, so "03" becomes "3" while "10" stays "10".
            val time = parts[1].trimStart('0')
            month = "${parts[0]}年${time}月"
        }
        tvMonth.text = month
        // A value missing at this index shows as 0.
        tvWater.text = formatValue(if (index in waterValues.indices) waterValues[index] else 0f)
        tvElectricity.text = formatValue(if (index in electricValues.indices) electricValues[index] else 0f)
        // Called last so that the base class measures and lays out the marker with the new text.
        super.refreshContent(e, highlight)
    }
}
