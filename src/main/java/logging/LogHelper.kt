// Debug log of the framework.
package logging

import android.util.Log

object LogHelper {
    private const val TAG = "LogHelper"

    @JvmStatic
    fun log(msg: String?) {
        // A null message is logged as the text "null", not passed on as null.
        Log.i(TAG, msg.toString())
    }

    @JvmStatic
    fun debug(msg: String?) {
        Log.d(TAG, msg.toString())
    }
}
