/*
 * Gates the update-reading action on hasEditPermission. With permission, it passes detail to
 * onUpdateReading and dismisses the dialog. Without it, the no-permission notice opens and this
 * dialog stays up.
 */
package com.peltenor.onlineelectricitybillmanager.util

import android.app.Dialog
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.peltenor.onlineelectricitybillmanager.data.entity.WdMeterDeviceDetailVo
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class ReadingClickListener(
    private val hasEditPermission: Boolean,
    private val onUpdateReading: ((WdMeterDeviceDetailVo) -> Unit)?,
    private val detail: WdMeterDeviceDetailVo,
    private val dialog: Dialog?,
    private val activity: FragmentActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (this.hasEditPermission) {
            // A null callback is skipped, but the dialog is still dismissed on the next line.
            onUpdateReading?.invoke(detail)
            dialog?.dismiss()
        } else {
            DialogHelper.showNoPermissionDialog(activity)
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
