/*
 * Sets up the host fragment for inviting a family member: the invite layout, cancelling turned off
 * and an InviteDialogBinder that wires the form.
 */
package com.peltenor.onlineelectricitybillmanager.util

import androidx.fragment.app.FragmentActivity
import bindingdialog.HostFragment
import com.peltenor.onlineelectricitybillmanager.R
import com.peltenor.onlineelectricitybillmanager.data.entity.WdMemberInviteDto
import com.peltenor.onlineelectricitybillmanager.databinding.DialogInitationFamilyMembersBinding

class InviteDialogConfig(
    private val activity: FragmentActivity,
    private val familyGroupId: Long,
    private val onInvite: (WdMemberInviteDto, () -> Unit) -> Unit
) : (HostFragment<DialogInitationFamilyMembersBinding>) -> Unit {
    override fun invoke(bindDialog: HostFragment<DialogInitationFamilyMembersBinding>) {
        bindDialog.layoutId = R.layout.dialog_initation_family_members
        bindDialog.setCancelable(false)
        // The fragment passes itself to the binder so the send listener can show validation toasts
        // on it.
        bindDialog.action = InviteDialogBinder(activity, bindDialog, familyGroupId, onInvite)
    }
}
