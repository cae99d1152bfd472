/*
 * Fills the meter detail dialog from a WdMeterDeviceDetailVo. It turns the property and meter type
 * indices into labels and formats the latest reading and record date. It also loads recent records
 * into a list and wires the close, history and update-reading rows. The reading row's permission
 * check lives in ReadingClickListener, which receives hasEditPermission, the callback and this
 * Dialog.
 */
package com.peltenor.onlineelectricitybillmanager.util

import app.adapter.setNewList
import android.app.Dialog
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.peltenor.onlineelectricitybillmanager.data.entity.WdMeterDeviceDetailVo
import com.peltenor.onlineelectricitybillmanager.databinding.DialogHydropowerInfoBinding
import com.peltenor.onlineelectricitybillmanager.module.ai.UninstallClickListener
import app.ui.item.HydropowerHistoryAdapter

/**
 * 水电表详情弹窗的内容绑定
 */
class HydropowerDialogInit(
    private val activity: FragmentActivity,
    private val detail: WdMeterDeviceDetailVo,
    private val onUpdateReading: (WdMeterDeviceDetailVo) -> Unit,
    private val hasEditPermission: Boolean
) : (DialogHydropowerInfoBinding, Dialog) -> Unit {

    override fun invoke(binding: DialogHydropowerInfoBinding, dial: Dialog) {
        val adapter = HydropowerHistoryAdapter(detail.unit)

        val propertyTypes = listOf("自住房", "父母家")
        val meterTypes = listOf("电表", "水表")
        // Indices outside the lists fall back to 未知. For example, propertyType 1 with meterType 0
        // shows "父母家·电表", while propertyType 2 shows "未知·电表".
        val propertyTypeName =
            if (detail.propertyType in propertyTypes.indices) {
                propertyTypes[detail.propertyType]
            } else {
                "未知"
            }
        
        val meterTypeName =
            if (detail.meterType in meterTypes.indices) {
                meterTypes[detail.meterType]
            } else {
                "未知"
            }


        binding.tvDisplayName.text = detail.displayName
        binding.tvPropertyType.text = "$propertyTypeName·$meterTypeName"
        val lastestReading =
            detail.latestReading

        binding.tvLastestReading.text = if(lastestReading != null){
            val value = lastestReading
            // Whole values drop the fraction: a reading of 12.0 shows as "12" followed by the
            // unit, while 12.5 stays "12.5". A null reading shows 暂无读数.
            val text = (if (value % 1.0 == 0.0){
                value.toInt().toString()
            }else{
                value.toString()
            }) + " ${detail.unit}"
            text
        }else{ "暂无读数" }

        val formattedRecordDate = detail.formattedRecordDate

        // An empty formatted date shows 暂无记录 instead of the "上次更新：" prefix.
        binding.tvLastestRecordDate.text = if(formattedRecordDate.isNotEmpty()){ "上次更新：" + formattedRecordDate}else{
            "暂无记录"
        }

        binding.recyclerViewHistoryReading.layoutManager = LinearLayoutManager(activity)
        binding.recyclerViewHistoryReading.adapter = adapter

        // The adapter receives a new mutable list, so changes it makes do not touch the list it
        // was built from.
        adapter.setNewList(detail.recentRecords.toMutableList())

        binding.imageClose.setOnClickListener(UninstallClickListener(dial, 1))

        binding.llHistory.setOnClickListener(HistoryClickListener(activity, detail))

        // The non-null onUpdateReading is passed into ReadingClickListener's nullable parameter,
        // and the Dialog is passed so it can close after the update starts.
        binding.llReading.setOnClickListener(
            ReadingClickListener(
                hasEditPermission,
                onUpdateReading,
                detail,
                dial,
                activity
            )
        )
    }
}
