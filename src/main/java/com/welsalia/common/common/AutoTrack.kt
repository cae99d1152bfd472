/*
 * Names a view for click auto-tracking, both as an extension and in the plain call form.
 */
package com.welsalia.common.common

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

fun View.setAutoTrackClickViewName(name: String) {
    SensorsDataAutoTrackHelper.viewNames[this] = name
}

@JvmName("setAutoTrackClickViewNameOf")
fun setAutoTrackClickViewName(view: View?, name: String) {
    view?.setAutoTrackClickViewName(name)
}
