/*
 * Observer that passes each emitted value, null included, to the given function.
 */
package com.peltenor.onlineelectricitybillmanager.module.home

import androidx.lifecycle.Observer

class ResultObserver(
    private val function: (Any?) -> Unit,
) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        function(t)
    }
}
