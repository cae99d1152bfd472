// Engineering mode switch of the debug tools, and the day it was switched on.
package com.welsalia.common.util

import androidx.lifecycle.MutableLiveData

object DebugToolsManager {
    val debugModeEnabled = MutableLiveData(false)
    var debugModeDate: String? = null
}
