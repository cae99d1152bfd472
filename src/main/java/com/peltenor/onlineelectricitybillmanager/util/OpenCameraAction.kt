/*
 * Opens the camera screen through ActivityRouter and then dismisses the dialog that offered it;
 * when the dialog is null, only the navigation happens.
 */
package com.peltenor.onlineelectricitybillmanager.util

import android.app.Dialog
import androidx.fragment.app.FragmentActivity
import com.peltenor.onlineelectricitybillmanager.module.camera.CameraActivity
import navigation.ActivityRouter

class OpenCameraAction(
        private val activity: FragmentActivity,
        private val dialog: Dialog?
) : Function0<Unit> {
    override fun invoke() {
        ActivityRouter.startActivity(activity, CameraActivity::class.java, null, null, -1, 0)
        dialog?.dismiss()
    }
}
