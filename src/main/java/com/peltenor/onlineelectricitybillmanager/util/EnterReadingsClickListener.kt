/*
 * Click listener for the enter-readings dialog, where the meaning of first and second depends on
 * mode. Mode 0 expects a FragmentActivity and the dialog binding, and opens a property-type list
 * under selectRealEstate. Any other mode expects an optional dialog and an optional cancel
 * callback.
 */
package com.peltenor.onlineelectricitybillmanager.util

import android.app.Dialog
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.peltenor.onlineelectricitybillmanager.databinding.DialogEnterReadingsBinding
import com.welsalia.common.common.setAutoTrackClickViewName
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class EnterReadingsClickListener(private val mode: Int, private val first: Any?, private val second: Any?) : View.OnClickListener {
    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val act = first as FragmentActivity
                val binding = second as DialogEnterReadingsBinding
                // The picked entry is written back by RealEstateTextSetter.
                DialogHelper.showPopupList(act, binding.selectRealEstate, DialogHelper.propertyTypes, RealEstateTextSetter(binding))
            }
            else -> {
                val dialog = first as Dialog?
                val onCancel = second as (() -> Unit)?
                view.setAutoTrackClickViewName("取消")
                // The dialog is dismissed before onCancel runs, and a null dialog or callback is
                // skipped.
                dialog?.dismiss()
                onCancel?.invoke()
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
