/*
 * Handles the nickname dialog's confirm button. It trims the entered nickname; if the result is
 * blank, it shows a toast and keeps the dialog open. Otherwise it passes the trimmed text to
 * onConfirm and dismisses the dialog.
 */
package com.peltenor.onlineelectricitybillmanager.util

import android.app.Dialog
import android.view.View
import bindingdialog.HostFragment
import com.peltenor.onlineelectricitybillmanager.databinding.DialogUpdateNickNameBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import helper.FragmentToastUtils

class NickNameConfirmClickListener(
    private val binding: DialogUpdateNickNameBinding,
    private val bindDialog: HostFragment<*>,
    private val onConfirm: ((String) -> Unit)?,
    private val dialog: Dialog?
) : View.OnClickListener {
    override fun onClick(v: View) {
        val nickname = binding.edtNickName.text?.toString()?.trim()
        if (nickname.isNullOrBlank()) {
            FragmentToastUtils.show(bindDialog, "请输入昵称")
        } else {
            onConfirm?.invoke(nickname)
            dialog?.dismiss()
        }
        // Tracking runs whether or not the nickname was accepted.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
