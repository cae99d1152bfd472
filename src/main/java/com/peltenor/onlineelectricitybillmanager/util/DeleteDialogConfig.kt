/*
 * Sets up the host fragment for the member deletion prompt, using the delete-tip layout and
 * DeleteTipDialogBinder for its buttons.
 */
package com.peltenor.onlineelectricitybillmanager.util

import bindingdialog.HostFragment
import com.peltenor.onlineelectricitybillmanager.R
import com.peltenor.onlineelectricitybillmanager.databinding.DialogDeleteTipBinding

class DeleteDialogConfig(
    private val memberName: String,
    private val onConfirm: (() -> Unit)?
) : (HostFragment<DialogDeleteTipBinding>) -> Unit {
    override fun invoke(bindDialog: HostFragment<DialogDeleteTipBinding>) {
        bindDialog.layoutId = R.layout.dialog_delete_tip
        // With cancelling off, the Cancel and Sure buttons are the shown ways to close the dialog.
        bindDialog.setCancelable(false)
        bindDialog.action = DeleteTipDialogBinder(memberName, onConfirm)
    }
}
