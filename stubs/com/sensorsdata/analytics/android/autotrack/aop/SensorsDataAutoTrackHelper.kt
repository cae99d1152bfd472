// Stand-in for Sensors Analytics' click auto-tracking (not served): logs each tracked click with the view's name.
package com.sensorsdata.analytics.android.autotrack.aop

import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import java.util.WeakHashMap

object SensorsDataAutoTrackHelper {
    /** Names given to views with setAutoTrackClickViewName. */
    val viewNames = WeakHashMap<View, String>()

    private fun nameOf(view: View?): String = view?.let {
        viewNames[it] ?: (it as? TextView)?.text?.toString()
            ?: runCatching { it.resources.getResourceEntryName(it.id) }.getOrNull() ?: it.javaClass.simpleName
    }.orEmpty()

    @JvmStatic
    fun trackViewOnClick(view: View?) {
        Log.i("SensorsData", "\$AppClick ${nameOf(view)}")
    }

    @JvmStatic
    fun trackListView(parent: AdapterView<*>?, view: View?, position: Int) {
        Log.i("SensorsData", "\$AppClick ${nameOf(parent)}[$position] ${nameOf(view)}")
    }
}
