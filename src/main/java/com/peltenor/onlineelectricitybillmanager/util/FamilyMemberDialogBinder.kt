package com.peltenor.onlineelectricitybillmanager.util

import androidx.fragment.app.FragmentActivity
import bindingdialog.AnyHostFragment as HostFragment
import com.peltenor.onlineelectricitybillmanager.R
import com.peltenor.onlineelectricitybillmanager.data.entity.WdFamMemberDetailVo

/**
 * 家庭成员弹窗处理程序
 */
fun FamilyMemberDialogBinder(
    activity: FragmentActivity,
    detail: WdFamMemberDetailVo,
    onDelete: () -> Unit,
    onModifyPermission: (Int) -> Unit
): HostFragment.() -> Unit = {
    val anyDialog = this
    anyDialog.x = R.layout.dialog_edit_benefactor
    anyDialog.e(false)
    anyDialog.w = FamilyMemberActionDialog(
        activity, detail, onDelete, onModifyPermission
    )
}
