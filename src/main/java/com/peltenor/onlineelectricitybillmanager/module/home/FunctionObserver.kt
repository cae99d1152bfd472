/*
 * Observer that passes every value, null included, to the given function; both branches on type do
 * the same thing.
 */
package com.peltenor.onlineelectricitybillmanager.module.home

import androidx.lifecycle.Observer

class FunctionObserver(
    private val type: Int,
    private val function: (Any?) -> Unit,
) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        when (type) {
            0 -> {
                function(t)
            }
            else -> {
                function(t)
            }
        }
    }
}
