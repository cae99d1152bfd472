/*
 * Reacts to calendar selections. Every selection refreshes the month title, but only a user click
 * reports the day's time in milliseconds and closes the dialog.
 */
package com.peltenor.onlineelectricitybillmanager.util

import android.app.Dialog
import com.peltenor.onlineelectricitybillmanager.databinding.DialogSelectCalendarBinding
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView

class CalendarSelectListener(
    private val selectDateCallback: (timeMillis: Long) -> Unit,
    private val dialog: Dialog?,
    private val binding: DialogSelectCalendarBinding
) : CalendarView.OnCalendarSelectListener {
    /**
     * Dates outside the calendar's range are ignored.
     */
    override fun onCalendarOutOfRange(calendar: Calendar?) {}
    override fun onCalendarSelect(calendar: Calendar, click: Boolean) {
        CalendarDialogBinder.updateTitle(binding, calendar.year, calendar.month)
        // Selections with click set to false only update the title.
        if (click) {
            selectDateCallback(calendar.timeInMillis)
            dialog?.dismiss()
        }
    }
}
