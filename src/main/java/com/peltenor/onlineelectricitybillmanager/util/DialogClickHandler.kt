/*
 * Shared click listener for dialogs, with the behaviour picked by kind; payload and target are
 * cast to the types that kind expects. Every click, in either branch, is reported to the Sensors
 * Data auto-track helper at the end.
 */
package com.peltenor.onlineelectricitybillmanager.util

import android.app.Dialog
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.peltenor.onlineelectricitybillmanager.databinding.DialogEnterReadingsBinding
import com.welsalia.common.common.setAutoTrackClickViewName
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

// 弹窗相关点击事件
class DialogClickHandler(val kind: Int, val payload: Any?, val target: Any?) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // payload: FragmentActivity, target: DialogEnterReadingsBinding
                val activity = payload as FragmentActivity
                val binding = target as DialogEnterReadingsBinding
                // Opens the meter-type list anchored on selectTableType and writes the chosen
                // entry into tvTableType.
                DialogHelper.showPopupList(activity, binding.selectTableType, DialogHelper.meterTypes) {
                    binding.tvTableType.text = it
                }
            }

            else -> {
                // payload: Dialog?, target: (() -> Unit)?
                setAutoTrackClickViewName(v, "确认")
                (payload as Dialog?)?.dismiss()
                (target as (() -> Unit)?)?.invoke()
            }
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
