/*
 * Dispatches observed LiveData values by kind. For kinds 0 and 1, target is cast to a function
 * that receives the value. For any other kind, target is a page host and the value is a page
 * state, which is logged and then routed.
 */
package com.peltenor.onlineelectricitybillmanager.module.home

import androidx.lifecycle.Observer
import com.welsalia.base.arch.PageState
import com.welsalia.base.arch.PageStateType
import com.welsalia.base.arch2.BaseViewModelHost
import logging.LogHelper

class TaggedObserver(
    val target: Any,
    val kind: Int,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> (target as (Any?) -> Unit).invoke(value)
            1 -> (target as (Any?) -> Unit).invoke(value)
            else -> {
                // Any other kind: target is a page host and value is its page state
                val pageState = value as PageState?
                LogHelper.log("$pageState")
                if (pageState == null) {
                    return
                }
                // Error states go only to the view model's onPageError; every other state is shown
                // by the host's state view.
                if (pageState.type == PageStateType.ERROR) {
                    (target as BaseViewModelHost).getViewModel().onPageError()
                } else {
                    (target as BaseViewModelHost).mStateView.showPageState(pageState)
                }
            }
        }
    }
}
