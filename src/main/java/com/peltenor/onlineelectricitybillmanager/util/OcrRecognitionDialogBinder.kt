/*
 * Sets up the host fragment for the OCR recognition dialog with its layout and animation off. An
 * OcrTakePhotoDialogAction then wires the take-photo and close controls for the given activity.
 */
package com.peltenor.onlineelectricitybillmanager.util

import androidx.fragment.app.FragmentActivity
import bindingdialog.AnyHostFragment as HostFragment
import com.peltenor.onlineelectricitybillmanager.R

class OcrRecognitionDialogBinder(
        private val activity: FragmentActivity
) : Function1<HostFragment, Unit> {
    override fun invoke(host: HostFragment) {
        host.layoutResId = R.layout.dialog_ocr_recognition_dialog
        host.setAnim(false)
        host.onInit = OcrTakePhotoDialogAction(activity)
    }
}
