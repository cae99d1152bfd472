/*
 * Sets up the host fragment for the calendar picker: its layout, placement, width scale and window
 * alpha, plus the CalendarDialogBinder that wires the views and forwards the picked time to
 * selectDate.
 */
package com.peltenor.onlineelectricitybillmanager.util

import android.view.Gravity
import bindingdialog.HostFragment
import com.peltenor.onlineelectricitybillmanager.R
import com.peltenor.onlineelectricitybillmanager.databinding.DialogSelectCalendarBinding

class CalendarDialogConfig(private val selectDate: (timeMillis: Long) -> Unit) :
    (HostFragment<DialogSelectCalendarBinding>) -> Unit {
    override fun invoke(bindDialog: HostFragment<DialogSelectCalendarBinding>) {
        bindDialog.layoutId = R.layout.dialog_select_calendar
        bindDialog.setGravity(Gravity.BOTTOM)
        bindDialog.widthScale = 1.0f
        bindDialog.sizeMode = 1
        bindDialog.setWindowAlpha(1.0f)
        bindDialog.action = CalendarDialogBinder(selectDate)
    }
}
