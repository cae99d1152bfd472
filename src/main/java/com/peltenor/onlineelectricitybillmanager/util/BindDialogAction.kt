/*
 * Wires the message board dialog's buttons once its binding and dialog exist. The close image
 * cancels the dialog through MultiActionClickListener kind 0. The confirm area sends the entered
 * text through SendMessageClickListener, using the same host and dialog.
 */
package com.peltenor.onlineelectricitybillmanager.util

import android.app.Dialog
import com.peltenor.onlineelectricitybillmanager.databinding.DialogMessageBoardBinding
import bindingdialog.HostFragment

class BindDialogAction(
    private val bindDialog: HostFragment<DialogMessageBoardBinding>,
    private val onSend: (String) -> Unit
) : (DialogMessageBoardBinding, Dialog?) -> Unit {
    override fun invoke(binding: DialogMessageBoardBinding, dialog: Dialog?) {
        val boardBinding = binding
        val host = bindDialog
        val function = onSend
        boardBinding.imageClose.setOnClickListener(MultiActionClickListener(dialog, 0))
        boardBinding.llSure.setOnClickListener(SendMessageClickListener(boardBinding, host, function, dialog))
    }
}
