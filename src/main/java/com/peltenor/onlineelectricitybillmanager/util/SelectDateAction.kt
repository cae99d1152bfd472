// Writes the day picked in the calendar dialog into the reading dialog's time field.
package com.peltenor.onlineelectricitybillmanager.util

import com.peltenor.onlineelectricitybillmanager.databinding.DialogEnterReadingsBinding

class SelectDateAction(private val binding: DialogEnterReadingsBinding) : (Long) -> Unit {
    override fun invoke(timeMillis: Long) {
        binding.tvTime.text = formatTime(timeMillis)
    }
}
