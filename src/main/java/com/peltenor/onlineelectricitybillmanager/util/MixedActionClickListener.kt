/*
 * Dispatches a click by actionType on an untyped target. Code 0 moves a calendar dialog to its
 * previous page, code 1 empties the jank log, and any other value closes the activity hosting a
 * WebPageFragment. The target must match its branch or the cast throws, and every branch ends with
 * the tracking call.
 */
package com.peltenor.onlineelectricitybillmanager.util

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import com.peltenor.onlineelectricitybillmanager.databinding.DialogSelectCalendarBinding
import com.welsalia.common.module.mine.debugtools.janklog.JankLogActivity
import com.welsalia.common.module.web.WebPageFragment
import com.welsalia.common.util.log.JankLogStore
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import logging.LogHelper

// actionType selects which click handler runs for the given target
class MixedActionClickListener(
        private val target: Any?,
        private val actionType: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (actionType) {
            0 -> {
                val binding = target as DialogSelectCalendarBinding
                binding.calendarView.scrollToPre()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            1 -> {
                val activity = target as JankLogActivity
                val viewModel = activity.getViewModel()
                // The stored log is cleared first, and then the view model's list is set to empty,
                // so both the store and the shown list end up empty.
                JankLogStore.clear()
                viewModel.jankLogList.value = emptyList()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            else -> {
                val fragment: Fragment? = target as WebPageFragment
                if (fragment != null) {
                    val activity = fragment.activity
                    if (activity != null && !activity.isFinishing) {
                        // The result is set before the activity finishes.
                        activity.setResult(Activity.RESULT_CANCELED)
                        activity.finish()
                    } else {
                        // An activity that is missing or already finishing is not finished again;
                        // the case is only logged.
                        LogHelper.log("IntentUtils activity is null or is finishing")
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }
    }
}
