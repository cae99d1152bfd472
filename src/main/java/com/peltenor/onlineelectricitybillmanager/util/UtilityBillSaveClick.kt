/*
 * Validates the two price fields of the utility-bill dialog. When both hold non-blank text, it
 * passes them on and closes the dialog; otherwise it shows a toast and keeps the dialog open.
 */
package com.peltenor.onlineelectricitybillmanager.util

import android.app.Dialog
import android.view.View
import com.peltenor.onlineelectricitybillmanager.databinding.DialogUtilityBillBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import bindingdialog.HostFragment
import helper.FragmentToastUtils

/**
 * UtilityBill 保存点击事件
 */
class UtilityBillSaveClick(
    private val binding: DialogUtilityBillBinding,
    private val bindDialogContext: HostFragment<DialogUtilityBillBinding>,
    private val onSave: ((String, String) -> Unit)?,
    private val dialog: Dialog?
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (binding.edtWaterBill.text.isNullOrBlank() || binding.edtElectricityBill.text.isNullOrBlank()) {
            FragmentToastUtils.show(bindDialogContext, "请输入完整信息")
        } else {
            // Arguments go electricity first and water second, matching onSave; both are trimmed,
            // so " 1.2 " arrives as "1.2".
            onSave?.invoke(
                binding.edtElectricityBill.text.toString().trim(),
                binding.edtWaterBill.text.toString().trim()
            )
            dialog?.dismiss()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
