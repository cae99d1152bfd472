/*
 * From the confirm button of the permission dialog, flips a family member's permission, hands the
 * new value to the callback and closes the dialog.
 */
package com.peltenor.onlineelectricitybillmanager.util

import android.app.Dialog
import android.view.View
import com.peltenor.onlineelectricitybillmanager.data.entity.WdFamMemberDetailVo
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * 更改权限点击事件
 */
class PermissionToggleClick(
    private val detail: WdFamMemberDetailVo,
    private val onPermissionChange: ((Int) -> Unit)?,
    private val dialog: Dialog?
) : View.OnClickListener {
    override fun onClick(v: View) {
        // 1 becomes 0; any other value becomes 1.
        val newPermission = if (detail.permission == 1) 0 else 1
        onPermissionChange?.invoke(newPermission)
        dialog?.dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
