/*
 * Wires the calendar-picker dialog once its binding and dialog exist. It sets the title to the
 * calendar's current month and attaches the arrow listeners, a month-change listener and a
 * CalendarSelectListener that reports the picked time. The companion updateTitle is shared with
 * the select listener, so every path formats the title the same way.
 */
package com.peltenor.onlineelectricitybillmanager.util

import android.app.Dialog
import com.peltenor.onlineelectricitybillmanager.databinding.DialogSelectCalendarBinding

class CalendarDialogBinder(
    private val selectDate: (timeMillis: Long) -> Unit
) : (DialogSelectCalendarBinding, Dialog?) -> Unit {
    override fun invoke(binding: DialogSelectCalendarBinding, dialog: Dialog?) {
        updateTitle(binding, binding.calendarView.curYear, binding.calendarView.curMonth)
        binding.imageLeft.setOnClickListener(MixedActionClickListener(binding, 0))
        binding.imageRight.setOnClickListener(DismissClickListener(binding, 2))
        binding.calendarView.setOnMonthChangeListener(CalendarMonthChangeListener(binding))
        binding.calendarView.setOnCalendarSelectListener(CalendarSelectListener(selectDate, dialog, binding))
    }

    companion object {
        /**
         * Year and month are inserted as given, with no zero padding, so month 3 shows as 3.
         */
        fun updateTitle(binding: DialogSelectCalendarBinding, year: Int, month: Int)
            { binding.tvData.text = "${year}年${month}月" }
    }
}
