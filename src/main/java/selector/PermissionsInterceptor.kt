/* The picker's permission hook: checks and asks for the permissions it needs through CameraPermissions. */
package selector

import androidx.fragment.app.Fragment
import com.luck.picture.lib.interfaces.OnPermissionsInterceptListener
import com.luck.picture.lib.interfaces.OnRequestPermissionListener
import com.peltenor.onlineelectricitybillmanager.module.camera.CameraPermissions

/**
 * Hands the picker's permission checks and requests to the given CameraPermissions.
 */
class PermissionsInterceptor(private val permissions: CameraPermissions) : OnPermissionsInterceptListener {
    /**
     * Whatever CameraPermissions reports is passed to the picker together with the array it asked
     * for.
     */
    override fun requestPermission(fragment: Fragment, permissionArray: Array<String>, call: OnRequestPermissionListener) =
        permissions.request(fragment, permissionArray) { call.onCall(permissionArray, it) }

    /**
     * requireContext throws if the fragment is no longer attached.
     */
    override fun hasPermissions(fragment: Fragment, permissionArray: Array<String>) =
        permissions.has(fragment.requireContext(), permissionArray)
}
