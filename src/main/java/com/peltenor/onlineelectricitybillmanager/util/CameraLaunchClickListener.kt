// Take-photo row of the OCR dialog: runs OpenCameraAction (opens the camera screen, closes the dialog) and records the click.
package com.peltenor.onlineelectricitybillmanager.util

import android.app.Dialog
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class CameraLaunchClickListener(
    private val activity: FragmentActivity,
    private val dialog: Dialog?
) : View.OnClickListener {
    override fun onClick(v: View) {
        OpenCameraAction(activity, dialog).invoke()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
