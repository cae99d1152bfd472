/*
 * X-axis labels of the Home fee chart: the label at the value's index, blank off the ends.
 */
package com.peltenor.onlineelectricitybillmanager.module.home

import com.github.mikephil.charting.formatter.ValueFormatter

class HydropowerLabelFormatter(private val labels: List<String>) : ValueFormatter() {
    override fun getFormattedValue(value: Float): String = labels.getOrNull(Math.round(value)) ?: ""
}
