/*
 * Handles the invite tap in one of two ways, chosen by isOwner. When it is set, the given
 * dialog, if any, is dismissed and a new dialog is shown, built from InviteDialogConfig with the
 * activity, familyGroupId and onInvite. Otherwise the no-permission dialog is shown on the activity.
 * Click tracking runs in both cases.
 */
package com.peltenor.onlineelectricitybillmanager.util

import android.app.Dialog
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.peltenor.onlineelectricitybillmanager.data.entity.WdMemberInviteDto
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import bindingdialog.bindDialog

/**
 * 确认操作点击监听器
 */
class ConfirmActionClickListener(
    private val isOwner: Boolean,
    private val dialog: Dialog?,
    private val activity: FragmentActivity,
    private val familyGroupId: Long,
    private val onInvite: (WdMemberInviteDto, () -> Unit) -> Unit
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (isOwner) {
            dialog?.dismiss()
            bindDialog(InviteDialogConfig(activity, familyGroupId, onInvite)).show(activity)
        } else {
            DialogHelper.showNoPermissionDialog(activity)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
