/*
 * Puts a calculation title and result text into the count dialog. It makes the re-count button
 * dismiss the dialog through DialogClickListener code 0.
 */
package com.peltenor.onlineelectricitybillmanager.util

import android.app.Dialog
import com.peltenor.onlineelectricitybillmanager.databinding.DialogCountBinding

 class CountDialogContentBinder(
         private val title: String,
         private val result: String
 ) : Function2<DialogCountBinding, Dialog, Unit> {
    override fun invoke(binding: DialogCountBinding, dialog: Dialog) {
        binding.tvTitle.text = title
        binding.tvResult.text = result
        binding.tvReCount.setOnClickListener(DialogClickListener(dialog, 0))
    }
}
