/*
 * Shows one meter's recent records under its display name. The view model posts a meter detail,
 * and the observer in bindViewModel builds a new adapter from the detail's unit, attaches it and
 * fills it. Emissions that are null or not a meter detail are skipped by the nullable cast and
 * let.
 */
package com.peltenor.onlineelectricitybillmanager.module.history

import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.setNewList
import app.ui.item.HistoryAdapter
import app.base.BaseFragment
import com.peltenor.onlineelectricitybillmanager.data.entity.WdMeterDeviceDetailVo
import com.peltenor.onlineelectricitybillmanager.databinding.FragmentHistoryBinding
import com.peltenor.onlineelectricitybillmanager.databinding.pub.CameraEventObserver

/**
 * 历史记录页
 */
class HistoryFragment : BaseFragment<FragmentHistoryBinding, HistoryViewModel>() {

    companion object {
        const val NO_METER_ID = 0

        /**
         * Shared by all instances and read by the view model when it loads, so it must be set
         * above NO_METER_ID first; 0 or less means nothing is fetched.
         */
        var selectedMeterId = NO_METER_ID.toLong()
    }

    override fun getTitle(): String = "历史记录"

    override fun setupViews() {}

    private var adapter: HistoryAdapter? = null

    override fun initRecyclerView() {
        getBinding().recyclerView.layoutManager = LinearLayoutManager(requireContext())
    }

    override fun bindViewModel() {
        getViewModel().detailLiveData.observe(viewLifecycleOwner, CameraEventObserver(2) {
            (it as WdMeterDeviceDetailVo?)?.let { detail ->
                getBinding().tvTitle.setText(detail.displayName)
                // A new adapter is made for every emission because the unit is passed in when it
                // is constructed.
                adapter = HistoryAdapter(detail.unit)
                getBinding().recyclerView.adapter = adapter
                adapter?.setNewList(detail.recentRecords.toMutableList())
            }
        })
    }

    override fun loadData() {}

    override fun bindBinding() {
        getBinding().setViewModel(getViewModel())
        getBinding().page = this
    }
}
