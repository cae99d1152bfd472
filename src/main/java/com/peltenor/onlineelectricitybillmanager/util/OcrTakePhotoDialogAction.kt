/*
 * Wires the OCR recognition dialog. The take-photo row gets a CameraLaunchClickListener holding
 * the activity and dialog, and the close icon gets a DialogButtonClickListener with code 1 for the
 * same dialog.
 */
package com.peltenor.onlineelectricitybillmanager.util

import android.app.Dialog
import androidx.fragment.app.FragmentActivity
import com.peltenor.onlineelectricitybillmanager.databinding.DialogOcrRecognitionDialogBinding

class OcrTakePhotoDialogAction(
        private val activity: FragmentActivity
) : Function2<DialogOcrRecognitionDialogBinding, Dialog, Unit> {
    override fun invoke(binding: DialogOcrRecognitionDialogBinding, dialog: Dialog) {
        binding.llTake.setOnClickListener(CameraLaunchClickListener(activity, dialog))
        binding.imageClose.setOnClickListener(DialogButtonClickListener(dialog, 1))
    }
}
