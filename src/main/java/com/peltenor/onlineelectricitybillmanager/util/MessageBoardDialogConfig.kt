/*
 * Configures a HostFragment for the message board. It sets the layout and stops taps outside from
 * cancelling it. It then installs a MessageBoardDialogBinder as the host's action, so the dialog's buttons
 * get wired with onSend.
 */
package com.peltenor.onlineelectricitybillmanager.util

import com.peltenor.onlineelectricitybillmanager.R
import com.peltenor.onlineelectricitybillmanager.databinding.DialogMessageBoardBinding
import com.peltenor.onlineelectricitybillmanager.module.family.PostContentAction
import bindingdialog.HostFragment

internal class MessageBoardDialogConfig(private val onSend: PostContentAction) : (HostFragment<DialogMessageBoardBinding>) -> Unit {
    override fun invoke(host: HostFragment<DialogMessageBoardBinding>) {
        host.layoutId = R.layout.dialog_message_board
        host.setOutsideCancelable(false)
        host.action = MessageBoardDialogBinder(host, onSend)
    }
}
