/*
 * Click listener that picks its action by actionType on an untyped target. Code 0 dismisses a
 * Dialog, and a null target skips the dismiss. Code 1 runs a CommonFragment2's back handling, and
 * any other value expects a MessageDialog and then only records the click. Each branch ends with
 * the tracking call.
 */
package com.peltenor.onlineelectricitybillmanager.util

import android.app.Dialog
import android.view.View
import com.welsalia.common.common.setAutoTrackClickViewName
import com.welsalia.common.module.base2.CommonFragment2
import com.razerdp.popupdialog.MessageDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

// actionType selects which click handler runs for the given target
class DialogClickListener(
        private val target: Any?,
        private val actionType: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (actionType) {
            0 -> {
                (target as Dialog?)?.dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            1 -> {
                val fragment = target as CommonFragment2
                // view must be non-null here; the label "返回" is set on it before the back handling
                // and the tracking call.
                view!!.setAutoTrackClickViewName("返回")
                fragment.onBackClick()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            else -> {
                target as MessageDialog
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }
    }
}
