/*
 * One Observer class serves two uses chosen at construction, so the real type of target must match
 * kind; a mismatch throws ClassCastException on the first change.
 */
package com.peltenor.onlineelectricitybillmanager.module.family

import androidx.lifecycle.Observer

import com.welsalia.base.arch.ArchFragment
import com.welsalia.base.arch.PageState
import com.welsalia.base.arch.PageStateType

import logging.LogHelper

// kind 0 forwards the value to a callback, any other kind renders a page state
class StateObserver(val target: Any, val kind: Int) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (kind) {
            0 -> {
                (target as (Any?) -> Unit).invoke(t)
            }

            else -> {
                (target as ArchFragment).apply {
                    val data = t as PageState?
                    LogHelper.log("$data")
                    // A null state is logged and otherwise ignored, leaving the current view
                    // unchanged.
                    if (data != null) {
                        // An ERROR state calls showError instead of passing the state itself to
                        // showPageState.
                        if (data.type == PageStateType.ERROR) {
                            mStateView.showError()
                        } else {
                            mStateView.showPageState(data)
                        }
                    }
                }
            }
        }
    }
}
