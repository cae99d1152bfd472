/*
 * Sends the trimmed text of the message board's input when the send button is tapped. Null text
 * becomes empty, and "  hi " is sent as "hi". Blank input only shows a prompt in the host and
 * keeps the dialog open; after a send, the dialog is cancelled.
 */
package com.peltenor.onlineelectricitybillmanager.util

import android.app.Dialog
import android.view.View
import com.peltenor.onlineelectricitybillmanager.databinding.DialogMessageBoardBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import bindingdialog.HostFragment
import helper.FragmentToastUtils

class SendMessageClickListener(
    private val binding: DialogMessageBoardBinding,
    private val dialogBuilder: HostFragment<DialogMessageBoardBinding>,
    private val sendAction: (String) -> Unit,
    private val dialog: Dialog?
) : View.OnClickListener {
    override fun onClick(v: View) {
        val boardBinding = binding
        val host = dialogBuilder
        val send = sendAction
        val text = boardBinding.edtMessage.text
        val s1 = text?.toString()?.trim()?.toString().orEmpty()
        if (s1.isBlank()) {
            FragmentToastUtils.show(host, "请输入留言")
        } else {
            send(s1)
            dialog?.cancel()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
