/*
 * Sets up the host fragment that shows a family member's invitation details. It uses the
 * cancel-invitation layout with animation off, and a CancelInvitationDialogBinder fills the views
 * and carries onCancel through to the cancel button.
 */
package com.peltenor.onlineelectricitybillmanager.util

import bindingdialog.HostFragment
import com.peltenor.onlineelectricitybillmanager.databinding.DialogCancelInvitationBinding
import com.peltenor.onlineelectricitybillmanager.R
import com.peltenor.onlineelectricitybillmanager.data.entity.WdFamMemberDetailVo

class InvitationDetailDialogBinder(
        private val detail: WdFamMemberDetailVo,
        private val onCancel: () -> Unit
) : Function1<HostFragment<DialogCancelInvitationBinding>, Unit> {
    override fun invoke(host: HostFragment<DialogCancelInvitationBinding>) {
        host.layoutId = R.layout.dialog_cancel_invitation
        host.setAnim(false)
        host.action = CancelInvitationDialogBinder(detail, onCancel)
    }
}
