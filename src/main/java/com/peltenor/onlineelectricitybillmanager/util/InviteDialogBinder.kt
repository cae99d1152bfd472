/*
 * Wires the family invite dialog's views once its binding and dialog exist. The two selector icons
 * open choice lists for relation and permission. The send button gets a
 * FamilyInviteSendClickListener, which validates the form and passes the invite to onInvite.
 */
package com.peltenor.onlineelectricitybillmanager.util

import android.app.Dialog
import androidx.fragment.app.FragmentActivity
import bindingdialog.HostFragment
import com.peltenor.onlineelectricitybillmanager.data.entity.WdMemberInviteDto
import com.peltenor.onlineelectricitybillmanager.databinding.DialogInitationFamilyMembersBinding

class InviteDialogBinder(
    private val activity: FragmentActivity,
    private val bindDialog: HostFragment<DialogInitationFamilyMembersBinding>,
    private val familyGroupId: Long,
    private val onInvite: (WdMemberInviteDto, () -> Unit) -> Unit
) : (DialogInitationFamilyMembersBinding, Dialog?) -> Unit {
    override fun invoke(binding: DialogInitationFamilyMembersBinding, dialog: Dialog?) {
        binding.imageClose.setOnClickListener(MultiActionClickListener2(dialog, 0))
        binding.imageSelectRelation.setOnClickListener(RelationSelectClickListener(activity, binding))
        binding.imageSelectPermission.setOnClickListener(PermissionSelectClickListener(activity, binding))
        // bindDialog is passed so validation toasts appear on this dialog's host fragment, and
        // dialog is passed so the caller can dismiss it after handling the invite.
        binding.llSend.setOnClickListener(
            FamilyInviteSendClickListener(binding, bindDialog, familyGroupId, onInvite, dialog)
        )
    }
}
