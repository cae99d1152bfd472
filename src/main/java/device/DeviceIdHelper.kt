/*
 * The device id: ANDROID_ID, or a random id made once and kept in the app's preferences when the device has none.
 */
package device

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import java.util.UUID

object DeviceIdHelper {
    @SuppressLint("HardwareIds")
    fun getDeviceId(context: Context): String {
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)?.takeIf { it.isNotEmpty() }?.let { return it }
        val sp = context.getSharedPreferences("device_id", Context.MODE_PRIVATE)
        return sp.getString("id", null) ?: UUID.randomUUID().toString().also { sp.edit().putString("id", it).apply() }
    }
}
