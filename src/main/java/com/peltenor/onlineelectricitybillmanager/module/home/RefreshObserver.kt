/*
 * Observer that hands every emitted value, null included, straight to the given function.
 */
package com.peltenor.onlineelectricitybillmanager.module.home

import androidx.lifecycle.Observer

class RefreshObserver(private val function: (Any?) -> Unit) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        function(t)
    }
}
