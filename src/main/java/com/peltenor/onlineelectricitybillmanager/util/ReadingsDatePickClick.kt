/*
 * When the date field of the meter-reading dialog is tapped, opens the date-selection dialog on
 * the given activity and hands that dialog's binding to SelectDateAction, then reports the click
 * for auto-tracking.
 */
package com.peltenor.onlineelectricitybillmanager.util

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.peltenor.onlineelectricitybillmanager.databinding.DialogEnterReadingsBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import bindingdialog.bindDialog

class ReadingsDatePickClick(
    // 选择日期
    private val activity: FragmentActivity,
    private val binding: DialogEnterReadingsBinding
) : View.OnClickListener {
    override fun onClick(v: View) {
        bindDialog(CalendarDialogConfig(SelectDateAction(binding))).show(activity)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
