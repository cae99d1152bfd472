/*
 * Routes LiveData values by type. For types 0 and 1, target is treated as a function and receives
 * the value. For any other type, target is treated as a BaseVMActivity2 and receives a PageState.
 */
package com.peltenor.onlineelectricitybillmanager.module.home

import androidx.lifecycle.Observer
import com.welsalia.base.arch.PageState
import com.welsalia.base.arch.PageStateType
import com.welsalia.base.arch2.BaseVMActivity2
import logging.LogHelper

class PageStateObserver(
    private val target: Any,
    private val type: Int,
) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        when (type) {
            0 -> {
                // If target is not a function, this cast throws a ClassCastException.
                target as (Any?) -> Unit
                target(t)
            }
            1 -> {
                target as (Any?) -> Unit
                target(t)
            }
            else -> {
                // Page state dispatch for the activity: errors go to its handler, the rest to the state view
                target as BaseVMActivity2<*, *>
                val pageState = t as PageState?
                LogHelper.debug("dispatchPageState() called with: pageState = [$pageState]")
                // A null state is ignored, so the state view keeps what it last showed.
                if (pageState != null) {
                    if (pageState.type == PageStateType.ERROR) {
                        target.mStateView.showError()
                    } else {
                        target.mStateView.showPageState(pageState)
                    }
                }
            }
        }
    }
}
