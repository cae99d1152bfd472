/*
 * Shows a water and electricity fee trend chart plus text cards on the analysis page. initView
 * fixes the chart's look, and initData wires lifecycle-bound observers. A family change in the app
 * view model stores the new group id and has this page's view model reload overview and trend.
 * Each trend emission rebuilds both lines, the marker and the x-axis, and each card shows a
 * view-model string.
 */
package com.peltenor.onlineelectricitybillmanager.module.analysis

import android.graphics.Color

import com.peltenor.onlineelectricitybillmanager.R
import com.peltenor.onlineelectricitybillmanager.data.entity.WdHomeTrendVo
import com.peltenor.onlineelectricitybillmanager.databinding.FragmentAnalysisBinding
import com.peltenor.onlineelectricitybillmanager.ui.widget.HydropowerMarkerView
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData

import app.base.BaseFragment

class AnalysisFragment : BaseFragment<FragmentAnalysisBinding, AnalysisViewModel>() {

    /**
     * Every observer here gets this as kind, so each takes its kind-0 branch.
     */
    companion object { val sourceTag = 0 }

    /**
     * Fetched once through AppViewModelProvider on first use.
     */
    private val appViewModel by lazy(AppViewModelProvider)

    override fun initBinding() {
        binding.viewModel = viewModel
        binding.page = this
    }

    override fun toolbarTitle(): String? = null

    override fun initData() {

        // 切换了家庭 → 重新拉取概览和趋势
        appViewModel.familyGroupId
            .observe(viewLifecycleOwner, FunctionObserver(sourceTag ) { family ->
                val gid = family as Long? ?: 0L
                // Null maps to 0 and, like any non-positive id, is ignored; the id already held
                // also skips the reload. Holding 5, an emission of 5 does nothing, while 7 is
                // stored and both loads start.
                if (gid > 0L && viewModel.familyGroupId != gid) {
                    viewModel.familyGroupId = gid
                    if (viewModel.familyGroupId != 0L) {
                        viewModel.loadOverview()
                        viewModel.loadTrend()
                    }
                }
            })

        // ===== 近 N 月趋势 → MPAndroidChart LineChart =====
        viewModel.trendLiveData.observe(viewLifecycleOwner,
            ListObserver({ vo: WdHomeTrendVo? ->
                vo ?: return@ListObserver
                // A null value or an empty trend returns early, leaving the chart with what it
                // last drew or its no-data text; a value that is not a WdHomeTrendVo fails the
                // cast.
                val list = vo.trend
                if (list.isEmpty()) return@ListObserver

                // Keeps the text after the first dash with leading zeros dropped: a suffix "03"
                // gives "3", "10" stays "10", "00" becomes "0" through ifEmpty; text with no dash
                // is kept whole.
                val labels = list.map { it.month.substringAfter("-").trimStart('0').ifEmpty { "0" } }
                val waterVals = list.map { it.waterFee.toFloat() }
                val eleVals = list.map { it.electricityFee.toFloat() }

                // 两条独立折线（水费、电费），共用左 Y 轴 / 底部 X 轴 / 右 Y 轴不显示
                val waterEntries = waterVals.mapIndexed { i, v -> Entry(i.toFloat(), v) }
                // x is the list index for both lines, so point i of each line sits over labels[i].
                val eleEntries = eleVals.mapIndexed { i, v -> Entry(i.toFloat(), v) }
                val waterColor = Color.parseColor("#44D8AD")
                val eleColor = Color.parseColor("#E07B32")
                val waterDs = LineDataSet(waterEntries, "水费").apply {
                    color = waterColor
                    setCircleColor(waterColor)
                    lineWidth = 2f
                    circleRadius = 3f
                    setDrawCircles(false)
                    setDrawValues(false)
                    mode = LineDataSet.Mode.CUBIC_BEZIER
                }
                val eleDs = LineDataSet(eleEntries, "电费").apply {
                    color = eleColor
                    setCircleColor(eleColor)
                    lineWidth = 2f
                    circleRadius = 3f
                    setDrawCircles(false)
                    setDrawValues(false)
                    mode = LineDataSet.Mode.CUBIC_BEZIER
                }

                // 小气泡信息窗口：月份 + 水费/电费，跟手更新
                binding.lineChart.run {
                    // The marker gets the full month strings and the raw fee lists in entry order,
                    // and is attached to this chart.
                    val mv = HydropowerMarkerView(
                        requireContext(),
                        R.layout.marker_hydropower,
                        list.map { it.month },
                        waterVals,
                        eleVals,
                    ).apply { setChartView(this@run) }
                    setMarker(mv)

                    // Label count is clamped to 2..25: one month gives 2, twelve give 12, thirty
                    // give 25.
                    xAxis.apply {
                        // 标签数量限制在 2 到 25 之间
                        setLabelCount(if (labels.size > 25) 25 else labels.size.coerceAtLeast(2), false)
                        // X 轴两端各留半格
                        axisMinimum = -0.5f
                        // For 12 months lastIndex is 11, so the right bound is 11.5, half a step
                        // past the last point, mirroring the -0.5 just above.
                        val axisMax = labels.lastIndex + 0.5f
                        axisMaximum = axisMax
                        valueFormatter = MonthLabelFormatter(labels)
                    }

                    setData(LineData(waterDs, eleDs))
                    notifyDataSetChanged()
                    invalidate()
                }
            }, sourceTag)
        )

        // 统计卡片
        viewModel.electricityMomChange.observe(viewLifecycleOwner,
            RouteObserver(sourceTag) { r -> binding.tvElectricityBill.text = r as String? })
        // Each card casts the emitted value to String?; null shows empty text and any other type
        // throws. trendSummary and trendDetail fill two separate TextViews.
        viewModel.waterMomChange.observe(viewLifecycleOwner,
            FamilyObserver(sourceTag) { r -> binding.tvWaterBill.text = r as String? })
        viewModel.peakMonth.observe(viewLifecycleOwner,
            SwitchObserver(sourceTag) { r -> binding.tvMonth.text = r as String? })
        viewModel.peakFee.observe(viewLifecycleOwner,
            ToggleObserver(sourceTag) { r -> binding.tvReading.text = r as String? })
        viewModel.trendSummary.observe(viewLifecycleOwner,
            SelectionObserver(sourceTag) { r -> binding.tvTrendSummary.text = r as String? })
        viewModel.trendDetail.observe(viewLifecycleOwner,
            JankObserver(sourceTag) { r -> binding.tvTrendSummary1.text = r as String? })
    }

    override fun onCreateView() {
    }

    override fun onResumeOnce() {
    }

    // ===== LineChart 样式配置 =====
    override fun initView() {
        val lineChart = binding.lineChart
        lineChart.description.isEnabled = false
        lineChart.setDrawGridBackground(false)
        lineChart.setTouchEnabled(true)
        // Drag, scale and pinch are off while touch and tap highlight stay on, so a tap only
        // selects a point, which shows the marker.
        lineChart.setDragEnabled(false)
        lineChart.setScaleEnabled(false)
        lineChart.setPinchZoom(false)
        lineChart.setHighlightPerTapEnabled(true)
        lineChart.setNoDataText("暂无费用数据")
        lineChart.setExtraLeftOffset(8.0f)
        lineChart.setExtraTopOffset(8.0f)
        lineChart.setExtraRightOffset(8.0f)
        lineChart.setExtraBottomOffset(8.0f)
        // The later call wins: the left extra offset is 12, while top, right and bottom stay 8.
        lineChart.setExtraLeftOffset(12.0f)
        lineChart.setMinOffset(12.0f)
        lineChart.axisRight.isEnabled = false
        val axisLeft = lineChart.axisLeft
        axisLeft.axisMinimum = 0.0f
        axisLeft.textColor = Color.parseColor("#7A8B7F")
        axisLeft.gridColor = Color.parseColor("#E6ECE8")
        axisLeft.xOffset = 10.0f
        axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
        val xAxis = lineChart.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.granularity = 1.0f
        xAxis.isGranularityEnabled = true
        xAxis.setDrawGridLines(false)
        xAxis.textColor = Color.parseColor("#7A8B7F")
        xAxis.setAvoidFirstLastClipping(true)
        val legend = lineChart.legend
        legend.isEnabled = true
        legend.form = Legend.LegendForm.LINE
        legend.textColor = Color.parseColor("#344E41")
    }
}
