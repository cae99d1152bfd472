// Log of the framework's common services.
package logging

import android.util.Log

object Logger {
    private const val TAG = "Ahzy"

    @JvmStatic
    fun debug(msg: String?) {
        Log.d(TAG, msg.toString())
    }

    @JvmStatic
    fun error(msg: String?) {
        Log.e(TAG, msg.toString())
    }
}
