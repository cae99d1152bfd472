// Analysis tab: month-on-month change of both fees, the trend chart, the summary, detail, peak month and
// peak fee texts, from readings and prices on the server.
package com.peltenor.onlineelectricitybillmanager.home

import com.peltenor.onlineelectricitybillmanager.module.analysis.AnalysisFragment
import org.junit.Assert.assertEquals
import org.junit.Test

class AnalysisTest : HomeBase() {

    @Test
    fun changeTrendAndPeakTexts() {
        startHome {
            prices(0.5, 3.0)
            // electricity: January 0, February 75 kWh (37.5), March 50 kWh (25, -33.3%)
            reading(0, 100.0, "2024-01-05"); reading(0, 175.0, "2024-02-10"); reading(0, 225.0, "2024-03-10")
            // water: nothing used before March, 2 t then (6 yuan, no change rate)
            reading(1, 10.0, "2024-02-01"); reading(1, 12.0, "2024-03-01")
        }
        val page = fragment<AnalysisFragment>()
        val b = page.binding
        waitFor("analysis") { b.tvReading.text.isNotEmpty() && b.tvElectricityBill.text.isNotEmpty() }
        assertEquals(listOf("-33%", "", "3个月趋势｜预测下月电费20.83元，水费2元", "月均电费20.83元，水费2元", "2", "(37.50元)"),
            listOf(b.tvElectricityBill, b.tvWaterBill, b.tvTrendSummary, b.tvTrendSummary1, b.tvMonth, b.tvReading).map { it.text.toString() })
        val chart = b.lineChart
        assertEquals(listOf(listOf(0f, 0f, 6f), listOf(0f, 37.5f, 25f)), chart.data.dataSets.map { s -> s.entries.map { it.y } })
        assertEquals(listOf("1", "2", "3"), listOf(0f, 1f, 2f).map { chart.xAxis.label(it) })
    }
}
