/*
 * Drives the home screen: a horizontal row of meter cards, a line chart of monthly water and
 * electricity fees, and dialogs for family members, meter prices and meter readings. The view
 * model publishes LiveData that observeData turns into UI. loading toggles one shared loading
 * dialog. Each *Event stream opens a dialog once and is then reset to null so it does not reopen.
 * homeTrend rebuilds the chart data. refreshData loads the family group and, once a group id is
 * set, the cards, overview and trend; onResume repeats that refresh and consumes any code left by
 * the camera scan.
 */
package com.peltenor.onlineelectricitybillmanager.module.home

import android.app.AlertDialog
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.peltenor.onlineelectricitybillmanager.R
import com.peltenor.onlineelectricitybillmanager.databinding.FragmentHomeBinding
import com.peltenor.onlineelectricitybillmanager.module.camera.CameraActivity
import com.peltenor.onlineelectricitybillmanager.module.family.SwipeRefreshListener
import com.peltenor.onlineelectricitybillmanager.ui.widget.HydropowerMarkerView
import com.peltenor.onlineelectricitybillmanager.util.SignInGate
import com.peltenor.onlineelectricitybillmanager.util.DialogHelper
import com.peltenor.onlineelectricitybillmanager.util.FamilyGroupDialogConfigurator
import com.peltenor.onlineelectricitybillmanager.util.FamilyMemberDialogBinder
import com.peltenor.onlineelectricitybillmanager.util.InvitationDetailDialogBinder
import com.peltenor.onlineelectricitybillmanager.util.MeterReadingDialogBinder
import com.peltenor.onlineelectricitybillmanager.util.PhoneLoginLauncher
import com.peltenor.onlineelectricitybillmanager.util.UtilityBillDialogSetup
import com.welsalia.common.ChannelHelper
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import app.ui.item.MultiTableManagementAdapter
import app.base.BaseFragment
import count.CountHomeFragment
import count.CountListFragment
import bindingdialog.bindDialog
import app.adapter.setNewList
import pay.PayFragment
import navigation.ActivityRouter
import java.util.Locale

/**
 * binding and viewModel come from BaseFragment. The adapter below is shared by setupChart, which
 * attaches it to the list, and setupSwipeRefresh, which wires its click callback.
 */
class HomeFragment : BaseFragment<FragmentHomeBinding, HomeViewModel>() {
    /**
     * One adapter instance lives as long as the fragment, so the meterCards observer replaces its
     * data rather than creating a new adapter.
     */
    val meterCardAdapter: MultiTableManagementAdapter = MultiTableManagementAdapter()

    companion object {
        const val PAGE_INDEX = 0
    }

    /**
     * Returns null, so no title is supplied for this page.
     */
    override fun getPageTitle(): String? = null

    override fun initViews() {
        val toolPay = binding.toolPay
        // Upper-casing with Locale.ROOT keeps the comparison independent of the device locale; for
        // example "huawei" becomes "HUAWEI".
        val channel = ChannelHelper.getChannel(requireActivity()).uppercase(Locale.ROOT)
        // The pay entry is only shown on the Huawei channel
        toolPay.visibility = if (channel == "HUAWEI") View.VISIBLE else View.GONE
    }

    /**
     * Exposes both the view model and the fragment to the data-binding layout, so layout
     * expressions can read its LiveData and call the fragment's public methods.
     */
    override fun bindViewModel() {
        binding.viewModel = viewModel
        binding.page = this
    }

    /**
     * Sets up the chart's look once; data is attached later by the homeTrend observer. Dragging,
     * scaling and pinch zoom are off but touch stays on, so a tap can still highlight a point and
     * show the marker.
     */
    override fun setupChart() {
        binding.lineChart.apply {
            description.isEnabled = false
            setDrawGridBackground(false)
            setTouchEnabled(true)
            isDragEnabled = false
            setScaleEnabled(false)
            setPinchZoom(false)
            isHighlightPerTapEnabled = true

            // Shown while the chart has no data, that is until the first non-empty trend arrives.
            setNoDataText("暂无费用数据")
            extraLeftOffset = 8f
            extraTopOffset = 8f
            extraRightOffset = 8f
            extraBottomOffset = 8f
            extraLeftOffset = 12f
            setMinOffset(12f)

            axisRight.isEnabled = false

            axisLeft.apply {
                axisMinimum = 0f
                textColor = Color.parseColor("#7A8B7F")
                gridColor = Color.parseColor("#E6ECE8")
                xOffset = 10f
                setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
            }

            xAxis.apply {
                position = XAxis.XAxisPosition.BOTTOM
                granularity = 1f
                isGranularityEnabled = true
                setDrawGridLines(false)
                textColor = Color.parseColor("#7A8B7F")
                setAvoidFirstLastClipping(true)
            }

            legend.apply {
                isEnabled = true
                form = Legend.LegendForm.LINE
                textColor = Color.parseColor("#344E41")
            }
        }

        // Meter cards scroll horizontally in a single row.
        binding.recyclerViewMeterCards.run {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = meterCardAdapter
        }
    }

    override fun setupSwipeRefresh() {
        // A card's 算费用 control passes the card's count type to navigateByCountType; a tap on
        // the card opens its detail.
        meterCardAdapter.onCardClick = { navigateByCountType(it) }
        meterCardAdapter.onItemClick = { viewModel.loadMeterDetail(it.meterId) }

        binding.swipeRefresh.apply {
            // These are the same two colors used for the water and power lines in the chart.
            setColorSchemeColors(Color.parseColor("#44D8AD"), Color.parseColor("#E07B32"))
            setOnRefreshListener(SwipeRefreshListener(this@HomeFragment, 1))
        }
    }

    override fun observeData() {
        // Reloads when the app-wide family group init value changes, but only if
        // SignInGate.isSignedIn() passes, the same gate onResume uses.
        appViewModel.familyGroupInitVo.observe(viewLifecycleOwner) {
            if (SignInGate.isSignedIn()) {
                refreshData()
            }
        }

        // At most one loading dialog exists. On true, any dialog still held in
        // DialogHelper.loadingDialog is dismissed and cleared before a new non-cancelable one is
        // built, so repeated true values never stack dialogs. On false, the dialog is dismissed
        // and cleared.
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            if (loading) {
                val activity = requireActivity()
                DialogHelper.loadingDialog?.dismiss()
                DialogHelper.loadingDialog = null
                val view = LayoutInflater.from(activity).inflate(R.layout.dialog_loading, null)
                val dialog = AlertDialog.Builder(activity).setView(view).setCancelable(false).create()
                DialogHelper.loadingDialog = dialog
                // A transparent window background leaves only the inflated layout visible.
                dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
                DialogHelper.loadingDialog?.show()
            } else {
                DialogHelper.loadingDialog?.dismiss()
                DialogHelper.loadingDialog = null
            }
        }

        // One-shot event: after the dialog is shown the value is set back to null, and the null
        // check turns that reset into a no-op for this observer.
        viewModel.memberListEvent.observe(viewLifecycleOwner) { vo ->
            if (vo == null) return@observe
            val activity = requireActivity()
            // Falls back from groupShowName to groupName, then to familyGroupName, then to an
            // empty string. For example, a blank show name with groupName "Home" gives "Home".
            val groupShowName = vo.groupShowName.ifBlank {
                vo.groupName.ifBlank { viewModel.familyGroupName.value ?: "" }
            }
            bindDialog(FamilyGroupDialogConfigurator(
                vo.memberCount,
                vo.familyGroupId,
                activity,
                groupShowName,
                vo.members,
                SelectMemberAction(this, vo),
                InviteMemberAction(this),
                viewModel.hasManagePermission(),
            )).show(activity)
            viewModel.memberListEvent.value = null
        }

        viewModel.meterPriceEvent.observe(viewLifecycleOwner) { vo ->
            if (vo == null) return@observe
            val activity = requireActivity()
            // The price dialog's update action gets this fragment; the event is cleared right
            // after showing, as with the member list.
            bindDialog(UtilityBillDialogSetup(vo, UpdateMeterPriceAction(this))).show(activity)
            viewModel.meterPriceEvent.value = null
        }

        viewModel.homeOverview.observe(viewLifecycleOwner) { HomeOverviewCallback(it) }

        // toMutableList always builds a new list, so the adapter never holds the LiveData's own
        // list object.
        viewModel.meterCards.observe(viewLifecycleOwner) { list ->
            meterCardAdapter.setNewList(list.toMutableList())
        }

        viewModel.homeTrend.observe(viewLifecycleOwner) { vo ->
            if (vo == null) return@observe
            val trend = vo.trend

            // An empty trend leaves whatever the chart last showed untouched.
            if (trend.isNotEmpty()) {

                // Month part of each entry without leading zeros, "0" if nothing is left
                val xLabels: List<String> = trend.map { item -> item.month.substringAfter("-").trimStart('0').ifEmpty { "0" } }

                // Each value's x is its position in the list, so point i lines up with xLabels[i].
                // For example, fees [12.5, 30] give points at x 0 and 1.
                fun createEntries(rawData: List<Float>): List<Entry> {
                    return rawData.mapIndexed { index, value ->
                        Entry(index.toFloat(), value)
                    }
                }

                // Both series come from the same trend list, so they always have equal length and
                // share x positions.
                val waterData = trend.map { it.waterFee.toFloat() }
                val powerData = trend.map { it.electricityFee.toFloat() }

                val waterEntries = createEntries(waterData)
                val powerEntries = createEntries(powerData)

                // Both series are drawn as smoothed cubic Bézier lines; only color and label
                // differ.
                val waterDataset = LineDataSet(waterEntries, "水费").apply {
                    color = Color.parseColor("#44D8AD")
                    setCircleColor(Color.parseColor("#44D8AD"))
                    lineWidth = 2f
                    circleRadius = 3f
                    setDrawCircles(false)
                    setDrawValues(false)
                    mode = LineDataSet.Mode.CUBIC_BEZIER
                }
                val powerDataset = LineDataSet(powerEntries, "电费").apply {
                    color = Color.parseColor("#E07B32")
                    setCircleColor(Color.parseColor("#E07B32"))
                    lineWidth = 2f
                    circleRadius = 3f
                    setDrawCircles(false)
                    setDrawValues(false)
                    mode = LineDataSet.Mode.CUBIC_BEZIER
                }

                // 设置自定义MarkerView
                val marker = HydropowerMarkerView(
                    context = requireContext(),
                    layoutResource = R.layout.marker_view_hydropower,
                    labels = trend.map { it.month },
                    waterValues = waterData,
                    electricValues = powerData
                )
                // Linking the marker to the chart lets a tapped point show it. It receives the
                // full month strings, not the shortened axis labels.
                marker.chartView = binding.lineChart
                binding.lineChart.marker = marker

                val xAxis = binding.lineChart.xAxis
                // The label count is clamped to 2..25; for example, 1 label gives 2, 12 give 12
                // and 30 give 25.
                xAxis.setLabelCount(xLabels.size.coerceAtMost(25).coerceAtLeast(2), false)
                xAxis.axisMinimum = -0.5f
                // Half a step past the last index; for example, 12 labels give 11.5, matching the
                // -0.5 set just above at the other end.
                val axisMax = xLabels.lastIndex + 0.5f
                xAxis.axisMaximum = axisMax
                // Axis text comes from the shortened month labels built at the start of this
                // block.
                xAxis.valueFormatter = HydropowerLabelFormatter(xLabels)

                val lineData = LineData(waterDataset, powerDataset)
                // Both series replace any previous data wholesale; invalidate then redraws the
                // chart.
                binding.lineChart.data = lineData
                binding.lineChart.notifyDataSetChanged()
                binding.lineChart.invalidate()
            }
        }

        // Without manage permission, only a no-permission dialog appears. With it, PENDING opens
        // the invitation dialog only when inviteId is non-null, and ACCEPTED with a role other
        // than 0 opens the member dialog. Any other status, or role 0, opens nothing. The event is
        // cleared in every non-null case.
        viewModel.memberDetailEvent.observe(viewLifecycleOwner) { vo ->
            if (vo == null) return@observe
            if (!viewModel.hasManagePermission()) {
                DialogHelper.showNoPermissionDialog(requireActivity())
            } else {
                // The id is read once and handed to both the delete and permission actions.
                val familyId = viewModel.familyGroupId
                if (vo.displayStatus == "PENDING") {
                    val inviteId = vo.inviteId
                    if (inviteId != null) {
                        val activity = requireActivity()
                        bindDialog(
                            InvitationDetailDialogBinder(vo, CancelFamilyInviteAction(this, inviteId))
                        ).show(activity)
                    }
                } else if (vo.displayStatus == "ACCEPTED" && vo.role != 0) {
                    val activity = requireActivity()
                    bindDialog(
                        FamilyMemberDialogBinder(
                            activity,
                            vo,
                            DeleteFamilyMemberAction(this, familyId, vo),
                            UpdatePermissionAction(this, familyId, vo)
                        )
                    ).show(activity)
                }
            }

            viewModel.memberDetailEvent.value = null
        }

        viewModel.meterDetailEvent.observe(viewLifecycleOwner) { vo ->
            if (vo == null) return@observe
            val activity = requireActivity()
            // Every user gets this dialog; the manage-permission flag is passed to the binder
            // rather than blocking it.
            bindDialog(
                MeterReadingDialogBinder(activity, vo, ShowMeterDetailAction(this), viewModel.hasManagePermission())
            ).show(activity)
            viewModel.meterDetailEvent.value = null
        }
    }

    /**
     * loadFamilyGroup gets a no-op callback, and familyGroupId is checked right after that call.
     * The other loads therefore use whatever id the view model holds at that moment, and while it
     * is 0 nothing else loads.
     */
    override fun refreshData() {
        viewModel.loadFamilyGroup(NoOpAction)
        viewModel.apply {
            if (familyGroupId != 0L) {
                loadMeterCards()
                loadOverview()
                loadTrend()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Refreshes only if the throttle check passes and the family group init value has been set
        // at least once.
        if (!SignInGate.isSignedIn()) return
        if (appViewModel.familyGroupInitVo.value == null) return

        refreshData()

        // The scan result is read from CameraActivity and cleared before any check, so a code is
        // consumed once even when it is blank or the user lacks permission.
        val scannedCode = CameraActivity.scanResult
        CameraActivity.scanResult = null
        if (!scannedCode.isNullOrBlank() && viewModel.hasManagePermission()) {
            // The scanned code prefills the meter dialog, and saving adds the device through the
            // view model.
            DialogHelper.showMeterDetailDialog(requireActivity(), viewModel.familyGroupId, ocrReading = scannedCode, onSave = {
                viewModel.addMeterDevice(it)
            })
        }
    }

    /** The loading dialog goes with the view; a new view's loading observer shows it again. */
    override fun onDestroyView() {
        super.onDestroyView()
        DialogHelper.loadingDialog?.dismiss()
        DialogHelper.loadingDialog = null
    }

    /**
     * If the throttle check fails, the phone login screen launches instead. Types 0 to 2 open
     * CountListFragment with the type as intent_count_type, 3 opens PayFragment and 4 opens
     * CountHomeFragment; any other value does nothing.
     */
    fun navigateByCountType(countType: Int) {
        if (!SignInGate.isSignedIn()) {
            PhoneLoginLauncher.launchPhoneLogin(this@HomeFragment)
            return
        }

        when (countType) {
            0 -> ActivityRouter(requireContext()).apply { putExtra("intent_count_type", 0) }.start(CountListFragment::class.java)
            1 -> ActivityRouter(requireContext()).apply { putExtra("intent_count_type", 1) }.start(CountListFragment::class.java)
            2 -> ActivityRouter(requireContext()).apply { putExtra("intent_count_type", 2) }.start(CountListFragment::class.java)
            3 -> ActivityRouter(requireContext()).start(PayFragment::class.java)
            4 -> ActivityRouter(requireActivity()).start(CountHomeFragment::class.java)
        }
    }

    /**
     * Resolved on first access through AppViewModelInitializer; observeData and onResume are its
     * first readers.
     */
    val appViewModel by lazy(AppViewModelInitializer)
}
