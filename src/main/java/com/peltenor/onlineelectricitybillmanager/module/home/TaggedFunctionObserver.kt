/*
 * Passes each observed value to callback; every kind value leads to the same call.
 */
package com.peltenor.onlineelectricitybillmanager.module.home

import androidx.lifecycle.Observer

class TaggedFunctionObserver(
    val kind: Int,
    val callback: (Any?) -> Unit,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> callback.invoke(value)
            else -> callback.invoke(value)
        }
    }
}
