/*
 * Turns the meter-reading dialog's fields into a WdMeterDeviceAddDto on save. If any of the four
 * fields is blank, a toast is shown and the dialog stays open; otherwise the DTO goes to onSave
 * and the dialog is dismissed.
 */
package com.peltenor.onlineelectricitybillmanager.util

import android.app.Dialog
import android.view.View
import com.peltenor.onlineelectricitybillmanager.data.entity.WdMeterDeviceAddDto
import com.peltenor.onlineelectricitybillmanager.databinding.DialogEnterReadingsBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import bindingdialog.HostFragment
import helper.FragmentToastUtils

/**
 * 抄表 保存点击事件
 */
class ReadingsSaveClick(
    private val binding: DialogEnterReadingsBinding,
    private val bindDialogContext: HostFragment<DialogEnterReadingsBinding>,
    private val realEstateId: Long,
    private val onSave: ((WdMeterDeviceAddDto) -> Unit)?,
    private val dialog: Dialog?
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (
            binding.tvRealEstate.text.isNullOrBlank() ||
            binding.tvTableType.text.isNullOrBlank() ||
            binding.edtReading.text.isNullOrBlank() ||
            binding.tvTime.text.isNullOrBlank()
        ) {
            FragmentToastUtils.show(bindDialogContext, "请输入完整信息")
        } else {
            val wdMeterDeviceAddDto = WdMeterDeviceAddDto(
                realEstateId,
                DialogHelper.propertyTypes.indexOf(binding.tvRealEstate.text.toString()),
                DialogHelper.meterTypes.indexOf(binding.tvTableType.text.toString()),
                binding.edtReading.text.toString().trim().toDoubleOrNull() ?: 0.0,
                binding.tvTime.text.toString().trim()
            )
            onSave?.invoke(wdMeterDeviceAddDto)
            dialog?.dismiss()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
