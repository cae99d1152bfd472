/*
 * Handles a confirm tap in one of two ways, chosen by dismissDialog. When it is set, the given
 * dialog, if any, is dismissed and a new dialog is shown, built from InviteDialogConfig with the
 * activity, value and onConfirm. Otherwise the no-permission dialog is shown on the activity.
 * Click tracking runs in both cases.
 */
package com.peltenor.onlineelectricitybillmanager.util

import android.app.Dialog
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.peltenor.onlineelectricitybillmanager.data.entity.WdMemberInviteDto
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import bindingdialog.bindDialog
import com.peltenor.onlineelectricitybillmanager.util.DialogHelper as LoadingDialogUtil

/**
 * 确认操作点击监听器
 */
class ConfirmActionClickListener(
    private val dismissDialog: Boolean,
    private val dialog: Dialog?,
    private val activity: FragmentActivity,
    private val value: Long,
    private val onConfirm: (WdMemberInviteDto, () -> Unit) -> Unit
) : View.OnClickListener {
    override fun onClick(v: View) {
        val activity = this.activity

        if (this.dismissDialog) {
            this.dialog?.dismiss()
            val value = this.value
            val onConfirm: (WdMemberInviteDto, () -> Unit) -> Unit = this.onConfirm
            val relationOptions = LoadingDialogUtil.relationOptions
            bindDialog(InviteDialogConfig(activity, value, onConfirm)).show(activity)
        } else {
            val relationOptions = LoadingDialogUtil.relationOptions
            LoadingDialogUtil.showNoPermissionDialog(activity)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
