/*
 * Closes a dialog when a button is tapped and records the click for analytics.
 */
package com.peltenor.onlineelectricitybillmanager.util

import android.app.Dialog
import android.view.View
import com.razerdp.popupdialog.MessageDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class DialogButtonClickListener(private val dialog: Any?, private val mode: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            // For modes 0 and 1, the dialog must be a Dialog or null; null makes this a no-op.
            0, 1 -> (dialog as Dialog?)?.cancel()
            else -> dialog as MessageDialog
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
