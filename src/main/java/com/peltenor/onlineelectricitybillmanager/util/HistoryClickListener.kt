/*
 * Opens the reading history for one meter. The click stores the meter id in HistoryFragment's
 * static selectedMeterId, starts HistoryFragment through ActivityRouter, and then reports the
 * click to Sensors tracking.
 */
package com.peltenor.onlineelectricitybillmanager.util

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.peltenor.onlineelectricitybillmanager.data.entity.WdMeterDeviceDetailVo
import com.peltenor.onlineelectricitybillmanager.module.history.HistoryFragment
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import navigation.ActivityRouter

class HistoryClickListener(
    private val activity: FragmentActivity,
    private val detail: WdMeterDeviceDetailVo
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Set before the fragment starts, because the id reaches it only through this shared
        // static field.
        HistoryFragment.selectedMeterId = detail.meterId
        ActivityRouter(activity).startFragment(
            HistoryFragment::class.java
        )

        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
