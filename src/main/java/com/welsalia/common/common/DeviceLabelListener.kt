/*
 * Hands the device label from the device-id SDK to the waiting coroutine.
 */
package com.welsalia.common.common

import cn.shuzilm.core.Listener
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class DeviceLabelListener(private val cont: CancellableContinuation<String>) : Listener {
    override fun handler(value: String) {
        if (cont.isActive) cont.resume(value)
    }
}
