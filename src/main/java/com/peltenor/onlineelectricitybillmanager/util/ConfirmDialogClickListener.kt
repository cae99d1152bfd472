/*
 * Click listener for a dialog's confirm button that works in one of two modes, fixed by which
 * public constructor is used. The private constructor pairs mode 0 with an optional callback and
 * mode 1 with an AhzyMainActivity, so the casts in onClick always match the stored target.
 */
package com.peltenor.onlineelectricitybillmanager.util

import android.app.Dialog
import android.view.View
import com.welsalia.common.module.main.AhzyMainActivity
import com.welsalia.common.module.main.MainActivityAction
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class ConfirmDialogClickListener private constructor(
    private val mode: Int,
    private val dialog: Dialog?,
    private val target: Any?
) : View.OnClickListener {
    constructor(onConfirm: (() -> Unit)?, dialog: Dialog?) : this(0, dialog, onConfirm)

    constructor(dialog: Dialog?, activity: AhzyMainActivity) : this(1, dialog, activity)

    override fun onClick(v: View) {
        when (mode) {
            // mode 0: run the confirm callback, then close the dialog
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val onConfirm = target as (() -> Unit)?
                onConfirm?.invoke()
                dialog?.dismiss()
            }
            else -> {
                val activity = target as AhzyMainActivity
                // The dialog is closed before the activity action runs.
                dialog?.dismiss()
                activity.runAction(MainActivityAction(activity))
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
