/* Runtime permissions for the camera screen and its album picker: checks them, and asks for them on a picker page,
 * answering once the user has chosen. */
package com.peltenor.onlineelectricitybillmanager.module.camera

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.luck.picture.lib.basic.PictureCommonFragment
import com.luck.picture.lib.permissions.PermissionChecker
import com.luck.picture.lib.permissions.PermissionResultCallback

class CameraPermissions private constructor() {

    fun has(context: Context, permissions: Array<String>) =
        permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    fun request(fragment: Fragment, permissions: Array<String>, onResult: (Boolean) -> Unit) {
        val callback = object : PermissionResultCallback {
            override fun onGranted() = onResult(true)
            override fun onDenied() = onResult(false)
        }
        // the picker's pages pass the system's answer back to the callback they hold
        (fragment as? PictureCommonFragment)?.setPermissionsResultAction(callback)
        PermissionChecker.getInstance().requestPermissions(fragment, permissions, callback)
    }

    companion object {
        val instance: CameraPermissions? = CameraPermissions()
    }
}
