/*
 * Forwards each value an observed LiveData emits, unchanged, to the wrapped UnitCallback.
 */
package com.peltenor.onlineelectricitybillmanager.module.home

import androidx.lifecycle.Observer

class FunctionObserver2(
    val callback: UnitCallback,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        callback.invoke(value)
    }
}
