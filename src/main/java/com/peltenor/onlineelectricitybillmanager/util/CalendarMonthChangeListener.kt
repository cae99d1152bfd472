// Keeps the calendar dialog's title on the month the calendar shows.
package com.peltenor.onlineelectricitybillmanager.util

import com.haibin.calendarview.CalendarView
import com.peltenor.onlineelectricitybillmanager.databinding.DialogSelectCalendarBinding

class CalendarMonthChangeListener(private val binding: DialogSelectCalendarBinding) : CalendarView.OnMonthChangeListener {
    override fun onMonthChange(year: Int, month: Int) = CalendarDialogBinder.updateTitle(binding, year, month)
}
