package com.peltenor.onlineelectricitybillmanager.util

import androidx.fragment.app.FragmentActivity
import bindingdialog.HostFragment
import com.peltenor.onlineelectricitybillmanager.R
import com.peltenor.onlineelectricitybillmanager.data.entity.WdFamMemberDetailVo
import com.peltenor.onlineelectricitybillmanager.databinding.DialogEditBenefactorBinding

/**
 * 家庭成员弹窗处理程序
 */
fun FamilyMemberDialogBinder(
    activity: FragmentActivity,
    detail: WdFamMemberDetailVo,
    onDelete: () -> Unit,
    onModifyPermission: (Int) -> Unit
): HostFragment<DialogEditBenefactorBinding>.() -> Unit = {
    layoutId = R.layout.dialog_edit_benefactor
    setAnim(false)
    action = FamilyMemberDialogContentBinder(
        activity, detail, onDelete, onModifyPermission
    )
}
