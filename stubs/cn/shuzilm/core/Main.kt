// Stand-in for the shuzilm device-id SDK (cn.shuzilm.core.Main, not served): answers from the device's own identifiers.
package cn.shuzilm.core

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import java.security.MessageDigest

object Main {
    private val config = HashMap<String, String>()

    @JvmStatic
    fun setConfig(key: String, value: String) {
        config[key] = value
    }

    @SuppressLint("HardwareIds")
    private fun androidId(context: Context): String? =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

    private fun hash(text: String): String =
        MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    /** The query id: a digest of the device's ANDROID_ID, or of the caller's device-id message when the device has none. */
    @JvmStatic
    fun getQueryID(context: Context, channel: String?, message: String?, async: Boolean): String? {
        val source = androidId(context) ?: message ?: return null
        return hash("${context.packageName}|$source")
    }

    @JvmStatic
    fun getTraceInfo(context: Context): String =
        "androidId=${androidId(context).orEmpty()};sdk=${Build.VERSION.SDK_INT};config=$config"

    /** OAID: this device has no advertising-id service, so it answers with the ANDROID_ID digest ("" when there is none). */
    @JvmStatic
    fun getOpenAnmsID(context: Context, listener: Listener) {
        listener.handler(androidId(context)?.let { hash(it) }.orEmpty())
    }

    @JvmStatic
    fun getDeviceLabel(type: Int, listener: Listener) {
        listener.handler("${Build.MANUFACTURER}|${Build.MODEL}|${Build.VERSION.SDK_INT}")
    }
}
