/*
 * Wires the message board dialog's buttons once its binding and dialog exist. The close image
 * cancels the dialog through MultiActionClickListener kind 0. The confirm area sends the entered
 * text through SendMessageClickListener, using the same host and dialog.
 */
package com.peltenor.onlineelectricitybillmanager.util

import android.app.Dialog
import com.peltenor.onlineelectricitybillmanager.databinding.DialogMessageBoardBinding
import bindingdialog.HostFragment

class MessageBoardDialogBinder(
    private val host: HostFragment<DialogMessageBoardBinding>,
    private val onSend: (String) -> Unit
) : (DialogMessageBoardBinding, Dialog?) -> Unit {
    override fun invoke(binding: DialogMessageBoardBinding, dialog: Dialog?) {
        binding.imageClose.setOnClickListener(MultiActionClickListener(dialog, 0))
        binding.llSure.setOnClickListener(SendMessageClickListener(binding, host, onSend, dialog))
    }
}
