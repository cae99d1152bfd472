// Click listener picked by kind: 2 moves the calendar dialog to its next month, any other kind dismisses a dialog.
package com.peltenor.onlineelectricitybillmanager.util

import android.app.Dialog
import android.view.View
import com.peltenor.onlineelectricitybillmanager.databinding.DialogSelectCalendarBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class DismissClickListener(private val target: Any?, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            2 -> (target as DialogSelectCalendarBinding).calendarView.scrollToNext()
            else -> (target as Dialog?)?.dismiss()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
