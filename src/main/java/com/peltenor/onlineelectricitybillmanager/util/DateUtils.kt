/*
 * Formats a millisecond timestamp with a new SimpleDateFormat on each call; by default, the
 * current time as yyyy-MM-dd under Locale.CHINA.
 */
package com.peltenor.onlineelectricitybillmanager.util

import java.text.SimpleDateFormat
import java.util.Locale

fun formatTime(timestamp: Long = System.currentTimeMillis(), pattern: String = "yyyy-MM-dd", locale: Locale = Locale.CHINA): String {
    val simpleDateFormat = SimpleDateFormat(pattern, locale)
    return simpleDateFormat.format(timestamp)
}
