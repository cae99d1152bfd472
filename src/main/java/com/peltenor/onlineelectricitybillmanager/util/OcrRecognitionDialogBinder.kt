/*
 * Sets up the host fragment for the OCR recognition dialog with its layout and animation off. An
 * OcrTakePhotoDialogAction then wires the take-photo and close controls for the given activity.
 */
package com.peltenor.onlineelectricitybillmanager.util

import androidx.fragment.app.FragmentActivity
import bindingdialog.HostFragment
import com.peltenor.onlineelectricitybillmanager.databinding.DialogOcrRecognitionDialogBinding
import com.peltenor.onlineelectricitybillmanager.R

class OcrRecognitionDialogBinder(
        private val activity: FragmentActivity
) : Function1<HostFragment<DialogOcrRecognitionDialogBinding>, Unit> {
    override fun invoke(host: HostFragment<DialogOcrRecognitionDialogBinding>) {
        host.layoutId = R.layout.dialog_ocr_recognition_dialog
        host.setAnim(false)
        host.action = OcrTakePhotoDialogAction(activity)
    }
}
