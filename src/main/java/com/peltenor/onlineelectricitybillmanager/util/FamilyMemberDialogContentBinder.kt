// Fills the edit-member dialog (dialog_edit_benefactor) and wires it: close, confirm flips the permission, delete after a confirm.
package com.peltenor.onlineelectricitybillmanager.util

import android.app.Dialog
import androidx.fragment.app.FragmentActivity
import com.peltenor.onlineelectricitybillmanager.data.entity.WdFamMemberDetailVo
import com.peltenor.onlineelectricitybillmanager.databinding.DialogEditBenefactorBinding

/**
 * Implements the function type (binding, dialog) -> Unit, so an instance can be passed where a
 * dialog binder of that shape is wanted; the detail and both callbacks are fixed at construction
 * and used on each invoke.
 */
class FamilyMemberDialogContentBinder(
    private val activity: FragmentActivity,
    private val detail: WdFamMemberDetailVo,
    private val onDelete: () -> Unit,
    private val onModifyPermission: (Int) -> Unit
) : (DialogEditBenefactorBinding, Dialog) -> Unit {
    override fun invoke(binding: DialogEditBenefactorBinding, dialog: Dialog) {
        // ifEmpty only tests for an empty string, so an empty name shows the placeholder title
        // while a name of spaces shows as it is.
        binding.tvName.text = detail.memberName.ifEmpty { "成员信息" }
        binding.tvPhone.text = "手机号码：${detail.phone}"
        binding.tvRelation.text = "关系：${detail.relation}"
        // permissionOptions[0] is full access (code 1), [1] view-only.
        binding.tvPermission.text = "权限：${DialogHelper.permissionOptions[if (detail.permission == 1) 0 else 1]}"
        // All three listeners get the same dialog this call fills, so each acts on that dialog and
        // no other.
        binding.imageClose.setOnClickListener(CancelOrBackClickListener(dialog, 0))
        binding.llSure.setOnClickListener(PermissionToggleClick(detail, onModifyPermission, dialog))
        binding.llDelete.setOnClickListener(ActionClickListener(activity, detail, onDelete, dialog))
    }
}
