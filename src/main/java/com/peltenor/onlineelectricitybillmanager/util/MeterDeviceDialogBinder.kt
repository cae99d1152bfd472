/*
 * Returns a setup block for a dialog builder. The block sets the enter-readings layout, turns the
 * window animation off, and sets an action that fills the binding and wires its clicks. Prefilled
 * device details are shown first, and a non-blank OCR reading then overwrites the reading and the
 * time. Each selector and the save button get their own listener, and the save listener also
 * receives the builder, familyGroupId, onSave and the dialog.
 */
package com.peltenor.onlineelectricitybillmanager.util

import androidx.fragment.app.FragmentActivity
import bindingdialog.HostFragment
import com.peltenor.onlineelectricitybillmanager.R
import com.peltenor.onlineelectricitybillmanager.data.entity.WdMeterDeviceAddDto
import com.peltenor.onlineelectricitybillmanager.data.entity.WdMeterDeviceDetailVo
import com.peltenor.onlineelectricitybillmanager.databinding.DialogEnterReadingsBinding

/**
 * 表计设备录入对话框绑定器
 */
fun MeterDeviceDialogBinder(
    familyGroupId: Long,
    activity: FragmentActivity,
    prefillDetail: WdMeterDeviceDetailVo?,
    ocrReading: String?,
    onSave: ((WdMeterDeviceAddDto) -> Unit)?,
): HostFragment<DialogEnterReadingsBinding>.() -> Unit = {
    layoutId = R.layout.dialog_enter_readings
    setAnim(false)
    action = { vb, dialog ->
        // 如果有预填充的数据，则回显到界面上
        if (prefillDetail != null) {
            // propertyType is an index into DialogHelper.propertyTypes. An out-of-range value
            // gives an empty name, and the empty check below then leaves the layout's own text in
            // place.
            val propertyTypeName = DialogHelper.propertyTypes.let {
                if (prefillDetail.propertyType in 0..it.lastIndex) {
                    it[prefillDetail.propertyType]
                } else {
                    ""
                }
            }
            val meterTypeName = DialogHelper.meterTypes.let {
                if (prefillDetail.meterType in 0..it.lastIndex) {
                    it[prefillDetail.meterType]
                } else {
                    ""
                }
            }

            if (propertyTypeName.isNotEmpty()) vb.tvRealEstate.text = propertyTypeName
            if (meterTypeName.isNotEmpty()) vb.tvTableType.text = meterTypeName

            // 处理读数的格式
            prefillDetail.latestReading?.let {
                // A reading of 5.0 shows as "5" and 5.25 as "5.25", while a null latestReading
                // leaves the field unchanged.
                val formattedReading = if (it % 1.0 == 0.0) {
                    it.toInt().toString()
                } else {
                    it.toString()
                }
                vb.edtReading.setText(formattedReading)
            }
            if (prefillDetail.formattedRecordDate.isNotEmpty()) {
                vb.tvTime.text = prefillDetail.formattedRecordDate
            }
        }

        // 如果有OCR识别出的读数，则填入读数和时间
        if (ocrReading != null && ocrReading.isNotBlank()) {
            // Runs after the prefill, so the OCR reading replaces latestReading.
            vb.edtReading.setText(ocrReading)
            vb.tvTime.text = formatTime()
        }

        vb.imageClose.setOnClickListener(DismissClickListener(dialog, 1))  // 关闭按钮的点击事件处理

        vb.selectRealEstate.setOnClickListener(EnterReadingsClickListener(0, activity, vb))    // 房产类型选择按钮的点击事件处理

        vb.selectTableType.setOnClickListener(DialogClickHandler(0, activity, vb))     // 表计类型选择按钮的点击事件处理

        vb.selectTime.setOnClickListener(ReadingsDatePickClick(activity, vb))   // 时间选择按钮的点击事件处理

        vb.llSave.setOnClickListener(ReadingsSaveClick(vb, this, familyGroupId, onSave, dialog))// 保存按钮的点击事件处理
    }
}
