/*
 * Fills the delete confirmation dialog with the member's name. Cancel cancels the dialog through
 * DialogButtonClickListener mode 0, while Sure runs onConfirm and then dismisses through
 * ConfirmDialogClickListener.
 */
package com.peltenor.onlineelectricitybillmanager.util

import android.app.Dialog
import com.peltenor.onlineelectricitybillmanager.databinding.DialogDeleteTipBinding

class DeleteTipDialogBinder(
    private val memberName: String,
    private val onConfirm: (() -> Unit)?
) : (DialogDeleteTipBinding, Dialog?) -> Unit {
    override fun invoke(binding: DialogDeleteTipBinding, dialog: Dialog?) {
        binding.tvName.text = memberName
        binding.llCancel.setOnClickListener(DialogButtonClickListener(dialog, 0))
        binding.llSure.setOnClickListener(ConfirmDialogClickListener(onConfirm, dialog))
    }
}
