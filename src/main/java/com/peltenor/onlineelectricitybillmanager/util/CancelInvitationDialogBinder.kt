/*
 * Fills the cancel-invitation dialog from a family member's details and wires its two buttons. An
 * empty member name falls back to a generic label, and the permission code becomes a readable
 * label. The close icon gets a CancelOrBackClickListener with code 0, and the cancel-invitation
 * row gets a listener that holds both onCancel and the dialog.
 */
package com.peltenor.onlineelectricitybillmanager.util

import android.app.Dialog
import com.peltenor.onlineelectricitybillmanager.data.entity.WdFamMemberDetailVo
import com.peltenor.onlineelectricitybillmanager.databinding.DialogCancelInvitationBinding

class CancelInvitationDialogBinder(
        private val detail: WdFamMemberDetailVo,
        private val onCancel: () -> Unit
) : Function2<DialogCancelInvitationBinding, Dialog, Unit> {
    override fun invoke(binding: DialogCancelInvitationBinding, dialog: Dialog) {
        val name = detail.memberName.ifEmpty { "成员信息" }
        binding.tvName.text = name
        binding.tvPhone.text = "手机号码：${detail.phone}"
        binding.tvRelation.text = "关系：${detail.relation}"
        // Only code 1 gives the full-access label (view and entry); any other value, such as 0 or
        // 2, shows view-only.
        val permissionText = if (detail.permission == 1) "完全权限(查看和录入)" else "仅查看权限"
        binding.tvPermission.text = "权限：$permissionText"
        binding.imageClose.setOnClickListener(CancelOrBackClickListener(dialog, 0))
        binding.llCancelInvitation.setOnClickListener(CancelInvitationClickListener(onCancel, dialog))
    }
}
