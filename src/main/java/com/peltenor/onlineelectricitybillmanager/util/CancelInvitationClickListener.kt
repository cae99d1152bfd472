// Cancel-invitation row: runs onCancel, closes the dialog and records the click.
package com.peltenor.onlineelectricitybillmanager.util

import android.app.Dialog
import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class CancelInvitationClickListener(
    private val onCancel: () -> Unit,
    private val dialog: Dialog?
) : View.OnClickListener {
    override fun onClick(v: View) {
        onCancel()
        dialog?.dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
