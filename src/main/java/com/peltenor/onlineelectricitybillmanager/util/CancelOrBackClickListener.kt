/*
 * One click listener with two behaviours chosen by flag. With 0, the target is treated as a
 * nullable Dialog and cancelled. With any other value, the target is cast to AhzyListActivity and
 * sent back. Every click is then tracked.
 */
package com.peltenor.onlineelectricitybillmanager.util

import android.app.Dialog
import android.view.View
import com.welsalia.common.module.base.AhzyListActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class CancelOrBackClickListener(
    private val target: Any,
    private val flag: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The target must match the flag: a non-zero flag with a target that is not an
        // AhzyListActivity throws ClassCastException.
        when (this.flag) {
            0 -> {
                (this.target as Dialog?)?.cancel()
            }

            else -> {
                (this.target as AhzyListActivity).onBackPressed()
            }
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
