// Log of the ad services, with one shared instance.
package com.welsalia.common.util.log

import android.util.Log

class AdLogger {
    fun error(msg: String?) {
        Log.e("AdLog", msg.toString())
    }

    companion object {
        @JvmField
        val instance = AdLogger()
    }
}
